/*
 * Bundles several unrelated jobs into one class, picking the behaviour by the fixed `kind` set at
 * construction and reusing the untyped payload, count and extra fields for each. For kinds 0 and 1
 * and any other kind reaching get(), get() acts as a dependency provider: count picks one binding,
 * which pulls its inputs from other providers on a CameraPipeComponent, ControllerComponent,
 * GraphComponent or UseCaseComponent and builds one camera object. Graph binding 8 builds a
 * controller by creating a new ControllerComponent whose controller binding runs kind-0 case 0.
 * The other kinds keep lifecycle callbacks by tag (kind 3), parse and format an HTTP status line
 * (4), format an origin (5), load and tint an ImageView drawable (6), and render a descriptor path
 * (2). For kind 3, startAllLifecycyle must run before late registrations are posted to the main
 * looper.
 */
package app.camera.wiring

import adapter.CallbackRegistry
import adapter.CameraAdapter
import adapter.CameraControlAdapter
import adapter.CameraInfoAdapter
import adapter.CameraQuirkInfo
import adapter.CameraStateAdapter
import adapter.ControlSet
import adapter.PropertiesAdapter
import adapter.UseCaseConfig
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.emoji2.text.t_2
import bindings.Binding
import builders.SetBuilder
import checks.Checks
import collections.SmallMap
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.common.zzg
import compat.CaptureCompat
import compat.EvCompCompat
import compat.StreamConfigCompat
import config.CameraConfig
import controls.AutoFlashControl
import controls.CameraProperties
import controls.CameraStateHolder
import controls.CaptureControl
import controls.CapturePipeline
import controls.ContextHelper
import controls.EvCompControl
import controls.FlashControl
import controls.FocusMeteringControl
import controls.LowLightBoostControl
import controls.RequestListeners
import controls.SessionControl
import controls.TorchControl
import controls.UseCaseManager
import controls.UseCaseThreads
import controls.ZoomControl
import core.CoreConfig
import core.CoreExecutors
import core.CoreState
import core.CoreStateObserver
import coroutines.ChildJob
import coroutines.ParentJob
import coroutines.Scope
import coroutines.ScopeName
import coroutines.Scopes
import descriptors.ElementDescriptor
import descriptors.ElementKind
import extras.MetadataHolder
import frames.CameraBackends
import frames.FrameCaptureQueue
import frames.FrameDistributor
import frames.FrameEndTracker
import frames.FrameStartTracker
import frames.FrameStore
import frames.MetadataLoader
import graph.CameraGraphImpl
import graph.Controller3A
import graph.GraphProcessor
import graph.Listener3A
import graph.State3A
import graph.StreamGraphImpl
import graph.SurfaceTracker
import graphapi.CameraAccess
import graphapi.DeviceStateRegistry
import graphapi.DoNotDisturbException
import graphapi.GraphConfig
import graphapi.GraphId
import graphapi.Metadata
import graphapi.RequestListener
import graphapi.StreamGraph
import graphapi.SurfaceManager
import handlers.RecordHandler
import imagecompat.ImageTints
import inject.ValueProvider
import java.net.ProtocolException
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor
import json.PathMarker
import lists.Lists
import logging.Logs
import modes.OutputSizes
import modes.Workarounds
import modules.ObjectBundle
import options.SessionOptions
import pipe.CameraBackend
import pipe.CameraControllerImpl
import pipe.CameraStatusMonitor
import pipe.ConfiguredSessionFactory
import pipe.ControllerExtras
import pipe.ControllerListener
import pipe.DeviceOpener
import pipe.MetadataImpl
import pipe.RegistrySessionFactory
import pipe.SessionConfigurator
import pipe.SessionFactory
import pipe.SessionHelper
import pipe.SimpleSessionFactory
import pipe.SurfaceRegistry
import pipe.VariantSessionFactory
import quirks.CameraQuirks
import quirks.DeviceQuirks
import records.RecordSource
import requests.RequestSubmitter
import res.Styleables
import runnables.PendingCallback
import streams.OutputIdGenerator
import strings.Strings
import support.HttpVersion
import support.TintSpec
import threads.SystemClockOffsets
import threads.ThreadConfig
import threads.Threads
import tint.DrawableSupport
import tint.DrawableTinter
import usecase.UseCaseComponent
import usecase.UseCaseModule
import utils.Helpers
import viewcompat.ViewAttributes

/**
 * Every method casts payload and extra to the types its own kind expects, so calling a method
 * meant for a different kind fails with a cast error rather than doing something useful.
 */
class ComponentHolder : ValueProvider {

    /**
     * Fixed once in a constructor and never reassigned; get() and toString() branch on it, and
     * get() sends every kind other than 0 and 1 to the use-case bindings.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the CameraPipeComponent for kinds 0 and 1, the UseCaseModule for use-case bindings,
     * the descriptor array for kind 2, the synchronized tag map for kind 3, the HttpVersion for
     * kind 4, the scheme for kind 5, the ImageView for kind 6, a HashSet for kind 7 and the
     * RecordSource for kind 8.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Means something different per kind: the binding index in get(), a started flag (0 or 1) for
     * kind 3, the status code for kind 4, the port (-1 for none) for kind 5 and the index of the
     * deepest path entry for kind 2.
     */
    @JvmField
    var count: Int = 0
    /**
     * Holds the ControllerComponent, GraphComponent or UseCaseComponent for get(), the IntArray of
     * element indices for kind 2, the last saved Bundle for kind 3, the message for kind 4, the
     * host for kind 5, the TintSpec for kind 6, an ArrayList for kind 7 and the RecordHandler for
     * kind 8.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Only kind is set; payload, count and extra keep their defaults (null, 0, null) until
     * assigned through the public fields.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * Fills all four fields directly; provider bindings use it with count as the binding index
     * that get() switches on.
     */
    constructor(payload: Any?, extra: Any?, count: Int, kind: Int) {
        this.kind = kind; this.payload = payload; this.extra = extra; this.count = count
    }

    // kind=3: lifecycle callbacks keyed by tag
    constructor() { kind = 3; payload = Collections.synchronizedMap(SmallMap<String, Any>(0)); count = 0 }

    // kind=4: HTTP status line
    constructor(protocol: HttpVersion, code: Int, message: String?) {
        // toString() for kind 4 reads these three fields back, and parseStatusLine builds its
        // result through this constructor.
        kind = 4; payload = protocol; count = code; extra = message
    }

    // kind=6: image view drawable and tint handling
    constructor(view: ImageView) {
        // extra starts out null, so refreshTint applies no tint until a TintSpec is stored in
        // extra.
        kind = 6; count = 0; payload = view
    }

    /**
     * Stores the handler in extra and the source in payload, leaving count at 0.
     */
    constructor(handler: RecordHandler?, source: RecordSource?) {
        kind = 8; extra = handler; count = 0; payload = source
    }

    // kind=7
    constructor(count: Int) {
        // Starts with an empty HashSet in payload and an empty ArrayList in extra, with the given
        // count.
        kind = 7; this.count = count; payload = HashSet<Any>(); extra = java.util.ArrayList<Any>()
    }

