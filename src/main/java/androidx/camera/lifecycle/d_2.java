/*
 * Abstract CameraComponent base that adds no members of its own.
 */
package androidx.camera.lifecycle;

import cameraimpl.CameraComponent;

public abstract class d_2 implements CameraComponent {}
