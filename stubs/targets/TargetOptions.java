// Stand-in for CameraX's TargetConfig options (named by app/callbacks/MultiCallback.kt).
package targets;

public class TargetOptions {
    public static final m0.g_2 TARGET_CLASS = new m0.g_2("camerax.core.target.class");
    public static final m0.g_2 TARGET_NAME = new m0.g_2("camerax.core.target.name");
}
