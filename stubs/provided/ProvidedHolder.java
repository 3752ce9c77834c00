// Stand-in for a Firebase component's holder of a provided value.
package provided;

public class ProvidedHolder {
    public ProvidedHolder(ProvidedValue value) {
    }
}
