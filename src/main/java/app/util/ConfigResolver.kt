/*
 * Maps a requested image format and size onto a stream-spec resolution tier, opens ad overlays,
 * and reworks captured images, all behind one class whose constructor integer changes only what
 * zza returns. selectStreamConfig picks a tier from the session mode and size, and both it and
 * createDefaultStreamSpec build their result through createStreamSpec. launchAdActivity either
 * hands the overlay parcel to a0_2.p or starts an activity with the parcel in a bundle. The
 * instance methods choose between module versions, rebuild registrar components with a wrapped
 * factory, and size card padding from elevation and radius. processImage reads EXIF for formats
 * that pass t7.f_2.t, then either rotates the crop rect and transform or passes them through.
 */
package app.util

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Size
import android.view.GestureDetector
import android.view.ViewConfiguration

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.cardview.widget.CardView

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zzdiu
import com.google.android.gms.internal.measurement.zzaht
import com.google.android.gms.internal.measurement.zzail
import com.google.firebase.components.ComponentRegistrar

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList

/**
 * kind is read only by zza. The secondary constructors fix it at 6 and 24, and the companion holds
 * shared instances of kinds 0, 1 and 4.
 */
open class ConfigResolver(val kind: Int) : v_2, p6.b_2, t7.d_2, x4.a_2,
    z5.a_2 {

    /**
     * Sets kind to 6. The scaled touch slop is read but not kept, and the GestureDetector is built
     * around an f1.a_2 listener that receives this object. Neither result is stored in a field
     * here.
     */
    constructor(context: Context, provider: androidx.camera.lifecycle.g_2) : this(6) {
        ViewConfiguration.get(context).getScaledTouchSlop()
        GestureDetector(context, f1.a_2(this, 0))
    }

    /**
     * Ignores both arguments and sets kind to 24.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(24)

    // Prefers the remote module version, falls back to the local one
    override fun f(applicationContext: Context?, moduleId: String?, dynamiteModule: t7.b_2): t7.c_2 {
        val selection = t7.c_2()
        val remoteVersion = dynamiteModule.c(applicationContext, moduleId).also { selection.a = it }
        // A remote version of 0 sends the lookup to the local module, with true as the third
        // argument. A nonzero local version sets c to 1, and a local version of 0 leaves c as
        // t7.c_2 created it.
        if (remoteVersion == 0) {
            val localThreadLocalVersion = dynamiteModule.b(applicationContext, moduleId, true).also { selection.b = it }
            if (localThreadLocalVersion == 0) { } else {
                selection.c = 1
            }
            return selection
        }
        // Any nonzero remote version wins with c = -1. The local version is then never queried, so
        // selection.b keeps its initial value.
        selection.c = -1
        return selection
    }

    companion object {
        @JvmField
        val kindZero = ConfigResolver(0)

        @JvmField
        val kindOne = ConfigResolver(1)

        @JvmField
        val kindFour = ConfigResolver(4)

        @JvmStatic
        fun createStreamSpec(configType: m0.p2_2, size: m0.n2_2, streamUseCase: m0.l2_2): m0.q2 {
            return m0.q2(configType, size, streamUseCase)
        }

        @JvmStatic
        fun createDefaultStreamSpec(configType: m0.p2_2, configSize: m0.n2_2): m0.q2 {
            return createStreamSpec(configType, configSize, m0.q2.e)
        }

        /**
         * Tiers are tested in rising order, so the first threshold the pixel area fits under
         * decides the tier. For example, 640x480 is 307200 pixels and becomes VGA if that is no
         * more than the area derived from streamConfiguration.a. When no branch matches, the tier
         * stays NOT_SUPPORT.
         */
        @JvmStatic
        fun selectStreamConfig(
            imageFormat: Int,
            size: Size,
            streamConfiguration: m0.o_2,
            operatingMode: Int,
            configSource: m0.o2_2,
            streamUseCase: m0.l2_2
        ): m0.q2 {
            val supportedOutputSizes = streamConfiguration.f

            // A format with no entry in m0.q2.h falls back to PRIV.
            val imageFormatSpec: m0.p2_2 = (m0.q2.h.get(imageFormat) as m0.p2_2?) ?: m0.p2_2.PRIV
            var streamSpecResolution: m0.n2_2 = m0.n2_2.NOT_SUPPORT
            val baseSize = v0.b_2.a

            // Determine the closest resolution the passed size falls into
            val imageSizeArea: Int = size.width * size.height
            // High-speed sessions only choose between two tiers, compared against v0.b_2.a of the
            // per-format sizes in maps b and d. A larger area stays NOT_SUPPORT.
            if (operatingMode == CameraDevice.SESSION_OPERATION_MODE_HIGH_SPEED) {
                if (imageSizeArea <= v0.b_2.a(streamConfiguration.b.get(imageFormat) as Size?)) {
                    streamSpecResolution = m0.n2_2.S720P_16_9
                } else if (imageSizeArea <= v0.b_2.a(streamConfiguration.d.get(imageFormat) as Size?)) {
                    streamSpecResolution = m0.n2_2.S1440P_4_3
                }
            } else if (configSource == m0.o2_2.FEATURE_COMBINATION_TABLE) {
                // This branch matches by exact size equality, not by area. The first entry in
                // m0.q2.f whose b equals size is taken. The format's maximum output size is
                // checked for MAXIMUM only when no entry matches.
                val maximumSize = supportedOutputSizes.get(imageFormat) as Size?

                for (configSize in m0.q2.f) {
                    if (size == configSize.b) {
                        streamSpecResolution = configSize
                        break
                    }
                }
                if ((streamSpecResolution == m0.n2_2.NOT_SUPPORT) && (size == maximumSize)) {
                    streamSpecResolution = m0.n2_2.MAXIMUM
                }
            } else if (imageSizeArea <= v0.b_2.a(streamConfiguration.a)) {
                streamSpecResolution = m0.n2_2.VGA
            } else {
                val previewSize = streamConfiguration.c
                if (imageSizeArea <= (previewSize.width * previewSize.height)) {
                    streamSpecResolution = m0.n2_2.PREVIEW
                } else {
                    val recordSize = streamConfiguration.e
                    if (imageSizeArea <= (recordSize.width * recordSize.height)) {
                        streamSpecResolution = m0.n2_2.RECORD
                    } else {
                        val maximumSize = supportedOutputSizes.get(imageFormat) as Size?
                        val ultraMaximumSize = streamConfiguration.i.get(imageFormat) as Size?
                        // Operating mode 2 skips MAXIMUM and may only reach ULTRA_MAXIMUM
                        if ((maximumSize == null || imageSizeArea <= (maximumSize.width * maximumSize.height)) &&
                            operatingMode != 2
                        ) {
                            // A null maximum size counts as having no upper bound. So any area
                            // larger than the record size becomes MAXIMUM here, unless the
                            // operating mode is 2.
                            streamSpecResolution = m0.n2_2.MAXIMUM
                            // The early return keeps the ULTRA_MAXIMUM check below from overriding
                            // MAXIMUM.
                            return createStreamSpec(imageFormatSpec, streamSpecResolution, streamUseCase)
                        }
                        // Reached only when the area exceeds the maximum size or the mode is 2. A
                        // missing ultra-maximum size leaves the tier at NOT_SUPPORT.
                        if (ultraMaximumSize != null &&
                            imageSizeArea <= (ultraMaximumSize.width * ultraMaximumSize.height)
                        ) {
                            streamSpecResolution = m0.n2_2.ULTRA_MAXIMUM
                        }
                    }
                }
            }

            val streamSpec = createStreamSpec(imageFormatSpec, streamSpecResolution, streamUseCase)
            return streamSpec
        }

        /**
         * Follows one of two paths. When g0_3 is 4 and c is null, it notifies the click and
         * overlay listeners and hands off to a0_2.p without starting an activity. Otherwise it
         * starts the ad activity class by name, with the parcel wrapped in a one-entry Bundle.
         */
        @JvmStatic
        fun launchAdActivity(context: Context, parcel: AdOverlayInfoParcel, callOnOverlayOpened: Boolean) {
            if (parcel.g0_3 == 4 && parcel.c == null) {
                val clickListener: j6.a_2? = parcel.b
                clickListener?.onAdClicked()
                val overlayListener: zzdiu? = parcel.q0
                overlayListener?.zzs()
                val activity = parcel.d.zzi()
                val launchInfo: l6.c_2? = parcel.a
                // The activity from parcel.d is used only when launchInfo exists, its f0 flag is
                // set and that activity is non-null. Otherwise the caller's context is used.
                val launchContext: Context =
                    if (launchInfo != null && launchInfo.f0 && activity != null) activity else context
                val launcher: a0_2 = i6.m_2.B.a
                a0_2.p(launchContext, launchInfo, parcel.Z, launchInfo?.Z)
                return
            }

            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra(
                "com.google.android.gms.ads.internal.overlay.useClientJar",
                parcel.i0.zzd
            )
            // Tells the started activity whether to call its overlay-opened callback.
            intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened)
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // A context that is not an Activity gets an extra launch flag added; an Activity
            // context starts without it.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            val activityStarter: m6.q0_2 = i6.m_2.B.c
            // The start is delegated to m6.q0_2.o rather than calling context.startActivity
            // directly.
            m6.q0_2.o(context, intent)
        }
    }

    /**
     * The base version ignores both arguments and always returns 1.0. The method is open, so
     * subclasses may scale differently.
     */
    open fun getScale(f: Float, f2: Float): Float {
        return 1.0f
    }

    /**
     * Returns wall-clock milliseconds, unlike MultiHandler.h, which uses elapsed realtime.
     */
    override fun h(): Long {
        return System.currentTimeMillis()
    }

    override fun zza(): Any? {
        // Kind 0 returns zzail.zza(). Every other kind, including 1, 4, 6 and 24, returns
        // zzaht.zzb().
        return when (kind) {
            0 -> {
                val list = e0_2.a
                zzail.zza()
            }
            else -> zzaht.zzb()
        }
    }

    /**
     * Returns a new list in registrar order. A component with a non-null name a is rebuilt with
     * the same fields except the sixth, which becomes an a1.n_2 built from code 17, the name and
     * the original component. Unnamed components are added unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<*> {
        val list = ArrayList<Any?>()

        for (original in registrar.components as List<ja.b_2>) {
            var component = original
            val name = component.a
            if (name != null) {
                val factory = a1.n_2(17, name, component)
                component = ja.b_2(
                    name,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    factory,
                    component.g
                )
            }
            list.add(component)
        }

        return list
    }

    /**
     * First syncs the drawable with elevation e and the card's compat-padding and corner-overlap
     * flags. It then sets zero padding when compat padding is off, or otherwise rounded-up insets
     * computed by h1.b_2.
     */
    fun applyCardPadding(cardDelegate: a0.a1_2, e: Float) {
        val background = cardDelegate.b as h1.a_2
        val cardView = cardDelegate.c as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // Writing and redrawing only when a value differs avoids a b(null) and invalidateSelf on
        // every call.
        if (e != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = e
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            cardDelegate.L(0, 0, 0, 0)
            return
        }
        // Reads back the drawable that was just updated, so elevation here equals e.
        val drawable = cardDelegate.b as h1.a_2
        val elevation = drawable.e
        val radius = drawable.a
        // Insets are rounded up, so 4.2 gives 5 pixels. i goes to the first and third arguments of
        // L, and i1 to the second and fourth.
        val i = Math.ceil(h1.b_2.a(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val i1 = Math.ceil(h1.b_2.b(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardDelegate.L(i, i1, i, i1)
    }

    /**
     * Takes an l0.d_2 request. If the quirk lookup in t0.a_2.a finds
     * ImageCaptureRotationOptionQuirk, or the format fails t7.f_2.t, the request's crop rect,
     * rotation and transform pass through. Otherwise they are rotated by the gap between the
     * requested rotation and the EXIF rotation.
     */
    @Throws(g0.y0_2::class)
    fun processImage(o1: Any?): Any? {
        val request = o1 as l0.d_2
        val planeProxy: g0.e1_2 = request.b
        val imageProxy: l0.o_2 = request.a
        var exifData: p0.f_2? = null

        // EXIF is parsed from a copy of the first plane's buffer. The first rewind makes the copy
        // start at byte 0, and the second leaves the plane's buffer at position 0 for later reads.
        if (t7.f_2.t(planeProxy.format)) {
            try {
                val exifDefaults = p0.f_2.b
                val byteBuffer: ByteBuffer = planeProxy.b()[0].a()
                (byteBuffer as Buffer).rewind()
                // The copy length comes from capacity, not remaining, so after the rewind the
                // whole buffer is copied.
                val bytes = ByteArray(byteBuffer.capacity())
                byteBuffer.get(bytes)
                val inputStream = ByteArrayInputStream(bytes)
                exifData = p0.f_2(y2.g_2(inputStream))
                (planeProxy.b()[0].a() as Buffer).rewind()
            } catch (e2: IOException) {
                // An IOException is rethrown as g0.y0_2 with code 1.
                throw g0.y0_2(1, "Failed to extract EXIF data.", e2)
            }
        }

        if (t0.a_2.a.b(ImageCaptureRotationOptionQuirk::class.java) != null) {
            val defaultOption: m0.g_2 = m0.t0_2.f
        } else if (t7.f_2.t(planeProxy.format)) {
            // Rotate crop rect and transform by the difference between requested and EXIF rotation
            sa.t1_2.j(exifData, "JPEG image must have exif.")
            val size = Size(planeProxy.getWidth(), planeProxy.getHeight())
            // i is the rotation still to apply; for example, a requested 90 with EXIF 0 gives 90.
            // When p0.o_2.d of p0.o_2.j(i) holds, width and height swap, so 640x480 becomes
            // 480x640.
            val i = imageProxy.e - exifData!!.a()
            val size1: Size
            if (p0.o_2.d(p0.o_2.j(i))) {
                size1 = Size(size.height, size.width)
            } else {
                size1 = size
            }
            // The matrix maps the source bounds onto the possibly swapped bounds, rotated by i.
            val matrix: Matrix = p0.o_2.a(
                RectF(
                    0.0f,
                    0.0f,
                    size.width.toFloat(),
                    size.height.toFloat()
                ),
                RectF(
                    0.0f,
                    0.0f,
                    size1.width.toFloat(),
                    size1.height.toFloat()
                ),
                i,
                false
            )
            val d2: Rect = imageProxy.d
            val f3 = RectF(d2)
            matrix.mapRect(f3)
            // sort fixes edges that the rotation inverted, and round snaps the new crop rect to
            // whole pixels.
            f3.sort()
            val rect = Rect()
            f3.round(rect)
            // The output rotation becomes the EXIF rotation, because the extra rotation i is now
            // part of the transform.
            val a3 = exifData.a()
            val g1: Matrix = imageProxy.g
            val matrix1 = Matrix(g1)
            // The rotation is applied after the request's own transform g. The work is done on a
            // copy, so g itself is not modified.
            matrix1.postConcat(matrix)
            // Capture metadata comes from an s0.b_2 tag when there is one. Otherwise it is a new
            // MultiHandler of kind 11, whose getters report UNKNOWN, null or -1.
            val u: m0.u_2 = if (planeProxy.Q() is s0.b_2) {
                (planeProxy.Q() as s0.b_2).a
            } else {
                MultiHandler(11)
            }
            planeProxy.format
            val planeProxyFinal = w0.b_2(planeProxy, exifData, planeProxy.format, size1, rect, a3, matrix1, u)
            return planeProxyFinal
        }

        // On this path the request's crop rect, rotation and transform are kept as given.
        val d2: Rect = imageProxy.d
        val e: Int = imageProxy.e
        val g: Matrix = imageProxy.g
        val callback: m0.u_2 = if (planeProxy.Q() is s0.b_2) {
            (planeProxy.Q() as s0.b_2).a
        } else {
            MultiHandler(11)
        }
        val size = Size(planeProxy.getWidth(), planeProxy.getHeight())
        // For formats passing t7.f_2.t, exifData is checked with sa.t1_2.j, as on the rotation
        // path.
        if (t7.f_2.t(planeProxy.format)) {
            sa.t1_2.j(exifData, "JPEG image must have Exif.")
        }
        val planeProxyFinal = w0.b_2(planeProxy, exifData, planeProxy.format, size, d2, e, g, callback)
        return planeProxyFinal
    }
}
