// Stand-in for an internal error (named by app/callbacks/MultiCallback.kt).
package errors;

public class UnexpectedStateException extends RuntimeException {
    public UnexpectedStateException() {
        super();
    }

    public UnexpectedStateException(Throwable cause) {
        super(cause);
    }
}