    // kind=2: path of the current element, built from the descriptor stack
    fun normalizeNameHash(): String {
        // Every path starts with the root marker "$", so an empty stack still renders as "$".
        val r: StringBuilder = StringBuilder("\$")
        var n: Int = 0
        // count is the index of the deepest entry, so count + 1 entries are visited. Example:
        // payload [listDescriptor, classDescriptor] with extra [2, 0] and count 1 renders "$[2]."
        // followed by element 0's name.
        n = count + 1
        for (i in 0 until n) {
            // Entries are either ElementDescriptor instances or plain keys; the IntArray in extra
            // at the same index holds the element index for a descriptor entry.
            val name = (payload as Array<Any?>)[i]
            if (name is ElementDescriptor) {
                // A list entry prints as a bracketed index; -1 means no element has been reached
                // yet, and nothing is printed for it.
                if (name.kind() == ElementKind.LIST) {
                    if ((extra as IntArray)[i] != -1) {
                        r.append("[").append((extra as IntArray)[i]).append("]")
                    }
                } else {
                    // For non-list descriptors, any negative index means no element is selected,
                    // so the entry adds nothing; otherwise the element's declared name is appended
                    // after a dot.
                    var j: Int = (extra as IntArray)[i]
                    if (j >= 0) {
                        r.append(".").append(name.elementName(j))
                    }
                }
            } else if (name != PathMarker.NONE) {
                r.append("['").append(name).append("']")
            }
        }
        return r.toString()
    }

    // kind=6: reads the image view's style attributes
    fun selectMipLevelDropdown(attrs: AttributeSet?, defStyleAttr: Int) {
        // Resolves the view and its context first so the attributes are read against the view's
        // own theme.
        val view = payload as ImageView
        val context: Context = view.context
        val styleable = Styleables.IMAGE_VIEW
        // The attributes are read once through this wrapper; the TypedArray it exposes as c is
        // used for every lookup below.
        val tintTypedArray = t_2.A(context, attrs, styleable, defStyleAttr)
        val typedArray: TypedArray = tintTypedArray.c as TypedArray
        // The same attribute set and default style are handed to ViewAttributes together with the
        // view before any value is applied.
        ViewAttributes.saveAttributeData(view, view.context, styleable, attrs, tintTypedArray.c as TypedArray, defStyleAttr)
        try {
            // A drawable already on the view takes precedence; the source attribute is read only
            // when the view has none.
            var drawable: Drawable? = view.drawable
            if (drawable == null) {
                // Index 1 of Styleables.IMAGE_VIEW holds the source resource; -1 is the sentinel
                // for a missing value, and then the view is left empty.
                val srcId = typedArray.getResourceId(1, -1)
                if (srcId != -1) {
                    drawable = Helpers.loadDrawable(view.context, srcId)
                    // loadDrawable may return null, in which case the view is left untouched
                    // rather than cleared.
                    if (drawable != null) view.setImageDrawable(drawable)
                }
            }
            if (drawable != null) {
                // fixDrawable runs on whichever drawable ends up in use, whether it was already
                // present or was just loaded.
                DrawableSupport.fixDrawable(drawable)
            }
            // Index 2 carries the tint list; it is applied only when the attribute is actually
            // present, so an existing tint is not overwritten with a default.
            if (typedArray.hasValue(2)) {
                ImageTints.setTintList(view, tintTypedArray.o(2))
            }
            if (typedArray.hasValue(3)) {
                // Index 3 carries the tint mode as an int; -1 is the fallback when it is
                // unreadable, and null is the default handed to parseTintMode.
                ImageTints.setTintMode(view, DrawableSupport.parseTintMode(typedArray.getInt(3, -1), null))
            }
        } finally {
            // The finally block guarantees this call on the wrapper runs even when loading or
            // tinting above throws.
            tintTypedArray.D()
        }
    }

    // kind=6: sets the image from a resource id, 0 clears it
    fun resetTorch(resId: Int) {
        // Despite its name, this only swaps the ImageView's drawable and reapplies the tint.
        val view = payload as ImageView
        // A resource id of 0 is treated as no image and clears the view.
        if (resId != 0) {
            val d: Drawable? = Helpers.loadDrawable(view.context, resId)
            if (d != null) DrawableSupport.fixDrawable(d)
            // If loadDrawable returns null, the view is cleared as in the 0 case.
            view.setImageDrawable(d)
        } else {
            view.setImageDrawable(null)
        }
        // A freshly set drawable carries no tint, so the stored TintSpec is reapplied; this also
        // runs after clearing, where it then does nothing.
        refreshTint()
    }

