// Stand-in for the Firebase component runtime's callback that maps one value to another.
package callback;

public interface ControlCallback {
    Object apply(Object input);
}
