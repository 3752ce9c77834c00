// Stand-in for a Firebase component's provided value.
package provided;

public class ProvidedValue {
}
