// Stand-in for Firebase's Timestamp.
package time;

public final class TimePoint {
    public final long seconds;
    public final int nanoseconds;

    /**
     * No range checks, unlike Firebase.
     */
    public TimePoint(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }
}
