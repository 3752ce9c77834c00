// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (and its Builder): the fetch
// settings; h(builder) is the built settings.
package fc;

public class h {
    public final long minimumFetchIntervalSeconds;

    public h() {
        this.minimumFetchIntervalSeconds = 43200L;
    }

    public h(h builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }
}
