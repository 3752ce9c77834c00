// Stand-in for a registered listener (named by app/callbacks/MultiCallback.kt).
package lifecycle;

public class Registration {
    public boolean retained;
}
