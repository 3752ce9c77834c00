// Stand-in for a source of state values.
package state;

public class StateSource {
}
