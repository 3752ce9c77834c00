// Stand-in for a Firebase component's creation sequencer.
package creation;

public class ConcurrentSequencer {
}
