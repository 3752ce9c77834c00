package app.camera

import logging.Logger2
import callbacks.Transform
import errors.Errors
import records.Record
import jobs.JobImpl
import core.Unit
import sessions.Done
import text.Strings
import context.Job
import storage.CorruptionException
import query.Direction
import query.SortOrder
import query.Stage
import expressions.FunctionCall
import expressions.NullCheck
import capture.Event
import capture.Result
import java.net.InetAddress
import okhttp3.Dns

/**
 * Single function object whose behaviour is chosen by [mode].
 *
 * Modes 10 to 25 build query functions from their parameter lists.
 */
class DispatchFunction(val mode: Int) : Transform {
    /**
     * Each branch casts arg to the type its mode expects, so an argument of another type fails
     * with an exception instead of falling through; only the casts to Void?, Job? and Throwable?
     * also accept null.
     */
    override fun invoke(arg: Any?): Any? {
        // Modes outside 0 to 28, including negative ones, all take the else branch, which expects
        // a Result.
        when (mode) {
            // Mode 0 only checks that arg is a Unit and answers true whatever its contents.
            0 -> {
                arg as Unit
                return true
            }
            1 -> {
                arg as Void?
                return androidx.camera.lifecycle.h.b
            }
            2 -> {
                // Arrays go to Strings.joinToString with a fresh mode-2 instance as the transform,
                // so any element it transforms is handled by this same branch.
                return if (arg is Array<*>) {
                    Strings.joinToString(arg, DispatchFunction(2), 25)
                } else {
                    // A null arg is not an error here, because Kotlin's Any?.toString() returns
                    // "null".
                    arg.toString()
                }
            }
            3 -> {
                // The list's elements are never read; only the cast is checked before Unit is
                // returned.
                arg as List<*>
                return Unit
            }
            4 -> {
                val disableVdi = arg as Stage
                return disableVdi.label()
            }
            5 -> {
                // CorruptionException -> Done
                val exception = arg as CorruptionException
                // The corruption is logged as a warning and then swallowed, so the caller receives
                // Done instead of the exception.
                android.util.Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    exception
                )
                return Done
            }
            6 -> {
                // Job -> JobImpl? cast
                val job = arg as Job?
                return when (job) {
                    is JobImpl -> job
                    else -> null
                }
            }
            7 -> {
                return Dns.Record.ServiceMetadata.a(arg as InetAddress)
            }
            8 -> {
                val event = arg as Record
                return event.value
            }
            9 -> {
                // Sort key followed by "asc" or "desc"
                val sortOrder = arg as SortOrder
                // Any direction other than ASCENDING yields "desc", and the suffix is appended
                // with no separator, so a key "name" sorted ascending gives "nameasc".
                val suffix = if (sortOrder.direction == Direction.ASCENDING) "asc" else "desc"
                return sortOrder.column.key() + suffix
            }
            10 -> {
                // Modes 10 to 22 wrap the parameter list in a FunctionCall without checking its
                // size or contents; the first constructor argument differs per mode and does not
                // follow mode order, for example mode 10 passes 4 and mode 12 passes 0.
                val params = arg as List<*>
                return FunctionCall(4, params)
            }
            11 -> {
                val params = arg as List<*>
                return FunctionCall(10, params)
            }
            12 -> {
                val params = arg as List<*>
                return FunctionCall(0, params)
            }
            13 -> {
                val params = arg as List<*>
                return FunctionCall(6, params)
            }
            14 -> {
                val params = arg as List<*>
                return FunctionCall(2, params)
            }
            15 -> {
                val params = arg as List<*>
                return FunctionCall(3, params)
            }
            16 -> {
                val params = arg as List<*>
                return FunctionCall(9, params)
            }
            17 -> {
                val params = arg as List<*>
                return FunctionCall(5, params)
            }
            18 -> {
                val params = arg as List<*>
                return FunctionCall(1, params)
            }
            19 -> {
                val params = arg as List<*>
                return FunctionCall(8, params)
            }
            20 -> {
                val params = arg as List<*>
                return FunctionCall(7, params)
            }
            21 -> {
                val params = arg as List<*>
                return FunctionCall(12, params)
            }
            22 -> {
                val params = arg as List<*>
                return FunctionCall(11, params)
            }
            23 -> {
                val params = arg as List<*>
                // The arity check runs before params[0] is read, and that single element must
                // itself be a Transform.
                if (params.size != 1) {
                    Errors.fail(
                        "IsNull function should have exactly 1 params, but %d were given.",
                        params.size
                    )
                }
                // The IsNull and IsNotNull modes differ only in the first argument given to
                // NullCheck, 1 here and 0 in mode 24.
                return NullCheck(1, params[0] as Transform)
            }
            24 -> {
                val params = arg as List<*>
                if (params.size != 1) {
                    Errors.fail(
                        "IsNotNull function should have exactly 1 params, but %d were given.",
                        params.size
                    )
                }
                return NullCheck(0, params[0] as Transform)
            }
            25 -> {
                val params = arg as List<*>
                // A count of 3 leaves remainder 1 and is rejected, while 0, 2 or 4 pass, so an
                // empty list is accepted.
                if (params.size % 2 != 0) {
                    Errors.fail(
                        "Function should have even number of params, but %d were given.",
                        params.size
                    )
                }
                return FunctionCall(13, params)
            }
            26 -> {
                // Mode 26 does for Event values what mode 0 does for Unit, answering true once the
                // cast succeeds.
                arg as Event
                return true
            }
            27 -> {
                arg as Throwable?
                if (Logger2.isLoggable(3, "CXCP")) {
                    android.util.Log.d("CXCP", "setTorchIfRequired: torch control completed")
                }
                return Unit
            }
            28 -> {
                // This branch follows the same pattern as mode 27, differing only in its message.
                arg as Throwable?
                if (Logger2.isLoggable(3, "CXCP")) {
                    android.util.Log.d(
                        "CXCP",
                        "setExternalFlashAeModeAsync: state3AControl.updateSignal completed"
                    )
                }
                return Unit
            }
            else -> {
                // The Result is cast but never read.
                arg as Result
                return Unit
            }
        }
    }
}
