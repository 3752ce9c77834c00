// Stand-in for a Firebase component's creation state.
package creation;

public enum CreationState {
    PENDING, CREATING, CREATED
}
