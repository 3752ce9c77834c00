/*
 * Holds two untyped slots, primary and secondary, whose contents are fixed by the integer kind
 * chosen in each constructor. Each method casts those slots to the types its role expects. The
 * roles include transport frame logging from a Logger and Level, a cached Play services
 * availability lookup, building header lists and identity attribute maps, merging window insets,
 * forwarding fragment lifecycle events, opening a camera, building rollout state from config JSON,
 * and collecting emoji spans. The roles share no state, so a caller must pair each constructor
 * with the methods that match the slot layout it set up; any other pairing fails at the first
 * cast.
 */
package app.camera

import actionmode.BaseActionMode
import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.Trace
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import androidx.cardview.widget.CardView
import async.DispatchRunnable
import async.ResultCallback
import buffer.Bytes
import buffer.DataBuffer
import cam.CameraConfig
import cam.CameraIds
import cam.CameraSession
import checks.Assertions
import collection.ArrayMapLite
import com.google.android.gms.internal.measurement.zzcy
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.common.util.concurrent.ListenableFuture
import compat.DelegateImpl
import compat.FadeListener
import config.ConfigCache
import config.ConfigContainer
import core.CameraThreads
import core.Checks
import debug.ClassTags
import errors.RemoteConfigError
import extras.ExtrasDefaults
import fonts.FontResult
import frames.FrameSettings
import frames.StreamError
import http.HeadersBuilder
import inject.ValueProvider
import java.io.PrintWriter
import java.util.Collections
import java.util.EnumMap
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.logging.Level
import java.util.logging.Logger
import layout.InsetsFrameLayout
import listen.EventListenerAdapter
import loader.LoaderEntry
import loader.LoaderStore
import menu.BuilderMenu
import menu.WrappedMenu
import net.RequestUrl
import operation.FailedState
import operation.SucceededState
import operation.TrackedOperation
import org.json.JSONException
import playservices.Availability
import preview.SurfaceListener
import registry.ComponentRegistry
import relay.EventRelay
import rollouts.RolloutBuilder
import rollouts.RolloutState
import rpc.AttributeKey
import rpc.AttributeSet
import rpc.CallStatus
import rpc.ScheduledTask
import settable.SettableResult
import shared.ConfigStore
import shared.DelayedTask
import shared.EventLog
import shared.Flags
import shared.Interceptor
import shared.PendingTrigger
import shared.ServiceHub
import shared.TriggerClient
import state.OperationState
import support.HeaderList
import surface.SurfaceResult
import transport.SettingId
import transport.Transport
import viewcompat.InsetsHelper
import viewcompat.InsetsListener
import viewcompat.ViewHelper
import viewcompat.WindowInsetsState
import widget.FontCallback

