// Stand-in: AndroidX Core's ContextCompat (getColor) under another name.
package compat;

public class ColorCompat extends androidx.core.content.ContextCompat {
}
