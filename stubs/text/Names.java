// Stand-in for a debug-name helper.
package text;

public final class Names {
    public static String describe(Object value) {
        return String.valueOf(value);
    }
}
