// Stand-in for Play Core's ReviewInfo.
package m9;

public abstract class a_2 {
}
