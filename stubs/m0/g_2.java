// Stand-in: CameraX's Config.Option (a named configuration key) under another name.
package m0;

public class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