    // kind=6: applies the stored tint to the current drawable
    fun refreshTint() {
        // Works on whatever drawable the view currently holds, so it is safe to call after any
        // setImageDrawable.
        val view = payload as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            DrawableSupport.fixDrawable(drawable)
        }
        if (drawable != null) {
            // extra holds the TintSpec for this kind; when it is null the drawable is left as it
            // is.
            val tint = extra as TintSpec?
            if (tint != null) {
                // Passing the view's current drawableState lets state-dependent tint colours
                // resolve for the state the view is in now, for example pressed or disabled.
                DrawableTinter.tintDrawable(drawable, tint, view.drawableState)
            }
        }
    }

    // kind=3
    fun isLifecyleFragmentInited(str: String, callback: LifecycleCallback) {
        // The map is keyed by tag, and each tag may hold one callback.
        val map = payload as MutableMap<String, Any>
        // A duplicate tag is rejected before anything is stored, so the first registration for a
        // tag stays in place.
        if (map.containsKey(str)) {
            // The builder capacity is the tag length plus 59, the combined length of the two fixed
            // text pieces (27 + 32 characters).
            throw IllegalArgumentException(Strings.build(java.lang.StringBuilder(str.length + 59), "LifecycleCallback with tag ", str, " already added to this fragment."))
        }
        // Registration is stored first so that startAllLifecycyle and stopAllLifecyle see the
        // callback from then on.
        map[str] = callback
        // count above 0 means startAllLifecycyle has already run, so a callback added late will
        // not be created by that loop; instead a PendingCallback carrying this holder, the
        // callback, the tag and 15 is posted to the main looper.
        if (count > 0) {
            zzg(Looper.getMainLooper()).post(PendingCallback(this, callback, str, 15))
        }
    }

    // kind=3
    fun startAllLifecycyle(bundle: Bundle?) {
        // Setting count to 1 switches later registrations to the posted path, and the bundle is
        // kept in extra alongside it.
        count = 1; extra = bundle
        val entries = (payload as MutableMap<String, Any>).entries
        for (entry in entries) {
            val callback = entry.value as LifecycleCallback
            // Each callback receives only its own sub-bundle, stored under its tag, or null when
            // there is no saved state or no entry for that tag.
            callback.onCreate(if (bundle != null) bundle.getBundle(entry.key) else null)
        }
    }

    // kind=3
    fun stopAllLifecyle(bundle: Bundle?) {
        // Without a target bundle nothing is saved and no callback is called.
        if (bundle != null) {
            val entries = (payload as MutableMap<String, Any>).entries
            for (entry in entries) {
                val callback = entry.value as LifecycleCallback
                // Each callback writes into a fresh Bundle stored under its tag, the same key
                // startAllLifecycyle later reads back.
                val dst = Bundle()
                callback.onSaveInstanceState(dst)
                bundle.putBundle(entry.key, dst)
            }
        }
    }

    /**
     * count picks the binding. Most bindings resolve their inputs by calling get() on sibling
     * providers, so the wiring forms a graph of providers calling each other.
     */
    override fun get(): Any? {
        // Kind 0 builds controller-level objects, kind 1 builds graph-level objects, and every
        // other kind is treated as a use-case binding.
        when (kind) {
            0 -> {
                // controller-level bindings
                val camera2CameraController: Any?

                val pipe = payload as CameraPipeComponent
                val controllerComponent = extra as ControllerComponent
                // module is the ObjectBundle filled by graph binding 8: first is the GraphId,
                // second the GraphConfig, third the GraphProcessor, fourth the StreamGraphImpl,
                // fifth the SurfaceTracker and sixth the CameraBackend.
                val module = controllerComponent.module

                when (count) {
                    // Assembles the CameraControllerImpl, pulling the scope, device opener and
                    // session factory from the controller component's own providers and the
                    // remaining services from the pipe component.
                    0 -> {
                        val scope = controllerComponent.scope.get() as Scope?
                        val threads = pipe.threads.get() as Threads?
                        val stateRegistry = pipe.stateRegistry.get() as DeviceStateRegistry?
                        val config = module.second as GraphConfig?
                        Checks.checkProvided(config)
                        // The graph processor and surface tracker come straight from the bundle
                        // rather than from providers, so the controller shares the instances the
                        // graph supplied.
                        val graphProcessor = module.third as GraphProcessor?
                        val surfaceTracker = module.fifth as SurfaceTracker?
                        val deviceOpener = controllerComponent.deviceOpener.get() as DeviceOpener?
                        val sessionFactory = controllerComponent.sessionFactory.get() as SessionFactory?
                        val pipeComponent = controllerComponent.pipeComponent
                        // The session configurator's inputs come from
                        // controllerComponent.pipeComponent, while the controller's own services
                        // come from payload.
                        val configuratorThreads = pipeComponent.threads.get() as Threads?
                        val configuratorConfig = module.second as GraphConfig?
                        Checks.checkProvided(configuratorConfig)
                        val configuratorStreamGraph = module.fourth as StreamGraphImpl?
                        val configuratorMonitor = pipeComponent.statusMonitor.get() as CameraStatusMonitor?
                        val configuratorRegistry = pipeComponent.stateRegistry.get() as DeviceStateRegistry?
                        val sessionConfigurator = SessionConfigurator(
                                configuratorThreads,
                                configuratorConfig,
                                configuratorStreamGraph,
                                configuratorMonitor,
                                configuratorRegistry
                        )
                        // SessionConfigurator is built inline here rather than through a provider,
                        // so each controller gets its own instance.
                        val surfaceRegistry = pipe.surfaceRegistry.get() as SurfaceRegistry?
                        val surfaceManager = pipe.surfaceManager.get() as SurfaceManager?
                        val statusMonitor = pipe.statusMonitor.get() as CameraStatusMonitor?
                        val threadConfig = pipe.threadConfig.get() as ThreadConfig?
                        val graphId = module.first as GraphId?
                        val backend = module.sixth as CameraBackend?
                        val streamGraph = module.fourth as StreamGraphImpl?
                        val controllerExtras = pipe.controllerExtras.get() as ControllerExtras?

                        camera2CameraController = CameraControllerImpl(
                                scope,
                                threads,
                                stateRegistry,
                                config,
                                graphProcessor,
                                surfaceTracker,
                                deviceOpener,
                                sessionFactory,
                                sessionConfigurator,
                                surfaceRegistry,
                                surfaceManager,
                                statusMonitor,
                                threadConfig,
                                graphId,
                                backend,
                                streamGraph,
                                controllerExtras
                        )
                    }
                    // The controller scope combines a ChildJob over the pipe's ParentJob with the
                    // threads' context and the name CXCP-Camera2Controller. threads!! throws if
                    // the threads provider yields null.
                    1 -> {
                        val threads = pipe.threads.get() as Threads?
                        val pipeJob = pipe.pipeJob.get() as ParentJob?
                        camera2CameraController = Scopes.create(
                                Helpers.combine(
                                        ChildJob(pipeJob),
                                        Helpers.combine(threads!!.context, ScopeName("CXCP-Camera2Controller"))
                                )
                        )
                    }
                    2 -> {
                        // The camera manager is a plain field on the pipe component, not a
                        // provider.
                        val cameraManager = pipe.cameraManager
                        val threads = pipe.threads.get() as Threads?
                        val config = module.second as GraphConfig?
                        Checks.checkProvided(config)
                        // The opener is tied to the camera id from the graph config and to the
                        // pipe's parent job.
                        val pipeJob = pipe.pipeJob.get() as ParentJob?
                        camera2CameraController = DeviceOpener(
                            cameraManager,
                            threads,
                            config!!.cameraId,
                            pipeJob
                        )
                    }
                    3 -> {
                        // All five factory providers are captured up front, but only the one
                        // chosen below is resolved, so the others are never built.
                        val androidMProvider = controllerComponent.androidMProvider
                        val androidMHighSpeedProvider = controllerComponent.androidMHighSpeedProvider
                        val androidNProvider = controllerComponent.androidNProvider
                        val androidPProvider = controllerComponent.androidPProvider
                        val androidExtensionProvider = controllerComponent.androidExtensionProvider
                        val config = module.second as GraphConfig?
                        Checks.checkProvided(config)
                        // Session mode 2 needs extension sessions; mode 1 is high speed below Android P
                        val sessionType: Int = config!!.sessionMode
                        // Mode 2 wins over the OS check. Example: mode 2 on Android R throws
                        // IllegalStateException; mode 2 on S or later resolves the extension
                        // provider.
                        if (sessionType == 2) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                throw IllegalStateException("Cannot use Extension sessions below Android S")
                            }
                            camera2CameraController = androidExtensionProvider.get() as SessionFactory?
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            camera2CameraController = androidPProvider.get() as SessionFactory?
                        } else if (sessionType == 1) {
                            camera2CameraController = androidMHighSpeedProvider.get() as SessionFactory?
                        } else {
                            camera2CameraController = androidNProvider.get() as SessionFactory?
                        }
                    }
                    4 -> {
                        val threads = pipe.threads.get() as Threads?
                        val streamGraph = module.fourth as StreamGraphImpl?
                        val config = module.second as GraphConfig?
                        Checks.checkProvided(config)
                        // Same factory type as binding 6, differing only in the final argument,
                        // which is 0 here and 1 there.
                        camera2CameraController = VariantSessionFactory(threads, streamGraph, config, 0)
                    }
                    5 -> {
                        // The simplest factory, needing only the stream graph and threads, with no
                        // config check.
                        val streamGraph = module.fourth as StreamGraphImpl?
                        val threads = pipe.threads.get() as Threads?
                        camera2CameraController = SimpleSessionFactory(streamGraph, threads)
                    }
                    6 -> {
                        val threads = pipe.threads.get() as Threads?
                        val streamGraph = module.fourth as StreamGraphImpl?
                        val config = module.second as GraphConfig?
                        Checks.checkProvided(config)
                        // Same as binding 4 but built with 1 as the last argument.
                        camera2CameraController = VariantSessionFactory(threads, streamGraph, config, 1)
                    }
                    // Builds a ConfiguredSessionFactory from threads, the checked config and the
                    // stream graph.
                    7 -> {
                        val threads = pipe.threads.get() as Threads?
                        val config = module.second as GraphConfig?
                        Checks.checkProvided(config)
                        val streamGraph = module.fourth as StreamGraphImpl?
                        camera2CameraController = ConfiguredSessionFactory(threads, config, streamGraph)
                    }
                    // Unlike the other factories, this one also takes the session helper and the
                    // device state registry.
                    8 -> {
                        val threads = pipe.threads.get() as Threads?
                        val config = module.second as GraphConfig?
                        Checks.checkProvided(config)
                        val streamGraph = module.fourth as StreamGraphImpl?
                        val sessionHelper = pipe.sessionHelper.get() as SessionHelper?
                        val stateRegistry = pipe.stateRegistry.get() as DeviceStateRegistry?
                        camera2CameraController = RegistrySessionFactory(
                                threads,
                                config,
                                streamGraph,
                                sessionHelper,
                                stateRegistry)
                    }
                    else -> {
                        // An index outside 0 to 8 fails loudly and carries the index, rather than
                        // returning null.
                        throw AssertionError(count)
                    }
                }

                // Every branch assigns camera2CameraController or throws, so the value returned
                // here is always the object just built.
                return camera2CameraController
            }
            // payload is the pipe component and extra the graph component; every binding reads the
            // graph config from graphModule and rejects a null one first.
            1 -> {
                // graph-level bindings
                val r: Any?
                when (count) {
                    // Assembles CameraGraphImpl from the graph's own providers plus the pipe-wide
                    // controller listener; the graph processor provider is resolved twice and
                    // passed in both positions.
                    0 -> {
                        val config = (extra as GraphComponent).graphModule.config as GraphConfig?
                        Checks.checkProvided(config)
                        val metadata = (extra as GraphComponent).metadata.get() as Metadata?
                        val graphProcessor = (extra as GraphComponent).graphProcessor.get() as GraphProcessor?
                        val graphProcessor1 = (extra as GraphComponent).graphProcessor.get() as GraphProcessor?
                        val streamGraph = (extra as GraphComponent).streamGraph.get() as StreamGraphImpl?
                        val surfaceTracker = (extra as GraphComponent).surfaceTracker.get() as SurfaceTracker?
                        val controller = (extra as GraphComponent).controllerRef.get() as CameraControllerImpl?
                        val frameDistributor = (extra as GraphComponent).frameDistributor.get() as FrameDistributor?
                        val frameCaptureQueue = (extra as GraphComponent).frameCaptureQueue.get() as FrameCaptureQueue?
                        val controllerListener = (payload as CameraPipeComponent).controllerListener.get() as ControllerListener?
                        val graphId = (extra as GraphComponent).graphModule.graphId as GraphId?
                        val frameStartTracker = (extra as GraphComponent).frameStartTracker.get() as FrameStartTracker?
                        val frameEndTracker = (extra as GraphComponent).frameEndTracker.get() as FrameEndTracker?
                        val frameStore = (extra as GraphComponent).frameStore.get() as FrameStore?
                        val scope = (extra as GraphComponent).scope.get() as Scope?
                        val controller3A = (extra as GraphComponent).controller3A.get() as Controller3A?

                        r = CameraGraphImpl(
                                config,
                                metadata,
                                graphProcessor,
                                graphProcessor1,
                                streamGraph,
                                surfaceTracker,
                                controller,
                                frameDistributor,
                                frameCaptureQueue,
                                controllerListener,
                                graphId,
                                frameStartTracker,
                                frameEndTracker,
                                frameStore,
                                scope,
                                controller3A
                        )
                    }
                    // Camera metadata is looked up through the active backend's metadata source by
                    // the config's camera id; backend!! throws if the backend provider yields
                    // null.
                    1 -> {
                        val config = (extra as GraphComponent).graphModule.config as GraphConfig?
                        Checks.checkProvided(config)
                        val backend = (extra as GraphComponent).backend.get() as CameraBackend?
                        val cameraId = config!!.cameraId
                        r = backend!!.metadataSource.metadataFor(cameraId)
                    }
                    // Picks the currently active backend; Checks.checkProvided rejects a null
                    // active backend.
                    2 -> {
                        val backends = (payload as CameraPipeComponent).backends.get() as CameraBackends?
                        Checks.checkProvided((extra as GraphComponent).graphModule.config as GraphConfig?)
                        val cameraContext = (payload as CameraPipeComponent).cameraContext.get() as CameraContext?
                        r = backends!!.active
                        Checks.checkProvided(r)
                    }
                    // The processor receives the full listener list from binding 5 together with
                    // the 3A listener and the pipe-wide status monitor.
                    3 -> {
                        val threads = (payload as CameraPipeComponent).threads.get() as Threads?
                        val graphModule = (extra as GraphComponent).graphModule
                        val graphId = graphModule.graphId as GraphId?
                        val config = graphModule.config as GraphConfig?
                        Checks.checkProvided(config)
                        val listener3A = (extra as GraphComponent).listener3A.get() as Listener3A?
                        val listeners = (extra as GraphComponent).listeners.get() as List<*>?
                        val statusMonitor = (payload as CameraPipeComponent).statusMonitor.get() as CameraStatusMonitor?
                        r = GraphProcessor(
                                threads,
                                graphId,
                                config,
                                listener3A,
                                listeners,
                                statusMonitor
                        )
                    }
                    4 -> {
                        // Creates a fresh Listener3A with no dependencies.
                        r = Listener3A()
                    }
                    // The listener order is fixed: the 3A listener, then the frame distributor,
                    // then the config's listeners in their own order. Example: a config listing
                    // [a, b] yields [listener3A, frameDistributor, a, b].
                    5 -> {
                        val config = (extra as GraphComponent).graphModule.config as GraphConfig?
                        Checks.checkProvided(config)
                        val listener3A = (extra as GraphComponent).listener3A.get() as Listener3A?
                        val frameDistributor = (extra as GraphComponent).frameDistributor.get() as FrameDistributor?
                        val list = Lists.mutableOf(arrayOf<RequestListener?>())
                        list.add(listener3A)
                        list.add(frameDistributor)
                        // config!! is covered by the preceding check; the config's listener
                        // collection is added whole, keeping its order.
                        list.addAll(config!!.listeners as Collection<*>)
                        r = list
                    }
                    // The distributor is told whether sensor timestamps come from the realtime
                    // clock.
                    6 -> {
                        val streamGraph = (extra as GraphComponent).streamGraph.get() as StreamGraphImpl?
                        val frameCaptureQueue = (extra as GraphComponent).frameCaptureQueue.get() as FrameCaptureQueue?
                        val metadata = (extra as GraphComponent).metadata.get() as Metadata?
                        val clockOffsets = (extra as GraphComponent).clockOffsets.get() as SystemClockOffsets?
                        val key: CameraCharacteristics.Key<Int> = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE
                        // Metadata must be a MetadataImpl for read(); a missing key reads as null,
                        // and the flag is then false.
                        val timestampSource = (metadata as MetadataImpl).read(key) as Int?
                        // 1 is SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME
                        r = FrameDistributor(
                                streamGraph,
                                frameCaptureQueue,
                                timestampSource != null && timestampSource == 1
                        )
                    }
                    7 -> {
                        // The stream graph is built from the camera metadata and checked config,
                        // with a fresh OutputIdGenerator each time.
                        val streamGraphDefaults = StreamGraphImpl.DEFAULTS
                        val metadata = (extra as GraphComponent).metadata.get() as Metadata?
                        val config = (extra as GraphComponent).graphModule.config as GraphConfig?
                        Checks.checkProvided(config)
                        (payload as CameraPipeComponent).threads.get()
                        val outputIds = OutputIdGenerator()
                        // The controller provider is passed unresolved because building the
                        // controller (binding 8) itself needs the stream graph; resolving it here
                        // would make the two bindings depend on each other at construction time.
                        val controllerRef = (extra as GraphComponent).controllerRef
                        r = StreamGraphImpl(
                                metadata,
                                config,
                                outputIds,
                                controllerRef
                        )
                    }
                    // Builds a controller for this graph by filling an ObjectBundle and creating a
                    // new ControllerComponent, whose controller binding runs kind-0 case 0 with
                    // this bundle.
                    8 -> {
                        val graphModule = (extra as GraphComponent).graphModule
                        val graphId = graphModule.graphId as GraphId?
                        val config = graphModule.config as GraphConfig?
                        Checks.checkProvided(config)
                        // The backend cast is non-null, so a missing backend fails here before any
                        // controller is built.
                        val backend = (extra as GraphComponent).backend.get() as CameraBackend
                        val cameraContext = (payload as CameraPipeComponent).cameraContext.get() as CameraContext?
                        val graphProcessor = (extra as GraphComponent).graphProcessor.get() as GraphProcessor?
                        val streamGraph = (extra as GraphComponent).streamGraph.get() as StreamGraph?
                        val surfaceTracker = (extra as GraphComponent).surfaceTracker.get() as SurfaceTracker?
                        val backendModule = backend.module
                        // The stream graph is narrowed to StreamGraphImpl because the bundle slot
                        // is read back as that type by the controller bindings.
                        val streamGraphImpl = streamGraph as StreamGraphImpl?

                        val bundle = ObjectBundle()
                        // The slot order here must match the reads in the kind-0 bindings: first
                        // is read as GraphId, second as GraphConfig, through sixth as
                        // CameraBackend.
                        bundle.first = graphId
                        bundle.second = config
                        bundle.third = graphProcessor
                        bundle.fourth = streamGraphImpl
                        bundle.fifth = surfaceTracker
                        bundle.sixth = backend

                        // The controller component is rooted in the component that owns the
                        // backend's module, not necessarily this graph's payload.
                        val pipeComponent = backendModule.component as CameraPipeComponent
                        val controller = ControllerComponent(pipeComponent, bundle).controller.get() as CameraControllerImpl?
                        synchronized(backend.lock) {
                            backend.controllers.add(controller)
                        }

                        Checks.checkProvided(controller)
                        r = controller
                    }
                    // The tracker gets the stream graph's output list directly, and the controller
                    // provider unresolved, as in binding 7.
                    9 -> {
                        val streamGraph = (extra as GraphComponent).streamGraph.get() as StreamGraphImpl
                        val controllerRef = (extra as GraphComponent).controllerRef
                        val surfaceManager = (payload as CameraPipeComponent).surfaceManager.get() as SurfaceManager?
                        r = SurfaceTracker(
                                streamGraph,
                                controllerRef,
                                surfaceManager,
                                streamGraph.outputs
                        )
                    }
                    10 -> {
                        // Creates an empty capture queue; the same provider feeds both
                        // CameraGraphImpl and the frame distributor.
                        r = FrameCaptureQueue()
                    }
                    11 -> {
                        // Samples clock read latencies; the results are not kept
                        var addMinDelay: Long = Long.MAX_VALUE
                        var subMinDelay: Long = Long.MAX_VALUE

                        for (i in 0..2) {
                            val subStartTime = SystemClock.elapsedRealtimeNanos()
                            System.currentTimeMillis()
                            val subDelay = SystemClock.elapsedRealtimeNanos() - subStartTime
                            if (subDelay < subMinDelay) {
                                subMinDelay = subDelay
                            }
                        }

                        for (i in 0..2) {
                            val addStartTime = System.nanoTime()
                            SystemClock.elapsedRealtimeNanos()
                            val addEndTime = System.nanoTime()
                            val addDelay = addEndTime - addStartTime
                            if (addDelay < addMinDelay) {
                                val midpoint = (addStartTime + addEndTime) / 2
                                addMinDelay = addDelay
                            }
                        }

                        r = SystemClockOffsets()
                    }
                    12 -> {
                        // Start and end trackers (bindings 12 and 15) draw on the same frame
                        // store, graph processor and scope providers.
                        r = FrameStartTracker(
                                (extra as GraphComponent).frameStore.get() as FrameStore?,
                                (extra as GraphComponent).graphProcessor.get() as GraphProcessor?,
                                (extra as GraphComponent).scope.get() as Scope?
                        )
                    }
                    13 -> {
                        r = FrameStore()
                    }
                    // The graph scope is built the same way as the controller scope, under the
                    // name CXCP-Graph, so its job is a ChildJob over the same pipe ParentJob.
                    14 -> {
                        val threads = (payload as CameraPipeComponent).threads.get() as Threads?
                        val pipeJob = (payload as CameraPipeComponent).pipeJob.get() as ParentJob?
                        r = Scopes.create(
                                Helpers.combine(
                                        ChildJob(pipeJob),
                                        Helpers.combine(threads!!.context, ScopeName("CXCP-Graph")))
                        )
                    }
                    15 -> {
                        // Mirrors binding 12 with the same three inputs, for frame ends.
                        r = FrameEndTracker(
                                (extra as GraphComponent).frameStore.get() as FrameStore?,
                                (extra as GraphComponent).graphProcessor.get() as GraphProcessor?,
                                (extra as GraphComponent).scope.get() as Scope?
                        )
                    }
                    16 -> {
                        val controllerDefaults = Controller3A.DEFAULTS
                        // Controller3A reads through the same State3A and Listener3A providers
                        // that feed the GraphProcessor via binding 3 and the listener list via
                        // binding 5.
                        r = Controller3A(
                            (extra as GraphComponent).graphProcessor.get() as GraphProcessor?,
                            (extra as GraphComponent).metadata.get() as Metadata?,
                            (extra as GraphComponent).state3A.get() as State3A?,
                            (extra as GraphComponent).listener3A.get() as Listener3A?
                        )
                    }
                    17 -> {
                        // Creates a fresh State3A with no dependencies.
                        r = State3A()
                    }
                    else -> {
                       // An index outside 0 to 17 throws with the index rather than returning
                       // null.
                       throw AssertionError(count)
                    }
                }

                // Reached by every graph binding; each branch has assigned r or thrown.
                return r
            }
            else -> {
                // use-case-level bindings
                val module = payload as UseCaseModule
                val component = extra as UseCaseComponent
                when (count) {
                    0 -> {
                        // cameraConfig!! throws if the component has no camera config; several
                        // bindings below rely on the same rule.
                        val cameraConfig: CameraConfig = component.cameraConfig!!
                        val useCaseManager = component.useCaseManager.get() as UseCaseManager?
                        val coreConfig = component.coreConfig.get() as CoreConfig?
                        val coreStateObserver = component.coreStateObserver.get() as CoreStateObserver?
                        val threads = component.threads.get() as UseCaseThreads?
                        val callbackRegistry = component.callbackRegistry.get() as CallbackRegistry?
                        return CameraAdapter(cameraConfig, useCaseManager, coreConfig, coreStateObserver, threads, callbackRegistry)
                    }
                    1 -> {
                        // The use-case bundle layout differs from the controller ObjectBundle:
                        // first is the Context, second the CoreExecutors, third the CameraAccess,
                        // fourth a Binding, fifth the UseCaseConfig and sixth the SessionOptions.
                        val bundle = module.bundle
                        val bundle1 = module.bundle
                        val cameraAccess = bundle.third as CameraAccess?
                        Checks.checkProvided(cameraAccess)
                        val useCaseConfig = bundle1.fifth as UseCaseConfig?
                        Checks.checkProvided(useCaseConfig)
                        // A Binding over index 22 with this module and component is handed to the
                        // manager.
                        val binding = Binding(22, module, component)
                        val stateAdapter = component.stateAdapter.get() as CameraStateAdapter?
                        val lowLightBoostControl = component.lowLightBoostControl.get() as LowLightBoostControl?
                        val setBuilder = SetBuilder()
                        // Capacity 9 matches the nine controls added below.
                        setBuilder.items = ArrayList<Any?>(9)
                        setBuilder.add(component.evCompControl.get())
                        setBuilder.add(component.flashControl.get())
                        setBuilder.add(component.focusMeteringControl.get())
                        setBuilder.add(component.autoFlashControl.get())
                        setBuilder.add(component.captureControl.get())
                        setBuilder.add(component.torchControl.get())
                        setBuilder.add(component.lowLightBoostControl.get())
                        setBuilder.add(component.sessionControl.get())
                        setBuilder.add(component.zoomControl.get())
                        val items = setBuilder.items as ArrayList<Any?>
                        // The list collapses to an empty set, a singleton or an unmodifiable
                        // HashSet, and equal controls merge into one entry. Example: nine distinct
                        // controls give a nine-element set.
                        val controls: Set<Any?> = if (items.isEmpty()) Collections.emptySet()
                                else if (items.size == 1) Collections.singleton(items[0])
                                else Collections.unmodifiableSet(HashSet(items))
                        val requestSubmitter = component.requestSubmitter.get() as RequestSubmitter?
                        val callbackRegistry = component.callbackRegistry.get() as CallbackRegistry?
                        val adapterRef = component.adapterRef
                        // The threads and core config providers are passed unresolved, while other
                        // inputs are resolved here.
                        val threadsProvider = component.threads
                        val coreConfigProvider = component.coreConfig
                        val coreState = component.coreState.get() as CoreState?
                        val cameraProperties = component.cameraProperties.get() as CameraProperties?
                        val sessionOptions = bundle1.sixth as SessionOptions?
                        val capturePipeline = component.capturePipeline.get() as CapturePipeline?
                        val context = bundle1.first as Context?
                        val contextHelper = ContextHelper.FACTORY.from(context)
                        return UseCaseManager(
                                cameraAccess,
                                useCaseConfig,
                                binding,
                                stateAdapter,
                                lowLightBoostControl,
                                controls,
                                requestSubmitter,
                                callbackRegistry,
                                adapterRef,
                                threadsProvider,
                                coreConfigProvider,
                                coreState,
                                cameraProperties,
                                sessionOptions,
                                capturePipeline,
                                context,
                                contextHelper
                        )
                    }
                    2 -> {
                        // Wraps the CameraProperties from binding 3.
                        return PropertiesAdapter(
                                component.cameraProperties.get() as CameraProperties?
                        )
                    }
                    3 -> {
                        val cameraConfig: CameraConfig = component.cameraConfig!!
                        // Properties combine the camera config with the metadata from binding 4.
                        return CameraProperties(
                                cameraConfig,
                                component.metadata.get() as Metadata?
                        )
                    }
                    4 -> {
                        val cameraAccess = module.bundle.third as CameraAccess?
                        Checks.checkProvided(cameraAccess)
                        val cameraConfig: CameraConfig = component.cameraConfig!!
                        try {
                            // Loads metadata for the configured camera id through the camera
                            // access's manager; cameraAccess!! is covered by the check above.
                            return MetadataLoader.load(cameraAccess!!.manager(), cameraConfig.cameraId)
                        } catch (e: DoNotDisturbException) {
                            // 6 is Android's Log.ERROR level. After logging, control leaves the
                            // when and get() returns null, so the metadata provider yields null
                            // for this camera.
                            if (Logs.isLoggable(6, "CXCP")) {
                                Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.")
                            }
                        }
                    }
                    5 -> {
                        // The low-light control shares the auto-flash control, threads and request
                        // listeners with the other controls.
                        return LowLightBoostControl(
                                component.metadata.get() as Metadata?,
                                component.autoFlashControl.get() as AutoFlashControl?,
                                component.threads.get() as UseCaseThreads?,
                                component.requestListeners.get() as RequestListeners?
                        )
                    }
                    6 -> {
                        val cameraProperties = component.cameraProperties.get() as CameraProperties?
                        val cameraQuirks = component.cameraQuirks.get() as CameraQuirks
                        // Checks the camera-specific quirk set; the device-wide quirk is checked
                        // separately below.
                        val autoFlashFails = cameraQuirks.quirks().contains(ImageCaptureFailWithAutoFlashQuirk::class.java)
                        // Either quirk on its own selects the workaround. Example: a device with
                        // only the per-camera ImageCaptureFailWithAutoFlashQuirk still gets
                        // AUTO_FLASH_WORKAROUND.
                        val flashMode =
                            if (DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk::class.java) != null ||
                                    autoFlashFails) {
                                Workarounds.AUTO_FLASH_WORKAROUND
                            } else {
                                Workarounds.AUTO_FLASH_DEFAULT
                            }
                        val threads = component.threads.get() as UseCaseThreads?
                        return AutoFlashControl(
                            cameraProperties,
                            flashMode,
                            threads
                        )
                    }
                    7 -> {
                        // Quirk detection uses both the raw metadata and the stream config compat
                        // from binding 8.
                        return CameraQuirks(
                            component.metadata.get() as Metadata?,
                            component.streamConfigCompat.get() as StreamConfigCompat?
                        )
                    }
                    8 -> {
                        // Combines the stream configuration map from binding 9 with the output
                        // sizes from binding 10.
                        return StreamConfigCompat(
                                component.streamConfigMap.get() as StreamConfigurationMap?,
                                component.outputSizes.get() as OutputSizes?
                                )
                    }
                    9 -> {
                        // When metadata is null, control leaves the when and get() returns null;
                        // read() may also return null when the key is absent.
                        val metadata = component.metadata.get() as Metadata?
                        if (metadata != null) {
                            val key: CameraCharacteristics.Key<StreamConfigurationMap> = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                            return (metadata as MetadataImpl).read(key) as StreamConfigurationMap?
                        }
                    }
                    10 -> {
                        val metadata = component.metadata.get() as Metadata?
                        val map = component.streamConfigMap.get() as StreamConfigurationMap?
                        return OutputSizes(metadata)
                    }
                    11 -> {
                        val cameraConfig: CameraConfig = component.cameraConfig!!
                        // The camera executor comes from the CoreExecutors in bundle slot second
                        // and is wrapped once, so the scope, the raw executor and the dispatcher
                        // all target the same thread pool.
                        val cameraExecutor: Executor = (module.bundle.second as CoreExecutors).cameraExecutor
                        val dispatcher = Scopes.asDispatcher(cameraExecutor)
                        // A fresh job is combined with the dispatcher, so this scope is not a
                        // child of any pipe or graph job.
                        val jobContext = Helpers.combine(
                                Scopes.newJob(),
                                dispatcher)
                        // Example: camera id "0" gives the scope name CXCP-UseCase-0.
                        val name = "CXCP-UseCase-" + cameraConfig.cameraId
                        return UseCaseThreads(
                            Scopes.create(jobContext.plus(ScopeName(name))),
                            cameraExecutor,
                            dispatcher
                        )
                    }
                    12 -> {
                        // Creates an empty RequestListeners with no dependencies.
                        return RequestListeners()
                    }
                    13 -> {
                        // The EV control delegates to the compat from binding 14.
                        return EvCompControl(component.evCompCompat.get() as EvCompCompat?)
                    }
                    14 -> {
                        // Builds the compat from properties, threads and the request listeners.
                        return EvCompCompat(
                                component.cameraProperties.get() as CameraProperties?,
                                component.threads.get() as UseCaseThreads?,
                                component.requestListeners.get() as RequestListeners?
                        )
                    }
                    15 -> {
                        val cameraProperties = component.cameraProperties.get() as CameraProperties?
                        val autoFlashControl = component.autoFlashControl.get() as AutoFlashControl?
                        val threads = component.threads.get() as UseCaseThreads?
                        val torchControl = component.torchControl.get() as TorchControl?
                        val cameraQuirks = component.cameraQuirks.get() as CameraQuirks
                        // Only the per-camera quirk set is consulted here, unlike binding 6 which
                        // also checks the device-wide quirk.
                        val torchMode = if (cameraQuirks.quirks().contains(TorchFlashRequiredFor3aUpdateQuirk::class.java)) {
                            Workarounds.TORCH_FLASH_REQUIRED
                        } else {
                            Workarounds.TORCH_FLASH_DEFAULT
                        }
                        // The flash control depends on the torch control, so resolving it resolves
                        // binding 16 as well.
                        return FlashControl(
                                cameraProperties,
                                autoFlashControl,
                                threads,
                                torchControl,
                                torchMode
                        )
                    }
                    16 -> {
                        // The torch control shares the auto-flash control and threads with the
                        // flash control.
                        return TorchControl(
                                component.cameraProperties.get() as CameraProperties?,
                                component.autoFlashControl.get() as AutoFlashControl?,
                                component.threads.get() as UseCaseThreads?
                        )
                    }
                    17 -> {
                        val cameraProperties = component.cameraProperties.get() as CameraProperties?
                        val cameraQuirks = component.cameraQuirks.get() as CameraQuirks
                        // A camera reporting AfRegionFlipHorizontallyQuirk gets AF_REGION_FLIPPED;
                        // all others get the default.
                        val afMode = if (cameraQuirks.quirks().contains(AfRegionFlipHorizontallyQuirk::class.java)) {
                            Workarounds.AF_REGION_FLIPPED
                        } else {
                            Workarounds.AF_REGION_DEFAULT
                        }
                        val autoFlashControl = component.autoFlashControl.get() as AutoFlashControl?
                        val threads = component.threads.get() as UseCaseThreads?
                        val zoomCompat = component.zoomCompat()
                        return FocusMeteringControl(
                                cameraProperties,
                                afMode,
                                autoFlashControl,
                                threads,
                                zoomCompat
                        )
                    }
                    18 -> {
                        // The capture control reuses the flash control from binding 15.
                        return CaptureControl(
                                component.flashControl.get() as FlashControl?,
                                component.threads.get() as UseCaseThreads?
                        )
                    }
                    19 -> {
                        // Creates a SessionControl with no dependencies.
                        return SessionControl()
                    }
                    20 -> {
                        // Shares the same zoomCompat() source as focus metering.
                        return ZoomControl(component.zoomCompat())
                    }
                    21 -> {
                        // Requests are submitted through the capture compat from binding 22, on
                        // the use-case threads, notifying the request listeners.
                        return RequestSubmitter(
                                component.captureCompat.get() as CaptureCompat?,
                                component.threads.get() as UseCaseThreads?,
                                component.requestListeners.get() as RequestListeners?
                        )
                    }
                    22 -> {
                        // Creates a CaptureCompat with no dependencies.
                        return CaptureCompat()
                    }
                    23 -> {
                        // Creates a CallbackRegistry with no dependencies.
                        return CallbackRegistry()
                    }
                    24 -> {
                        // The info adapter reads the component's own binding field, while binding
                        // 30 takes its Binding from the module bundle.
                        val cameraProperties = component.cameraProperties.get() as CameraProperties?
                        val cameraConfig: CameraConfig = component.cameraConfig!!
                        val callbackRegistry = component.callbackRegistry.get() as CallbackRegistry?
                        val controlSet = component.controlSet.get() as ControlSet?
                        val stateHolder = component.stateHolder.get() as CameraStateHolder?
                        val focusMeteringControl = component.focusMeteringControl.get() as FocusMeteringControl?
                        val cameraQuirks = component.cameraQuirks.get() as CameraQuirks?
                        val coreState = component.coreState.get() as CoreState?
                        val streamConfigCompat = component.streamConfigCompat.get() as StreamConfigCompat?
                        val metadataHolder = component.metadataHolder.get() as MetadataHolder?
                        val binding = component.binding
                        return CameraInfoAdapter(
                                cameraProperties,
                                cameraConfig,
                                callbackRegistry,
                                controlSet,
                                stateHolder,
                                focusMeteringControl,
                                cameraQuirks,
                                coreState,
                                streamConfigCompat,
                                metadataHolder,
                                binding
                        )
                    }
                    25 -> {
                        val zoomControl = component.zoomControl.get() as ZoomControl?
                        val evCompControl = component.evCompControl.get() as EvCompControl?
                        val torchControl = component.torchControl.get() as TorchControl?
                        val lowLightBoostControl = component.lowLightBoostControl.get() as LowLightBoostControl?
                        return ControlSet()
                    }
                    26 -> {
                        // Creates an empty CameraStateHolder with no dependencies.
                        return CameraStateHolder()
                    }
                    27 -> {
                        val cameraIdString = component.cameraIdString.get() as String?
                        val cameraQuirks = component.cameraQuirks.get() as CameraQuirks
                        // The quirk set is the same one the control bindings consult.
                        val quirkSet = cameraQuirks.quirks()
                        return CameraQuirkInfo(
                                cameraIdString,
                                quirkSet
                        )
                    }
                    28 -> {
                        // Returns the configured camera id itself as this binding's value;
                        // Checks.checkProvided rejects a null id.
                        val cameraConfig: CameraConfig = component.cameraConfig!!
                        val cameraId: Any? = cameraConfig.cameraId
                        Checks.checkProvided(cameraId)
                        return cameraId
                    }
                    29 -> {
                        // The holder gets a loader from the module itself rather than from the
                        // component's metadata provider.
                        return MetadataHolder(
                                module.metadataLoader()
                        )
                    }
                    30 -> {
                        val stateHolder = component.stateHolder.get() as CameraStateHolder?
                        val requestListeners = component.requestListeners.get() as RequestListeners?
                        val cameraConfig: CameraConfig = component.cameraConfig!!
                        val cameraQuirks = component.cameraQuirks.get() as CameraQuirks?
                        val stateAdapter = component.stateAdapter.get() as CameraStateAdapter?
                        val captureWorkarounds = component.captureWorkarounds()
                        val metadata = component.metadata.get() as Metadata?
                        val bundle = module.bundle
                        val sessionOptions = bundle.sixth as SessionOptions?
                        val binding = bundle.fourth as Binding?
                        Checks.checkProvided(binding)
                        return CapturePipeline(
                                stateHolder,
                                requestListeners,
                                cameraConfig,
                                cameraQuirks,
                                stateAdapter,
                                captureWorkarounds,
                                metadata,
                                sessionOptions,
                                binding
                        )
                    }
                    31 -> {
                        // The control adapter gathers every control plus the manager, submitter
                        // and threads, so resolving it resolves most of the use-case graph.
                        return CameraControlAdapter(
                                component.cameraProperties.get() as CameraProperties?,
                                component.evCompControl.get() as EvCompControl?,
                                component.flashControl.get() as FlashControl?,
                                component.focusMeteringControl.get() as FocusMeteringControl?,
                                component.captureControl.get() as CaptureControl?,
                                component.torchControl.get() as TorchControl?,
                                component.lowLightBoostControl.get() as LowLightBoostControl?,
                                component.zoomControl.get() as ZoomControl?,
                                component.stateAdapter.get() as CameraStateAdapter?,
                                component.requestSubmitter.get() as RequestSubmitter?,
                                component.useCaseManager.get() as UseCaseManager?,
                                component.threads.get() as UseCaseThreads?,
                                component.sessionControl.get() as SessionControl?
                        )
                    }
                    else -> {
                        // An index outside 0 to 31 throws with the index.
                        throw AssertionError(count)
                    }
                }
                // Only bindings 4 and 9 can reach this line, when their load fails or metadata is
                // missing, so their value is null.
                return null
            }
        }
    }

    override fun toString(): String {
        // Only kinds 2, 4 and 5 have a custom form; every other kind falls back to
        // Object.toString.
        when (kind) {
            2 -> {
                // Kind 2 renders the descriptor path.
                return normalizeNameHash()
            }
            4 -> {
                val protocol: HttpVersion = payload as HttpVersion
                val code: Int = count
                val message: String? = extra as String?

                val result: StringBuilder = StringBuilder()
                // Only HTTP_1_0 prints as 1.0; any other HttpVersion prints as HTTP/1.1. A holder
                // parsed from an ICY line prints as HTTP/1.0, since parsing keeps the default
                // protocol.
                result.append(if (protocol == HttpVersion.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1").append(' ').append(code)
                // A null message drops the trailing space, but a parsed line without text has
                // message "" and still gets one. Example: parsing "HTTP/1.1 204" and printing
                // gives "HTTP/1.1 204 " with a space at the end.
                if (message != null)
                    result.append(' ').append(message)
                return result.toString()
            }
            5 -> {
                // scheme://host[:port], IPv6 hosts bracketed, default ports left out
                val scheme = payload as String
                val host = extra as String
                val port = count

                val builder: StringBuilder = StringBuilder()
                builder.append(scheme)
                builder.append("://")
                // Any colon in the host is taken as an IPv6 literal and bracketed. Example: host
                // ::1 gives "[::1]".
                if (host.indexOf(':') != -1) {
                    builder.append('[')
                    builder.append(host)
                    builder.append(']')
                } else {
                    builder.append(host)
                }
                // -1 means no explicit port, and the scheme default is used instead: 80 for http,
                // 443 for https, -1 for anything else.
                val effectivePort: Int = if (port != -1) port else if (scheme == "http") 80 else if (scheme == "https") 443 else -1
                val defaultPort: Int = if (scheme == "http") 80 else if (scheme == "https") 443 else -1
                if (effectivePort != defaultPort) {
                    builder.append(':')
                    builder.append(effectivePort)
                }
                return builder.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Holds the parser that builds kind-4 holders from raw status lines.
     */
    companion object {
        // kind=4
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(line: String): ComponentHolder {
            // HTTP_1_0 is the starting value and also the result for ICY lines.
            var protocol: HttpVersion = HttpVersion.HTTP_1_0
            val codeStart: Int
            // An HTTP line is laid out as "HTTP/1.x" in positions 0 to 7, a space at 8 and the
            // three-digit code at 9 to 11.
            if (line.startsWith("HTTP/1.")) {
                codeStart = 9
                // The prefix only guarantees 7 characters, so the length check must come before
                // reading position 8.
                if (line.length < 9 || line[8] != ' ') {
                    throw ProtocolException("Unexpected status line: " + line)
                }
                // Subtracting '0' turns the minor-version character into its digit value; anything
                // other than 0 or 1, including a non-digit, is rejected below.
                val minorVersion: Int = line[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: " + line)
                    }
                    protocol = HttpVersion.HTTP_1_1
                }
            } else {
                // An "ICY " line puts the code right after the 4-character prefix. Example: "ICY
                // 200 OK" gives code 200, protocol HTTP_1_0 and message "OK".
                if (!line.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: " + line)
                }
                codeStart = 4
            }
            // The code is always exactly three characters, so codeEnd is 12 for HTTP lines and 7
            // for ICY lines.
            val codeEnd = codeStart + 3
            if (line.length < codeEnd) {
                throw ProtocolException("Unexpected status line: " + line)
            }
            val code: Int
            try {
                code = line.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                // A non-numeric code is reported with the same message as every other format
                // error.
                throw ProtocolException("Unexpected status line: " + line)
            }
            val message: String
            if (line.length > codeEnd) {
                // Text after the code must be separated by a space; a fourth code digit, as in
                // "HTTP/1.1 2000", is rejected.
                if (line[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: " + line)
                }
                // codeStart + 4 skips the code and its space. Example: "HTTP/1.1 404 Not Found"
                // gives code 404 and message "Not Found".
                message = line.substring(codeStart + 4)
            } else {
                // A line that ends right after the code gets an empty message, never null.
                message = ""
            }
            return ComponentHolder(protocol, code, message)
        }
    }

}
