// Stand-in for Firestore's Preconditions.
package preconditions;

/**
 * Null throws NullPointerException; otherwise returns the value.
 */
public final class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
