// Stand-in for Firebase A/B testing's registrar: builds its component holder.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    public static Object a(components.FrameQueue container) {
        return new Object();
    }
}