/**
 * Implements several unrelated callback interfaces so that one instance can be passed to whichever
 * API its kind serves; only the overrides whose casts match the current slot contents can run.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder : androidx.emoji2.text.r_2<Any?>, zzo,
    Interceptor, ResultCallback<Any?>, InsetsListener, com.google.common.util.concurrent.a0_2<Any?>,
    TrackedOperation {

    /** Selects which role this holder plays and how [primary] and [secondary] are read. */
    @JvmField
    val kind: Int

    /**
     * First slot. Its type depends on kind: a Logger for kind 19, a SparseIntArray cache for the
     * default kind, a scratch Rect for kind 15, and so on. Some methods replace it at run time.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, typed by kind like primary. putIdentityEntry, build and c reassign a slot after
     * construction, so it is not fixed for the holder's lifetime.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both slots exactly as given, with no type or null checks; later method calls are what
     * enforce the expected types.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /** Same as the three-argument form, but the first object becomes [secondary]. */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapOrder: Boolean) {
        // The swapOrder parameter is never read; it only selects this overload so that the
        // arguments can be taken in the opposite order.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Only kind is set and both slots stay null; flag is not read.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * primary stays null here and is left for a later assignment.
     */
    constructor(secondary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
    }

    /**
     * Kind 16 keeps the context's Resources and the name of the package that owns a fixed resource
     * id, so that getString can resolve string names within that package.
     */
    constructor(context: Context) {
        kind = 16
        com.google.android.gms.common.internal.j0_2.h(context)
        val resources = context.resources
        primary = resources
        secondary = resources.getResourcePackageName(2131886320)
    }

    /**
     * Kind 22 registers a listener wrapping this holder with the SDK before the empty set in
     * primary is created. relay is stored first so it is already present when the listener is
     * handed over.
     */
    constructor(sdk: AppMeasurementSdk, relay: EventRelay) {
        kind = 22
        secondary = relay
        val listener = EventListenerAdapter(this, 0)
        sdk.a.zzf(listener)
        primary = HashSet<Any?>()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 19 pairs a Logger with Level.FINE for the frame log methods, kind 21 pairs an
        // observable with a settable result, kind 28 holds two Rects, and every other kind gets an
        // availability cache keyed by minimum APK version.
        when (kind) {
            19 -> {
                val level = Level.FINE
                val logger = Logger.getLogger(Transport::class.java.name)
                Checks.notNull(level, "level")
                secondary = level
                Checks.notNull(logger, "logger")
                primary = logger
            }
            21 -> {
                primary = androidx.lifecycle.z_2<Any?>()
                secondary = SettableResult<Any?>()
                // Runs after both slots are assigned because dispatchLifecycleEntry casts both of
                // them; it publishes RUNNING as the initial state.
                dispatchLifecycleEntry(TrackedOperation.RUNNING)
            }
            28 -> {
                primary = Rect()
                secondary = Rect()
            }
            else -> {
                val availability = Availability.INSTANCE
                primary = SparseIntArray()
                secondary = availability
            }
        }
    }

    /**
     * Kind 26 requires the source holder to carry a RequestUrl in primary and a HeadersBuilder in
     * secondary, such as one filled through addHeader. The headers are wrapped in a HeaderList.
     */
    constructor(clone: TaggedHolder) {
        kind = 26
        primary = clone.primary as RequestUrl?
        val headers = clone.secondary as HeadersBuilder
        secondary = HeaderList(headers)
    }

    /**
     * Kind 20 finds or creates the LoaderStore view model in the store's map, under a key built
     * from the class's canonical name. A missing entry or one of another type is replaced by a
     * fresh LoaderStore, and a() is called on any entry that was displaced.
     */
    constructor(owner: androidx.lifecycle.r_2, store: androidx.lifecycle.p0_2) {
        kind = 20
        primary = owner
        val defaultCreationExtras = ExtrasDefaults.empty
        val canonicalName: String = LoaderStore::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        val modelClass = LoaderStore::class.java
        val models = store.a
        var viewModel = models[key] as androidx.lifecycle.n0_2?
        if (!modelClass.isInstance(viewModel)) {
            val extrasMap: MutableMap<Any?, Any?> = LinkedHashMap()
            extrasMap.putAll(defaultCreationExtras.map as Map<Any?, Any?>)
            extrasMap[androidx.lifecycle.o0_2.b] = key
            viewModel = try {
                LoaderStore()
            } catch (e: AbstractMethodError) {
                LoaderStore()
            }
            val previous = models.put(key, viewModel) as androidx.lifecycle.n0_2?
            previous?.a()
        }
        secondary = viewModel as LoaderStore
    }

    /**
     * Kind 3 rejects a null status; value may be null.
     */
    constructor(status: CallStatus, value: Any?) {
        kind = 3
        Checks.notNull(status, "status")
        primary = status
        secondary = value
    }

    /**
     * Kind 24 wraps the map in a synchronized view, so single operations on it are serialized
     * across threads.
     */
    constructor(registry: ComponentRegistry) {
        kind = 24
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = registry
    }

    /**
     * Kind 7 keeps its entries in a CopyOnWriteArrayList, so the dispatch methods iterate over a
     * snapshot even if the list is modified at the same time.
     */
    constructor(manager: androidx.fragment.app.l0_2) {
        kind = 7
        primary = CopyOnWriteArrayList<Any?>()
        secondary = manager
    }

    constructor(config: CameraConfig, session: CameraSession) {
        kind = 8
        primary = config
        secondary = session
    }

    /**
     * Kind 0 is what openCamera expects: primary supplies the CameraManager through get(), and
     * secondary supplies the executor or handler.
     */
    constructor(cameraManager: ValueProvider, threads: CameraThreads) {
        kind = 0
        primary = cameraManager
        secondary = threads
    }

    /**
     * Kind 6 holds either an Animation in primary or an Animator in secondary, never both; the
     * other slot is null.
     */
    constructor(animation: Animation) {
        kind = 6
        primary = animation
        secondary = null
    }

    constructor(animator: Animator) {
        kind = 6
        primary = null
        secondary = animator
    }

    /**
     * Kind 2 starts with no pending overrides; secondary stays null until putIdentityEntry creates
     * the map.
     */
    constructor(attributes: AttributeSet) {
        kind = 2
        primary = attributes
    }

    /**
     * Kind 4 requires a non-null future because cancelTask cancels it without checking.
     */
    constructor(task: ScheduledTask, future: ScheduledFuture<*>) {
        kind = 4
        primary = task
        Checks.notNull(future, "future")
        secondary = future
    }

    /**
     * Kind 15 keeps a Rect that onApplyInsets reuses as scratch space on every call.
     */
    constructor(layout: InsetsFrameLayout) {
        kind = 15
        secondary = layout
        primary = Rect()
    }

    /**
     * Kind 18 delegates to the wrapped task, kind 20 prints the identity hash and owner, and kind
     * 26 prints the URL. Other kinds fall back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            18 -> (secondary as com.google.common.util.concurrent.a0_2<Any?>).toString()
            20 -> {
                val sb = StringBuilder(128)
                sb.append("LoaderManager{")
                sb.append(Integer.toHexString(System.identityHashCode(this)))
                sb.append(" in ")
                ClassTags.append(sb, primary as androidx.lifecycle.r_2)
                sb.append("}}").toString()
            }
            26 -> "Request{url=" + (primary as RequestUrl?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Needs a LoaderStore in secondary and prints nothing if it has no loaders. Otherwise it
     * writes one block per entry, in index order, and returns once the index reaches the size,
     * which is read again on every pass.
     */
    fun dumpLoaders(prefix: String, printWriter: PrintWriter) {
        val loaderManager = secondary as LoaderStore
        if (loaderManager.loaders.size > 0) {
            printWriter.print(prefix)
            printWriter.println("Loaders:")
            val innerPrefix = "$prefix    "
            var i = 0
            while (true) {
                val loaders = loaderManager.loaders
                if (i >= loaders.size) {
                    return
                }
                // Values and keys are read by the same index i, so each printed key lines up with
                // its entry.
                val loaderInfo = loaders.values[i] as LoaderEntry
                printWriter.print(prefix)
                printWriter.print("  #")
                printWriter.print(loaderManager.loaders.keys[i])
                printWriter.print(": ")
                printWriter.println(loaderInfo.toString())
                printWriter.print(innerPrefix)
                printWriter.print("mId=")
                printWriter.print(0)
                printWriter.print(" mArgs=")
                printWriter.println(null as Any?)
                printWriter.print(innerPrefix)
                printWriter.print("mLoader=")
                printWriter.println(loaderInfo.loader)
                val loader = loaderInfo.loader
                val loaderPrefix = "$innerPrefix  "
                printWriter.print(loaderPrefix)
                printWriter.print("mId=")
                printWriter.print(0)
                printWriter.print(" mListener=")
                printWriter.println(loader.listener)
                // The state flag lines are printed only when at least one flag in the pair is
                // true, which keeps the dump short for idle loaders.
                if (loader.started || loader.contentChanged) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mStarted=")
                    printWriter.print(loader.started)
                    printWriter.print(" mContentChanged=")
                    printWriter.print(loader.contentChanged)
                    printWriter.print(" mProcessingChange=")
                    printWriter.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mAbandoned=")
                    printWriter.print(loader.abandoned)
                    printWriter.print(" mReset=")
                    printWriter.println(loader.reset)
                }
                // Task lines appear only while a task or a cancelling task exists.
                if (loader.task != null) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mTask=")
                    printWriter.print(loader.task)
                    printWriter.print(" waiting=")
                    printWriter.println(false)
                }
                if (loader.cancellingTask != null) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mCancellingTask=")
                    printWriter.print(loader.cancellingTask)
                    printWriter.print(" waiting=")
                    printWriter.println(false)
                }
                if (loaderInfo.callbacks != null) {
                    printWriter.print(innerPrefix)
                    printWriter.print("mCallbacks=")
                    printWriter.println(loaderInfo.callbacks)
                    val callbacks = loaderInfo.callbacks
                    val callbacksPrefix = "$innerPrefix  "
                    printWriter.print(callbacksPrefix)
                    printWriter.print("mDeliveredData=")
                    printWriter.println(callbacks.delivered)
                }
                printWriter.print(innerPrefix)
                printWriter.print("mData=")
                // The data is formatted by ClassTags into the builder and closed with "}" before
                // printing.
                val data = loaderInfo.currentData()
                val dataText = StringBuilder(64)
                ClassTags.append(dataText, data)
                printWriter.println(dataText.append("}").toString())
                printWriter.print(innerPrefix)
                printWriter.print("mStarted=")
                // Reported as started whenever the entry's activeCount is above zero.
                printWriter.println(loaderInfo.activeCount > 0)
                i++
            }
        }
    }

    /**
     * Asserts that the result code is not 3, as the message states, and then releases the
     * SurfaceTexture held in primary. Only after the release does it clear the owner's detached
     * texture reference, so the owner never holds a texture that is still alive once it has been
     * dropped.
     */
    override fun onSuccess(result: Any?) {
        Assertions.check(
            "Unexpected result from SurfaceRequest. Surface was provided twice.",
            (result as SurfaceResult).code != 3
        )
        OperationState.logDebug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
        val surfaceTexture = this.primary as SurfaceTexture
        surfaceTexture.release()
        val textureViewImpl = (secondary as SurfaceListener).owner
        if (textureViewImpl.detachedTexture != null) {
            textureViewImpl.detachedTexture = null
        }
    }

    /**
     * Kind 10 re-queues the failed trigger and either backs off or gives up for now; every other
     * kind rethrows the error wrapped in an IllegalStateException.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            10 -> {
                val client = secondary as TriggerClient
                // Checks that the call is on the worker thread before the client's retry state is
                // mutated below.
                client.checkWorkerThread()
                val services = client.services as ServiceHub
                client.registering = false
                // The trigger is queued again before either branch runs, so it is kept whether a
                // retry is scheduled or the delay is reset.
                client.pendingTriggers().add(primary as PendingTrigger)
                val maxDelay = Flags.retryLimit.get(null) as Int
                // Example with a limit of 8: a delay of 4 schedules a retry in 4000 ms and becomes
                // 8; next time 8 is not above 8, so a retry is scheduled in 8000 ms and the delay
                // becomes 16; after that 16 exceeds the limit, so the delay resets to 1 and only a
                // warning is logged.
                if (client.retryDelay > maxDelay) {
                    client.retryDelay = 1
                    val log = services.log
                    ServiceHub.ensureReady(log)
                    log.warn.logWithTwoArgs(
                        EventLog.loggable(services.identity().appId()),
                        "registerTriggerAsync failed. May try later. App ID, throwable",
                        EventLog.loggable(error.toString())
                    )
                } else {
                    val log = services.log
                    ServiceHub.ensureReady(log)
                    log.warn.logWithThreeArgs(
                        "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        EventLog.loggable(services.identity().appId()),
                        EventLog.loggable(client.retryDelay.toString()),
                        EventLog.loggable(error.toString())
                    )
                    val delay = client.retryDelay
                    // The retry task is created once and reused for later schedules.
                    if (client.retryTask == null) {
                        client.retryTask = DelayedTask(client, services, 1)
                    }
                    client.retryTask.schedule(delay * 1000L)
                    val current = client.retryDelay
                    // Doubles the delay for the next failure, giving exponential backoff in whole
                    // seconds.
                    client.retryDelay = current + current
                }
                return
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
        }
    }

    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<Any?> {
        // The compare-and-set from NOT_RUN to STARTED lets only one caller run the wrapped
        // callable. Every later caller gets p0_2.a if it is set, or else a fresh p0_2 instance.
        val task = this.primary as com.google.common.util.concurrent.i0_2
        if (!task.compareAndSet(
                com.google.common.util.concurrent.h0_2.NOT_RUN,
                com.google.common.util.concurrent.h0_2.STARTED
            )
        ) {
            val p0 = com.google.common.util.concurrent.p0_2.a
            if (p0 != null) {
                return p0 as ListenableFuture<Any?>
            }
            return com.google.common.util.concurrent.p0_2<Any?>() as ListenableFuture<Any?>
        }
        val task2 = secondary as com.google.common.util.concurrent.a0_2<Any?>
        return task2.call()
    }

    /**
     * Marks the task cancelled and then cancels the future with false, so an execution that is
     * already running is not interrupted.
     */
    fun cancelTask() {
        (this.primary as ScheduledTask).cancelled = true
        (this.secondary as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Forwards the event to the interceptor in primary. A RemoteException is logged as a warning
     * only when the service's hub is present; otherwise it is dropped.
     */
    fun interceptEvent(origin: String, name: String, params: Bundle, timestamp: Long) {
        try {
            (this.primary as zzcy).zze(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val services = (this.secondary as AppMeasurementDynamiteService).a
            if (services != null) {
                val log = services.log
                ServiceHub.ensureReady(log)
                log.warn.logWithArg(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Returns 0 for APIs that do not need Play services. Otherwise the result for the API's
     * minimum APK version is read from the cache in primary, where -1 means not yet known, and a
     * miss is computed and cached.
     */
    fun getPlayServicesErrorCode(context: Context, api: com.google.android.gms.common.api.g_2): Int {
        com.google.android.gms.common.internal.j0_2.h(context)
        com.google.android.gms.common.internal.j0_2.h(api)

        if (!api.requiresGooglePlayServices()) {
            return 0
        }

        val minApkVersion = api.getMinApkVersion()

        val cache = this.primary as SparseIntArray
        val cachedResult: Int = synchronized(cache) {
            // -1 is the default for an absent key, so stored results must never be -1 for the
            // cache hit test to work.
            cache.get(minApkVersion, -1)
        }
        if (cachedResult != -1) {
            return cachedResult
        }

        val versions = this.primary as SparseIntArray
        synchronized(versions) {
            var result = 0
            var index = 0
            // a newer version already known to be available means this one is too
            while (true) {
                if (index >= versions.size()) {
                    result = -1
                    break
                }
                val key = versions.keyAt(index)
                // Example: a cache of {12:0} and a minimum of 10 ends the loop with result 0, so
                // {10:0} is added without calling the checker. With a cache of {12:2}, the loop
                // finds no entry, result becomes -1, and the checker is consulted.
                if (key > minApkVersion && versions.get(key) == 0) {
                    break
                }
                index++
            }
            if (result == -1) {
                result = (secondary as Availability).check(context, minApkVersion)
            }
            // Both the inferred result and the checked result are stored, so the next call for the
            // same version is a cache hit.
            versions.put(minApkVersion, result)
            return result
        }
    }

    companion object {
        @JvmStatic
        fun bufferPreview(buffer: DataBuffer): String {
            val size = buffer.size
            if (size <= 64L) {
                return buffer.readContent().hex()
            }
            return buffer.readPrefix(Math.min(size, 64L).toInt()).hex() + "..."
        }
    }

    /**
     * Every log method here first checks isLoggable2, so no string is built when the Level in
     * secondary is disabled on the Logger in primary.
     */
    fun logRstStream(clientName: Int, streamID: Int, errorCode: StreamError?) {
        if (isLoggable2) {
            StringBuilder().apply {
                append(com.google.common.util.concurrent.b1_2.v(clientName))
                append(" RST_STREAM: streamId=")
                append(streamID)
                append(" errorCode=")
                append(errorCode)
            }.toString().let { (primary as Logger).log(secondary as Level, it) }
        }
    }

    /**
     * The boolean length parameter is printed as endStream and byteCount as length. The byte
     * preview is capped at 64 bytes by bufferPreview.
     */
    fun logDataFrame(clientName: Int, streamID: Int, source: DataBuffer, byteCount: Int, length: Boolean) {
        if (isLoggable2) {
            StringBuilder().apply {
                append(com.google.common.util.concurrent.b1_2.v(clientName))
                append(" DATA: streamId=")
                append(streamID)
                append(" endStream=")
                append(length)
                append(" length=")
                append(byteCount)
                append(" bytes=")
                append(bufferPreview(source))
            }.toString().let { (primary as Logger).log(secondary as Level, it) }
        }
    }

    /**
     * The debug bytes are written into a fresh DataBuffer so that bufferPreview can be reused.
     * length reports the full size, while bytes shows at most 64 bytes.
     */
    fun logGoAway(clientName: Int, lastStreamId: Int, errorCode: StreamError?, debugData: Bytes) {
        if (isLoggable2) {
            StringBuilder().apply {
                append(com.google.common.util.concurrent.b1_2.v(clientName))
                append(" GO_AWAY: lastStreamId=")
                append(lastStreamId)
                append(" errorCode=")
                append(errorCode)
                append(" length=")
                append(debugData.size())
                append(" bytes=")
                debugData.let { source ->
                    val sink = DataBuffer()
                    sink.write(source)
                    append(bufferPreview(sink))
                }
            }.toString().let { (primary as Logger).log(secondary as Level, it) }
        }
    }

    /**
     * Always logs ack=false and prints reserved as the bytes value.
     */
    fun logPing(clientName: Int, reserved: Long) {
        if (isLoggable2) {
            StringBuilder().apply {
                append(com.google.common.util.concurrent.b1_2.v(clientName))
                append(" PING: ack=false")
                append(" bytes=")
                append(reserved)
            }.toString().let { (primary as Logger).log(secondary as Level, it) }
        }
    }

    fun logWindowUpdate(clientName: Int, length: Long, streamID: Int) {
        if (isLoggable2) {
            StringBuilder().apply {
                append(com.google.common.util.concurrent.b1_2.v(clientName))
                append(" WINDOW_UPDATE: streamId=")
                append(streamID)
                append(" windowSizeIncrement=")
                append(length)
            }.toString().let { (primary as Logger).log(secondary as Level, it) }
        }
    }

    /**
     * Only the ids marked as set in settings are included. The EnumMap prints them in the enum's
     * declaration order rather than in the order they were received.
     */
    fun logSettings(clientName: Int, settings: FrameSettings) {
        if (isLoggable2) {
            StringBuilder().apply {
                append(com.google.common.util.concurrent.b1_2.v(clientName))
                append(" SETTINGS: ack=false")
                append(" settings=")
                append(
                    EnumMap<SettingId, Int>(SettingId::class.java).apply {
                        SettingId.values().forEach {
                            if (settings.isSet(it.id)) {
                                this[it] = settings.values[it.id]
                            }
                        }
                    }
                )
            }.toString().let { (primary as Logger).log(secondary as Level, it) }
        }
    }

    /**
     * Valid only for kind 19, where primary is a Logger and secondary a Level; other kinds fail
     * the cast.
     */
    val isLoggable2: Boolean get() = (primary as Logger).isLoggable(secondary as Level)

    /**
     * Lets the view consume the insets first and returns at once if it did. Otherwise the insets
     * it passes back are narrowed, side by side, to the smallest value any child reports. Example:
     * a top of 50 with children returning 50 and 0 yields a top of 0.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val scrimInsetsFrameLayout = secondary as InsetsFrameLayout
        val platformInsets = ViewHelper.applyInsets(view, insets)
        if (platformInsets.impl.isConsumed()) {
            return platformInsets
        }
        // Reuses the Rect from construction, so calls must not overlap across threads.
        val insetsRect = primary as Rect
        insetsRect.left = platformInsets.left()
        insetsRect.top = platformInsets.top()
        insetsRect.right = platformInsets.right()
        insetsRect.bottom = platformInsets.bottom()
        val count = scrimInsetsFrameLayout.childCount
        for (i in 0 until count) {
            val childInsets = ViewHelper.dispatchInsets(
                scrimInsetsFrameLayout.getChildAt(i), platformInsets)
            insetsRect.left = Math.min(childInsets.left(), insetsRect.left)
            insetsRect.top = Math.min(childInsets.top(), insetsRect.top)
            insetsRect.right = Math.min(childInsets.right(), insetsRect.right)
            insetsRect.bottom = Math.min(childInsets.bottom(), insetsRect.bottom)
        }
        val newInsets = platformInsets.replace(insetsRect.left, insetsRect.top, insetsRect.right, insetsRect.bottom)
        return newInsets
    }

    /**
     * Appends a name and value pair to the flat list, which alternates names and values. Both must
     * contain only characters from 0x20 to 0x7e, and the name must not be empty.
     */
    fun addHeader(name: String, value: String?) {
        val headerMap = (secondary as HeadersBuilder).namesAndValues
        if (name.isEmpty()) { throw IllegalArgumentException("name is empty") }
        for (i in name.indices) {
            val char = name[i]
            if (char <= '\u001f' || char >= '\u007f') {
                throw IllegalArgumentException(String.format(Locale.US,
                    "Unexpected char %#04x at %d in header name: %s", char.code, i, name))
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        for (i in value.indices) {
            val char = value[i]
            if (char <= '\u001f' || char >= '\u007f') {
                throw IllegalArgumentException(String.format(Locale.US,
                    "Unexpected char %#04x at %d in header value: %s", char.code, i, value))
            }
        }
        // header name is case-insensitive
        var i = 0
        // Removing a pair shifts the next pair down to index i, so i -= 2 followed by i += 2
        // checks that same index again. Example: [A,1,a,2] with name "a" removes both pairs and
        // leaves the list empty.
        while (i < headerMap.size) {
            if (name.equals(headerMap[i] as String?, true)) {
                headerMap.removeAt(i)
                headerMap.removeAt(i)
                i -= 2
            }
            i += 2
        }

        headerMap.add(name)
        // The value is trimmed only after validation, so surrounding spaces pass the check and are
        // then stripped.
        headerMap.add(value.trim())
    }

    /**
     * Creates the override map on first use with capacity 1. Keys are compared by identity, not
     * equals, and a later put for the same key replaces the earlier value.
     */
    fun putIdentityEntry(key: AttributeKey, value: Any?) {
        if (this.secondary as IdentityHashMap<*, *>? == null) {
            this.secondary = IdentityHashMap<AttributeKey, Any?>(1)
        }
        (this.secondary as IdentityHashMap<AttributeKey, Any?>)[key] = value
    }

    /**
     * Merges pending overrides with the base AttributeSet, where an override wins over a base
     * entry with the same key. It then clears secondary, so another build returns the same set
     * until new entries are put.
     */
    fun build(): AttributeSet {
        val b2 = this.secondary as IdentityHashMap<Any?, Any?>?

        if (b2 != null) {
            val identityHashMap = b2

            for (entry in ((this.primary as AttributeSet).data as Map<Any?, Any?>).entries) {
                if (!identityHashMap.containsKey(entry.key)) {
                    identityHashMap[entry.key as AttributeKey] = entry.value
                }
            }
            this.primary = AttributeSet(identityHashMap)
            this.secondary = null
        }

        return this.primary as AttributeSet
    }

    /**
     * Finds the override map for the name held in primary and returns the value for p0, or null
     * when either the map or the key is absent.
     */
    override fun zza(p0: String): String? {
        val m = (secondary as ConfigStore).overrides.getOrDefault(primary as String?, null) as Map<Any?, Any?>?
        return if (m == null || !m.containsKey(p0)) {
            null
        } else m[p0] as String?
    }

    /**
     * Forwards the event to the attached host's nested manager, if any, before looking at the
     * entries in primary. The dispatch methods below follow the same pattern and differ only in
     * which call they make on the host.
     */
    fun dispatchMenuEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.p(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroyEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.k(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchActivityResult(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.n(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchConfigChange(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.o(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStartupEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.f(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchResumeEvent(event: Boolean) {
        val l0_2 = secondary as androidx.fragment.app.l0_2
        l0_2.t.b
        val host = l0_2.v
        if (host != null) {
            host.n().l.g(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPauseEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.h(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStopEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.i(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchSaveEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.j(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPostResume(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.q(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPreSave(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.r(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchCreateEvent(event: Boolean) {
        val l0_2 = secondary as androidx.fragment.app.l0_2
        l0_2.t.b
        val host = l0_2.v
        if (host != null) {
            host.n().l.l(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.s(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchLifecycleEvent(event: Boolean) {
        val host = (secondary as androidx.fragment.app.l0_2).v
        if (host != null) {
            host.n().l.t(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (event) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Keeps the requested padding in card.d, then applies it on top of the card's base padding in
     * card.c. Example: a request of 4 with a base of 2 yields 6 on that side.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as CardView
        card.d.set(left, top, right, bottom)
        val baseCardPadding = card.c
        CardView.a(card,
                left + baseCardPadding.left,
                top + baseCardPadding.top,
                right + baseCardPadding.right,
                bottom + baseCardPadding.bottom)
    }

    /**
     * Publishes every state to the observable in primary. A succeeded state completes the result
     * with that state, a failed state completes it with its error, and other states such as
     * RUNNING leave it pending.
     */
    fun dispatchLifecycleEntry(registryEntry: OperationState) {
        val testRegistry = secondary as SettableResult<Any?>
        (primary as androidx.lifecycle.z_2<Any?>).k(registryEntry)
        if (registryEntry is SucceededState) {
            testRegistry.set(registryEntry)
            return
        }
        if (registryEntry is FailedState) {
            testRegistry.setException(registryEntry.error)
        }
    }

    /**
     * Notifies the client's callback with the wrapped mode, cancels any pending popup show and
     * fades the action mode view to transparent. It then clears the mode and requests insets
     * again.
     */
    fun onDestroyActionMode(mode: BaseActionMode) {
        val wrapper = primary as wrap.ActionModeCallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrapMode(mode))
        val delegate = secondary as DelegateImpl
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Cancels a fade that is still running before starting a new one, so two animators
            // never drive the same view.
            val running = delegate.fadeAnimation
            running?.cancel()
            val animator = ViewHelper.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimation = animator
            animator.setListener(FadeListener(this, 2))
        }
        delegate.actionMode = null
        InsetsHelper.requestApply(delegate.subDecor)
        delegate.refreshState()
    }

    /**
     * The wrapped menu is cached per raw menu in the wrapper's map, so repeated prepare calls pass
     * the client the same wrapper instance.
     */
    fun onPrepareActionMode(mode: BaseActionMode, menu: Menu): Boolean {
        InsetsHelper.requestApply((secondary as DelegateImpl).subDecor)
        val wrapper = primary as wrap.ActionModeCallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val wrappedMode = wrapper.wrapMode(mode)
        val menus = wrapper.menus as ArrayMapLite<Any?, Any?>
        var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = WrappedMenu(wrapper.context as Context, menu as BuilderMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * Both outcomes are posted to the handler in secondary. A reason of 0 delivers the typeface,
     * and any other reason is forwarded to the callback unchanged.
     */
    fun onFontResult(result: FontResult) {
        val handler = secondary as Handler
        val callback = primary as FontCallback
        val reason = result.reason
        if (reason == 0) {
            val typeface = result.typeface
            handler.post(DispatchRunnable(20, callback, typeface))
            return
        }
        handler.post(androidx.emoji2.text.j_2(callback, reason, 2))
    }

    /**
     * From API level 28 the executor overload is used; older levels use the handler overload. The
     * finally block closes the trace section even when opening throws, and a null manager from the
     * provider fails with a NullPointerException.
     */
    @Throws(CameraAccessException::class)
    fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
        val threads = secondary as CameraThreads
        val manager = (primary as ValueProvider).get() as CameraManager?
        val sectionName = CameraIds.traceLabel(cameraId) + "#openCamera"
        try {
            Trace.beginSection(sectionName)
            if (Build.VERSION.SDK_INT >= 28) {
                val executor = threads.executor.value as Executor
                manager!!.openCamera(cameraId, executor, callback)
            } else {
                manager!!.openCamera(cameraId, callback, threads.handler())
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Builds one rollout entry per metadata object. Each entry's value comes from the active
     * config in primary, then the defaults in secondary, then "". Any JSONException is rethrown as
     * RemoteConfigError.
     */
    @Throws(RemoteConfigError::class)
    fun buildRolloutsState(container: ConfigContainer): RolloutState {
        val metadata = container.rolloutMetadata
        val templateVersion = container.templateVersion
        val rollouts = HashSet<Any?>()
        var i = 0
        while (i < metadata.length()) {
            try {
                val rollout = metadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used; additional keys produce a warning and are
                // otherwise ignored.
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                        String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys))
                }
                // An empty affectedParameterKeys array gives the key "", which is then looked up
                // like any other key.
                val parameterKey = affectedKeys.optString(0, "")
                val active = (primary as ConfigCache).getCached()
                var fallback: String? = null
                var value: String?
                if (active != null) {
                    // A key missing from the active config raises JSONException, which is mapped
                    // to null so that the defaults are tried next.
                    value = try {
                        active.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    value = null
                }
                if (value == null) {
                    val defaults = (secondary as ConfigCache).getCached()
                    if (defaults != null) {
                        try {
                            fallback = defaults.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                            // a missing key leaves the value empty
                        }
                    }
                    // Example: a key absent from both caches gets the value "", so the entry is
                    // still added instead of being skipped.
                    value = fallback ?: ""
                }
                val builder = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = value
                builder.templateVersion = templateVersion
                builder.setFlags = builder.setFlags or 1
                rollouts.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw RemoteConfigError("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutState(rollouts)
    }

    /**
     * Resolves the name as a string resource in the stored package and returns null when no such
     * resource exists, since getIdentifier returns 0.
     */
    fun getString(name: String): String? {
        val packageName = secondary as String
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Returns the span holder that c fills, or null if c has not added any span yet.
     */
    override fun b(): Any? {
        return primary as androidx.emoji2.text.c0_2?
    }

    /**
     * Always returns true. When bit 4 of metadata.c is set, nothing is added. Otherwise the holder
     * is created on first use: an existing Spannable is wrapped directly and any other sequence is
     * first copied into a SpannableString. A span is then set over start to end.
     */
    override fun c(codePointSequence: CharSequence, start: Int, end: Int, metadata: androidx.emoji2.text.z_2): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        }
        if (this.primary as androidx.emoji2.text.c0_2? == null) {
            this.primary = if (codePointSequence is Spannable) {
                androidx.emoji2.text.c0_2(codePointSequence)
            } else {
                androidx.emoji2.text.c0_2(SpannableString(codePointSequence))
            }
        }
        val span = androidx.emoji2.text.a0_2(metadata)
        (this.primary as androidx.emoji2.text.c0_2).setSpan(span, start, end, 33)
        return true
    }
}
