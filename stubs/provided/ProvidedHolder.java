// Stand-in for a Firebase component's holder of a provided value.
package provided;

public class ProvidedHolder {
    public final ProvidedValue value;

    public ProvidedHolder(ProvidedValue value) {
        this.value = value;
    }
}
