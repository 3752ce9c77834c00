/*
 * Bundles many small interface implementations into one class, where kind chooses the branch in
 * zza and apply_2 and most other overrides return fixed values. Its capture-metadata getters
 * report UNKNOWN, null or -1, which is what ConfigResolver.processImage receives when it builds a
 * kind 11 instance. With kind 8, apply_2 turns a processed capture into a rotated Bitmap, and k
 * logs profile-install results by code. The companion builds ef.h0_2 paths from strings, files and
 * java.nio paths, maps use cases to stream types, and builds line paths. It also deletes emoji
 * spans around a collapsed cursor.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.camera2.CaptureResult
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.Log

import androidx.camera.core.ImageProcessingUtil

import com.google.android.gms.internal.measurement.zzaht
import com.google.android.gms.internal.measurement.zzaiu
import com.google.android.gms.internal.play_billing.zzji
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.File
import java.nio.ByteBuffer
import java.nio.file.Path

/**
 * kind is read only by zza (0 against any other value) and by apply_2 (8 against any other value).
 */
class MultiHandler(val kind: Int) : v_2, com.google.android.gms.common.api.internal.v_2, m0.u_2,
    n3.d_2, SuccessContinuation<Void?, Boolean>, ra.c_2, n5.d_2, t7.d_2, u6.b_2, z5.a_2 {

    /**
     * Ignores both arguments and sets kind to 4.
     */
    constructor(f: od.f_2, f1: f0.f_2) : this(4)

    override fun zza(): Any {
        return when (kind) {
            0 -> zzaht.zza()
            else -> zzaiu.zza()
        }
    }

    // Prefers the local module version, falls back to the remote one
    override fun f(applicationContext: Context?, moduleId: String?, dynamiteModule: t7.b_2): t7.c_2 {
        val selection = t7.c_2()
        val localThreadLocalVersion = dynamiteModule.b(applicationContext, moduleId, true).also { selection.b = it }
        // A nonzero local version returns at once with c = 1. The remote version is then never
        // queried, and selection.a keeps its initial value.
        if (localThreadLocalVersion != 0) {
            selection.c = 1
            return selection
        }
        val remoteVersion = dynamiteModule.c(applicationContext, moduleId).also { selection.a = it }
        // When both versions are 0, c is left as created. A nonzero remote version sets c = -1,
        // the same marker ConfigResolver.f uses for a remote choice.
        if (remoteVersion == 0) { } else { selection.c = -1 }
        return selection
    }

    /**
     * The metadata getters report unknown state: UNKNOWN enums, no CaptureResult and a timestamp
     * of -1.
     */
    override fun m(): m0.r_2 {
        return m0.r_2.UNKNOWN
    }

    override fun q(): CaptureResult? {
        return null
    }

    override fun i(): m0.t_2 {
        return m0.t_2.UNKNOWN
    }

    override fun r(): m0.s_2 {
        return m0.s_2.UNKNOWN
    }

    override fun d(): Long {
        return -1L
    }

    override fun e() {
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun g(): String? {
        return null
    }

    /**
     * Ignores the Void result and returns a Task already completed with true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    override fun b(): m0.s2 {
        return m0.s2.b
    }

    override fun c(): Int {
        return 1
    }

    /**
     * Kind 8 converts a w0.b_2 into a Bitmap and closes the source image on both format paths. Any
     * other kind casts the input to zzji and returns zzM().
     */
    override fun apply_2(p1: Any?): Any? {
        when (kind) {
            8 -> {
                var image: g0.r1_2? = null
                val planeProxy = p1 as w0.b_2
                val format = planeProxy.c
                val planeProxy2 = planeProxy.a
                val outputFormat = planeProxy.f
                try {
                    if (format == ImageFormat.YUV_420_888) {
                        val planeProxy3 = planeProxy2 as g0.e1_2
                        // outputFormat is used as a rotation in degrees. A value of 90 or 270
                        // swaps the output size, so 640x480 at 90 gives a 480x640 target.
                        val isWidthHeightSwapped = outputFormat % 180 != 0
                        val outputWidth = if (isWidthHeightSwapped) planeProxy3.getHeight() else planeProxy3.getWidth()
                        val outputHeight = if (isWidthHeightSwapped) planeProxy3.getWidth() else planeProxy3.getHeight()
                        // image is the target from z9.b_2.m at the rotated size. The finally block
                        // closes it whether conversion succeeds or throws.
                        image = g0.r1_2(
                            z9.b_2.m(
                                outputWidth,
                                outputHeight,
                                1,
                                2
                            )
                        )
                        // The scratch buffer holds 4 bytes per source pixel, so 640x480 needs
                        // 640*480*4 = 1228800 bytes.
                        val outputImage2 = ImageProcessingUtil.d(
                            planeProxy3,
                            image,
                            ByteBuffer.allocateDirect(planeProxy3.getWidth() * planeProxy3.getHeight() * 4),
                            outputFormat,
                            false
                        )
                        // The source is closed before the null check, so a failed conversion still
                        // releases it.
                        planeProxy3.close()
                        if (outputImage2 == null) {
                            throw g0.y0_2(0, "Can't covert YUV to RGB", null as Throwable?)
                        }
                        // The bitmap is taken from the converted image, and the converted image is
                        // closed right after.
                        val outputImage = t7.f_2.k(outputImage2)
                        outputImage2.close()
                        return outputImage
                    }
                    // JPEG and format 4101 are decoded to a bitmap. createBitmap then rotates it
                    // through the matrix with filtering on.
                    if (format == ImageFormat.JPEG || format == 4101) {
                        val planeProxy4 = planeProxy2 as g0.e1_2
                        val bitmap = t7.f_2.k(planeProxy4)
                        planeProxy4.close()
                        val matrix = Matrix()
                        matrix.postRotate(outputFormat.toFloat())
                        val outputImage = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix,
                            true
                        )
                        return outputImage
                    }
                    // Any other format throws IllegalArgumentException, which the catch below does
                    // not wrap.
                    throw IllegalArgumentException("Invalid postview image format : $format")
                } catch (e2: UnsupportedOperationException) {
                    // Only UnsupportedOperationException is wrapped, and any format other than YUV
                    // is labelled JPEG in the message.
                    val formatName = if (format == ImageFormat.YUV_420_888) "YUV" else "JPEG"
                    throw g0.y0_2(0, "Can't convert ${formatName} to bitmap", e2)
                } finally {
                    image?.close()
                }
            }
            else -> {
                return (p1 as zzji).zzM()
            }
        }
    }

    /**
     * Elapsed realtime keeps counting across wall-clock changes, unlike ConfigResolver.h.
     */
    override fun h(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps result codes to their names. Codes with no entry, such as 9, log an empty message at
     * debug level.
     */
    override fun k(what: Int, obj: Any?) {
        var message = ""
        when (what) {
            1 -> {
                message = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                message = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                message = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                message = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                message = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                message = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }

        // Failures (6, 7, 8) carry a Throwable
        if (what == 7 ||
            what == 8 ||
            what == 6
        ) {
            // obj is cast to Throwable only for these three codes; other codes never read obj.
            Log.e("ProfileInstaller", message, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun l(`object`: String?, value: Long) {
    }

    companion object {
        @JvmField
        var instance: MultiHandler? = null

        @JvmField
        val kindZero = MultiHandler(0)

        @JvmField
        val kindOne = MultiHandler(1)

        /**
         * Writes the string into a fresh ef.j_2 buffer, and ff.f_2.d parses it with false as the
         * second argument.
         */
        @JvmStatic
        fun parseUri(path: String): ef.h0_2 {
            val pathConstant = ff.f_2.a
            val buffer = ef.j_2()
            buffer.o0(path)
            return ff.f_2.d(buffer, false)
        }

        @JvmStatic
        fun parseFile(uri: File): ef.h0_2 {
            val separator = ef.h0_2.b
            val filePath = uri.toString()
            return parseUri(filePath)
        }

        @JvmStatic
        fun parsePath(path: Path): ef.h0_2 {
            val separator = ef.h0_2.b
            val uri = path.toString()
            return parseUri(uri)
        }

        /**
         * The checks run in order and the first match wins. Video capture is detected through
         * sa.t1_2.E instead of a type test, and anything unmatched is UNDEFINED.
         */
        @JvmStatic
        fun toStreamType(useCase: g0.c2_2): i0.d_2 {
            if (useCase is g0.l1_2) {
                return i0.d_2.PREVIEW
            } else if (useCase is g0.x0_2) {
                return i0.d_2.IMAGE_CAPTURE
            } else if (useCase is g0.k0_2) {
                return i0.d_2.IMAGE_ANALYSIS
            } else if (sa.t1_2.E(useCase)) {
                return i0.d_2.VIDEO_CAPTURE
            } else if (useCase is a1.f_2) {
                return i0.d_2.STREAM_SHARING
            }
            return i0.d_2.UNDEFINED
        }

        //(Float, Float, Float, Float) -> Path
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, stopX: Float, stopY: Float): android.graphics.Path {
            val path = android.graphics.Path()
            path.moveTo(startX, startY)
            path.lineTo(stopX, stopY)
            return path
        }

        /**
         * Acts only on a collapsed cursor with non-negative lengths. It measures a range around
         * the cursor in code points or UTF-16 units, widens it to every emoji span it touches, and
         * deletes that range. It returns true only when at least one such span was found.
         */
        @JvmStatic
        fun deleteEmojiBeforeCursor(
            inputConnection: x2.b_2, editable: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean
        ): Boolean {
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // No selection, or a selection whose two ends differ, falls through to false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var emojiStart: Int
                    var emojiEnd: Int
                    if (inCodePoints) {
                        // Step back over whole code points; an unpaired surrogate gives -1
                        emojiStart = -1
                        // For example, with 'a' followed by one surrogate pair, cursor at 3 and
                        // beforeLength 1: index 2 sets the low-surrogate flag and index 1
                        // completes one code point, so emojiStart becomes 1.
                        var remainingBefore = Math.max(beforeLength, 0)
                        val len = editable.length
                        if (selectionStart >= 0 && len >= selectionStart && remainingBefore >= 0) {
                            var position = selectionStart
                            var afterLowSurrogate = false
                            while (true) {
                                if (remainingBefore == 0) {
                                    emojiStart = position
                                    break
                                }
                                position--
                                if (position < 0) {
                                    if (!afterLowSurrogate) {
                                        emojiStart = 0
                                    }
                                    break
                                }
                                val ch = editable[position]
                                if (afterLowSurrogate) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    remainingBefore--
                                    afterLowSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingBefore--
                                } else if (Character.isHighSurrogate(ch)) {
                                    break
                                } else {
                                    afterLowSurrogate = true
                                }
                            }
                        }

                        // Step forward over whole code points; an unpaired surrogate gives -1
                        emojiEnd = -1
                        var remainingAfter = Math.max(afterLength, 0)
                        val len1 = editable.length
                        if (selectionEnd >= 0 && len1 >= selectionEnd && remainingAfter >= 0) {
                            var position = selectionEnd
                            var afterHighSurrogate = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    emojiEnd = position
                                    break
                                }
                                // Reaching the end before enough code points have been counted
                                // clamps to the length, unless a high surrogate is still
                                // unmatched.
                                if (position >= len1) {
                                    if (!afterHighSurrogate) {
                                        emojiEnd = len1
                                    }
                                    break
                                }
                                // For example, with a surrogate pair at 0 and 1, cursor at 0 and
                                // afterLength 1, the high surrogate moves the position to 1 and
                                // the low one to 2, so emojiEnd becomes 2.
                                val ch = editable[position]
                                if (afterHighSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    remainingAfter--
                                    position++
                                    afterHighSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingAfter--
                                    position++
                                } else if (Character.isLowSurrogate(ch)) {
                                    break
                                } else {
                                    position++
                                    afterHighSurrogate = true
                                }
                            }
                        }

                        // Either unpaired case stops the whole delete and returns false.
                        if (emojiStart == -1 || emojiEnd == -1) {
                            return false
                        }
                    } else {
                        // UTF-16 mode clamps to the text bounds; for example, cursor 2 with
                        // beforeLength 5 gives start 0.
                        emojiStart = Math.max(selectionStart - beforeLength, 0)
                        emojiEnd = Math.min(selectionEnd + afterLength, editable.length)
                    }

                    // Only androidx.emoji2.text.a0_2 spans that intersect the range count. With
                    // none, nothing is deleted and false is returned.
                    val spans = editable.getSpans(
                        emojiStart, emojiEnd,
                        androidx.emoji2.text.a0_2::class.java
                    )
                    if (spans != null && spans.isNotEmpty()) {
                        // Widen the range to cover every emoji span it touches
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            emojiStart = Math.min(spanStart, emojiStart)
                            emojiEnd = Math.max(spanEnd, emojiEnd)
                        }

                        val deleteStart = Math.max(emojiStart, 0)
                        val deleteEnd = Math.min(emojiEnd, editable.length)
                        inputConnection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        inputConnection.endBatchEdit()
                        return true
                    }
                }
            }

            return false
        }
    }
}
