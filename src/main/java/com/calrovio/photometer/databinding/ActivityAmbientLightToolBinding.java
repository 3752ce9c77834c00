/*
 * Declares a final binding class that has no fields, constructors or methods.
 */
package com.calrovio.photometer.databinding;

public final class ActivityAmbientLightToolBinding {
}
