// Stand-in for the analytics consent codes (named by app/callbacks/MultiCallback.kt).
package analytics;

public class ConsentStates {
    public static ConsentState fromCode(char code) {
        switch (code) {
            case '1':
                return ConsentState.GRANTED;
            case '0':
                return ConsentState.DENIED;
            default:
                return ConsentState.UNINITIALIZED;
        }
    }
}
