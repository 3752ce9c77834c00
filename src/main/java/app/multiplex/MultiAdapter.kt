/*
 * Wraps one `target` object and exposes it through many callback interfaces, so a single class
 * serves menu popups and toolbars, camera preview surface requests, image planes, content info,
 * recaptcha task chaining, permission results, Firestore value conversion and outbound stream
 * headers. The constructors set `kind` and `target`. Each method then casts `target` to the type
 * it needs, so an instance only works for the methods that match the object it was built with.
 * `onMenuClosed`, `onMenuItemSelected` and `toString` also branch on `kind`, which lets one
 * instance type act as several different menu callbacks.
 */
package app.multiplex

import accessibility.NodeInfo
import accessibility.NodeProvider

import actionbar.ToolbarItemRelay

import android.content.ClipData
import android.media.Image
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.util.Rational
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Window

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.fragment.app.e0_2
import androidx.fragment.app.i0_2
import androidx.fragment.app.l0_2

import appcompat.CompatDelegate
import appcompat.ToolbarActionHost

import atomic.AtomicState

import auth.AuthException

import camera.ClosableImage
import camera.EnumIndex
import camera.FormatLogger
import camera.PendingSurface
import camera.PlaneSource
import camera.SurfaceCallback

import clients.AdRequestBuilder
import clients.RecaptchaSource

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.common.internal.j0_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.firestore.FirebaseFirestore

import content.ContentInfoSource

import creation.ConcurrentSequencer
import creation.CreationState

import deferred.DeferredValue

import encoding.ByteEncoding

import events.SuccessCallback

import executors.ContextExecutors

import futures.FailureCallback

import handlers.DeferredHandler

import inject.DelegateProvider
import inject.InstanceProvider

import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import logging.Logger

import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.PopupEntry
import menu.PresenterCallback

import metadata.Headers

import model.DatabaseRef
import model.DocKey
import model.PathParser
import model.Values

import preconditions.Checks

import preview.PreviewImpl
import preview.StreamStateObserver
import preview.SurfaceImpl
import preview.SurfaceListener
import preview.TextureImpl

import proto.ProtoValue

import provided.ProvidedHolder
import provided.ProvidedValue

import services.ServiceClient
import services.ServiceStub
import services.ToolbarMenuListener

import support.ValueSupport

import tasks.RequestCallback
import tasks.RequestHandler
import tasks.TaskRunnable

import text.Names

import time.TimePoint

import trace.Tracer

import transport.OutboundStream
import transport.StreamState

import util.SharedUtils

import values.BlobValue
import values.DocumentRef
import values.GeoPointValue
import values.VectorValue

import widget.HoverListener

open class MultiAdapter : androidx.activity.result.b_2, RequestCallback, MenuCallback, PlaneSource,
    com.google.android.gms.common.internal.e, ContentInfoSource, PresenterCallback, SurfaceCallback,
    FailureCallback, SuccessCallback, Continuation<Any?, Any?>, HoverListener,
    com.google.android.gms.common.api.internal.t_2, InstanceProvider {

    /**
     * Selects the branch in `onMenuClosed`, `onMenuItemSelected` and `toString`. For example, 13
     * means a `ContentInfo` target and 15 a `ToolbarActionHost` target.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the wrapped object; it is mutable so that `takeStream` can hand its stream off and
     * clear it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds the target from the id. Id 5 gives an `AdRequestBuilder` with a fixed test device id
     * already added, which `addAdMobExtras` may later remove. Id 18 gives a `NodeProvider` bound
     * to this instance. Any other id, such as 0, gives an empty `HashSet`.
     */
    constructor(id: Int) {
        this.kind = id
        target = when (id) {
            5 -> AdRequestBuilder().apply { testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB") }
            18 -> NodeProvider(this)
            else -> java.util.HashSet<Any?>()
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the action as the target so that `then` can run it on the recaptcha client. The
     * source is only null-checked and is not kept.
     */
    constructor(p: RecaptchaSource, any: RecaptchaAction) {
        kind = 23
        target = any
        Objects.requireNonNull(p)
    }

    /**
     * Starts the target as an atomic holding `PENDING`; `markCreated` later swaps the value in
     * this holder.
     */
    constructor(sequencer: ConcurrentSequencer) {
        kind = 1
        target = SharedUtils.atomicOf(CreationState.PENDING)
    }

    /**
     * Sets up an empty reference first, then registers a `DeferredHandler` built from this
     * instance and 2, so the reference exists before any callback can reach it.
     */
    constructor(provider: DeferredValue) {
        kind = 2
        target = AtomicReference<Any?>()
        provider.whenAvailable(DeferredHandler(this, 2))
    }

    constructor(info: ContentInfo) {
        kind = 13
        target = info
    }

    private fun ignoreMenu(menu: MenuModel) {}

    /**
     * Builds the request path as "/" plus the full method name. With a payload, the stream
     * switches to GET and the path gains "?" and the encoded bytes, so "/svc/Call" becomes
     * "/svc/Call?<encoded>". `streamReady` runs under the state lock. If the body throws, any
     * failure from the trailing check is attached as suppressed, and the original exception is
     * rethrown.
     */
    fun writeHeaders(headers: Headers?, payload: ByteArray?) {
        Tracer.start()
        try {
            val stream = target as OutboundStream
            var path = "/" + (stream.method.fullMethodName as String)
            if (payload != null) {
                stream.useGet = true
                path = path + "?" + ByteEncoding.instance.encode(payload)
            }
            synchronized(stream.state.lock) {
                StreamState.streamReady(stream.state, headers, path)
            }
        } catch (failure: Throwable) {
            try {
                Objects.requireNonNull(Tracer.noopTask)
            } catch (suppressed: Throwable) {
                failure.addSuppressed(suppressed)
            }
            throw failure
        }
        // Tracer.noopTask must be set when the trace ends.
        Objects.requireNonNull(Tracer.noopTask)
    }

    // Always fails before it can suspend.
    suspend fun awaitPending() {
        throw NullPointerException()
    }

    /**
     * `getAndSet` always stores `CREATED`. Only a previous value of `CREATING` leads to the throw,
     * so `PENDING` or an already set `CREATED` passes quietly.
     */
    fun markCreated() {
        val state = target as AtomicState
        if (AtomicState.updater.getAndSet(state, CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Fills the parcel from `zaa` with the target data through `zac.zab` and passes it to `zad`
     * with code 1. The source gets a null result only after `zad` returns, so a throw at any step
     * leaves the source unset.
     */
    override fun accept(o: Any?, o1: Any?) {
        val source = o1 as TaskCompletionSource<Any?>
        val service: zaa = (o as ServiceClient).getService() as ServiceStub
        val data = target as com.google.android.gms.common.internal.w_2
        val parcel: Parcel = service.zaa()
        zac.zab(parcel, data)
        service.zad(1, parcel)
        source.setResult(null)
    }

    /**
     * Wraps the delegate's current value in a new `ProvidedHolder` on each call.
     */
    override fun get(): Any? {
        val value = (target as DelegateProvider).get() as ProvidedValue
        return ProvidedHolder(value)
    }

    /**
     * Clears every pending callback on the handler, because a null token matches all of them, and
     * then looks for `menu` among the showing popups. If it is not found, nothing is scheduled.
     * Otherwise the following entry is passed on: with [A, B] showing, A yields B and B yields
     * null. The runnable is posted 200 ms ahead with `menu` as its token, so `cancelMenuCallbacks`
     * can remove it.
     */
    override fun scheduleMenuShow(menu: MenuModel, item: MenuEntry) {
        val overflowPopup = (target as CascadingPopup)
        val costViewHeight = overflowPopup.handler
        costViewHeight.removeCallbacksAndMessages(null)
        val listView = overflowPopup.showingMenus
        var menuIndex = -1
        for (k in 0 until listView.size) {
            if (menu === (listView[k] as PopupEntry).menu) {
                menuIndex = k
                break
            }
        }
        if (menuIndex == -1) return
        val nextIndex = menuIndex + 1
        val nextInfo = if (nextIndex < listView.size) listView[nextIndex] as PopupEntry else null
        costViewHeight.postAtTime(
                TaskRunnable(this, nextInfo, item, menu, 14, false),
                menu,
                SystemClock.uptimeMillis() + SUBMENU_TIMEOUT_MS
        )
    }

    override fun contentInfo(): ContentInfo? {
        return target as ContentInfo?
    }

    override fun onMenuChanged(menu: MenuModel, inclOverflow: Boolean) {
        (target as CompatDelegate).closeActionMenu(menu)
    }

    /**
     * On success, runs the stored action on the resolved client. On failure, an `AuthException` is
     * logged at INFO when that level is loggable and turned into a completed task holding an empty
     * string, so config fetch errors do not fail the chain. Any other exception becomes a failed
     * task.
     */
    override fun then(task: Task<Any?>): Any? {
        return if (task.isSuccessful) {
            val client = task.result as RecaptchaTasksClient
            client.executeTask(target as RecaptchaAction)
        } else {
            val exception = task.exception
            j0_2.h(exception)
            if (exception is AuthException) {
                if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
                }
                return Tasks.forResult<String>("")
            }
            Tasks.forException<Any?>(exception!!)
        }
    }

    /**
     * Removes only the callbacks posted with this menu as token, which are the delayed shows
     * queued by `scheduleMenuShow`.
     */
    override fun cancelMenuCallbacks(x: MenuModel, y: MenuItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(x)
    }

    /**
     * Stores the extras under the `AdMobAdapter` class name. When "_emulatorLiveAds" is true, it
     * removes the test device id that the id-5 constructor added.
     */
    fun addAdMobExtras(extras: Bundle) {
        val builder = (target as AdRequestBuilder)
        builder.extras.putBundle(AdMobAdapter::class.java.name, extras)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && extras.getBoolean("_emulatorLiveAds")) { builder.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB") }
    }

    /**
     * Kind 8 ignores the close. Kind 15 reports the panel closed with feature 108 when the
     * toolbar's `o()` is true. Otherwise it calls `onMenuOpened` only if `onPreparePanel` for the
     * options panel accepts the menu. Any other kind forwards to the `ActionMenuView` listener
     * `u0` when it is set.
     */
    override fun onMenuClosed(menu: MenuModel) {
        when (kind) {
            8 -> {
            }
            15 -> {
                val host = target as ToolbarActionHost
                val targetWindowCallback = host.windowCallback
                if (host.decorToolbar.toolbar.o()) {
                    targetWindowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu)
                } else if (targetWindowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    targetWindowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, menu)
                }
            }
            else -> {
                val element = (target as ActionMenuView).u0
                element?.onMenuClosed(menu)
            }
        }
    }

    /**
     * Kind 8 returns the negation of the listener's answer, or false when `f` is null. Kind 15
     * always returns false. Other kinds return true as soon as any entry in the toolbar's `F0.c`
     * list reports `a.o()`. Failing that, they ask the window callback of the `H0` relay's owner
     * with feature 0, and return false when `H0` or `z0` is null.
     */
    override fun onMenuItemSelected(x: MenuModel, y: MenuItem): Boolean {
        return when (kind) {
            8 -> {
                val menu = (target as BottomNavigationView).f ?: return false
                !menu.onItemSelected(y)
            }
            15 -> {
                return false
            }
            else -> {
                val mMenu = (target as ActionMenuView).z0
                return if (mMenu != null) {
                    val toolbar = (mMenu as ToolbarMenuListener).host as Toolbar
                    var result = false
                    for (m in (toolbar.F0.c as CopyOnWriteArrayList<*>)) {
                        if ((m as e0_2).a.o()) {
                            result = true
                            break
                        }
                    }
                    if (!result) {
                        val listener = toolbar.H0
                        result = if (listener != null) {
                            ((listener as ToolbarItemRelay).owner as ToolbarActionHost).windowCallback.onMenuItemSelected(0, y)
                        } else {
                            false
                        }
                    }
                    result
                } else {
                    false
                }
            }
        }
    }

    /**
     * Returns true even when the window has no callback, so opening is never vetoed here.
     */
    override fun onMenuOpened(p0: MenuModel): Boolean {
        val callback = (target as CompatDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, p0)
        }
        return true
    }

    override fun clip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun flags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * The plane accessors expect an `Image.Plane` target and read its fields on each call.
     */
    override fun rowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    /**
     * Hands the stream to the caller and clears the target, so a second call returns null and the
     * caller owns the closing.
     */
    fun takeStream(): InputStream? {
        val stream = target as InputStream?
        target = null
        return stream
    }

    override fun pixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    /**
     * Closes the image whether or not `e` is set; the throwable itself is ignored.
     */
    override fun closeResource(e: Throwable?) {
        (target as ClosableImage).close()
    }

    override fun onSuccess(result: Any?) {
        // Nothing to do on success.
    }

    override fun buffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    /**
     * Passes all five arguments to the handler unchanged.
     */
    override fun onRequestResult(s: String?, i: Int, e: Throwable?, b: ByteArray?, m: Map<String?, String?>?) {
        (target as RequestHandler).handleResponse(s, i, e, b, m)
    }

    /**
     * Converts each granted flag to 0 and each denied flag to -1, keeping the map's iteration
     * order for both keys and values, so {CAMERA=true, MIC=false} yields [0, -1]. The entry is
     * taken with `pollFirst` before the fragment lookup, so a result for an unknown fragment still
     * consumes it. Otherwise the entry's `b`, the names and the results go to
     * `onRequestPermissionsResult`.
     */
    override fun l(result: Any?) {
        val permissions = result as Map<*, *>
        val manager = target as l0_2
        val names = (permissions.keys as Collection<String>).toTypedArray()
        val grants = ArrayList<Any?>(permissions.values)
        val results = IntArray(grants.size)
        for (i in 0 until grants.size) {
            results[i] = if (grants[i] as Boolean) 0 else -1
        }
        val request = manager.C.pollFirst() as i0_2?
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = request.a
        val fragment = manager.c.m(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.onRequestPermissionsResult(request.b, names, results)
    }

    /**
     * Off the main thread, this reposts itself to the view's main executor and returns, so
     * everything below runs only on the main thread. The crop rect is assigned under the lock of
     * `g0`, so other holders of that lock never see a half-done update.
     */
    override fun onSurfaceRequested(request: PendingSurface) {
        if (!SharedUtils.isMainThread()) {
            // Handle the request on the main thread instead.
            ContextExecutors.mainExecutor((target as PreviewView).context)
                .execute(androidx.camera.lifecycle.b_2(3, this, request))
            return
        }
        Logger.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        val previewView = target as PreviewView
        previewView.h0 = camera.info()
        val transformation = previewView.g0
        val rect = camera.info().sensorRect()
        Rational(rect.width(), rect.height())
        synchronized(transformation) {
            transformation.cropRect = rect
        }
        request.setListener(ContextExecutors.mainExecutor(previewView.context), SurfaceListener(this, camera, request, 0))
        val implementation = previewView.b
        val mode = previewView.a_3
        // The implementation is replaced when the current one is not a `SurfaceImpl` or when
        // `PreviewView.b(request, mode)` is true. A `TextureImpl` is chosen when that check is
        // true, otherwise a `SurfaceImpl`. An existing `SurfaceImpl` with the check false is kept,
        // while a `TextureImpl` with the check false is replaced by a `SurfaceImpl`.
        if (implementation !is SurfaceImpl || PreviewView.b(request, mode)) {
            val newImplementation: PreviewImpl
            if (PreviewView.b(request, previewView.a_3)) {
                val textureImpl = TextureImpl(previewView, previewView.d)
                newImplementation = textureImpl
                textureImpl.released = false
                textureImpl.pendingRef = AtomicReference()
            } else {
                newImplementation = SurfaceImpl(previewView, previewView.d)
            }
            previewView.b = newImplementation
        }
        // The observer is built only after `b` is final for this request, so it watches the
        // implementation that `attach` uses below.
        val observer = StreamStateObserver(camera.info(), previewView.f, previewView.b)
        previewView.f0.set(observer)
        camera.stateSource().addObserver(ContextExecutors.mainExecutor(previewView.context), observer)
        previewView.b.attach(request, SurfaceListener(this, observer, camera))
        // The view is added only when it is not already a child, because adding a view that
        // already has a parent throws.
        if (previewView.indexOfChild(previewView.c) == -1) {
            previewView.addView(previewView.c)
        }
    }

    /**
     * Converts by type order. Integers take precedence over doubles for numbers. A server
     * timestamp maps to either its local write time or, recursively, its previous value, depending
     * on the `EnumIndex` lookup. Arrays and maps recurse, so a nested array or map is converted
     * all the way down.
     */
    fun convertValue(value: ProtoValue): Any? {
        return when (Values.typeOrder(value)) {
            0 -> null

            2 -> value.booleanValue()

            3, 4 -> {
                if (value.hasIntegerValue()) {
                    value.integerValue()
                } else {
                    value.doubleValue()
                }
            }

            5 -> {
                val timestamp = value.timestampValue()
                TimePoint(timestamp.x(), timestamp.w())
            }

            6 -> when (EnumIndex.indexOf(com.google.common.util.concurrent.b1_2.a)) {
                1 -> {
                    val serverTimestamp = ValueSupport.localWriteTime(value)
                    TimePoint(serverTimestamp.x(), serverTimestamp.w())
                }
                2 -> {
                    val previous = ValueSupport.previousValue(value)
                    if (previous != null) convertValue(previous) else null
                }
                else -> null
            }

            7 -> value.stringValue()

            8 -> {
                val blob = value.bytesValue()
                Checks.checkNotNull(blob, "Provided ByteString must not be null.")
                BlobValue(blob)
            }

            // The resource name must have more than 3 segments, in the form
            // projects/{p}/databases/{d}/..., so "projects/p1/databases/d1/documents/c/x" yields
            // project p1 and database d1. A different database from the instance's own only logs a
            // warning, and the reference is still bound to this target instance.
            10 -> {
                val firestore = target as FirebaseFirestore
                val resourceName = PathParser.parse(value.referenceValue())
                ValueSupport.hardAssert(
                        resourceName.segments.size > 3 && resourceName.segment(0) == "projects" && resourceName.segment(2) == "databases",
                        "Tried to parse an invalid resource name: %s", resourceName)
                val projectId = resourceName.segment(1)
                val databaseId = resourceName.segment(3)
                val resourceProject = DatabaseRef(projectId, databaseId)
                val documentKey = DocKey.fromName(value.referenceValue())
                val firestoreProject = firestore.c
                if (resourceProject != firestoreProject) {
                    FormatLogger.log(2, "DocumentSnapshot",
                            "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                            documentKey.path, projectId, databaseId,
                            firestoreProject.projectId, firestoreProject.databaseId)
                }
                DocumentRef(documentKey, firestore)
            }

            13 -> GeoPointValue(value.geoPointValue().latitude(), value.geoPointValue().longitude())

            15 -> {
                val arrayValue = value.arrayValue()
                val result = ArrayList<Any?>(arrayValue.count())
                for (arrayElement in arrayValue.values()) {
                    result.add(convertValue(arrayElement as ProtoValue))
                }
                result
            }

            // Reads the "value" field of the map as an array and copies each element's double into
            // the vector.
            16 -> {
                val doubleList = (value.mapValue().fields()["value"] as ProtoValue).arrayValue().values()
                val result = DoubleArray(doubleList.size)
                for (i in doubleList.indices) {
                    result[i] = (doubleList[i] as ProtoValue).doubleValue()
                }
                VectorValue(result)
            }

            17 -> convertMap(value.mapValue().fields())

            else -> {
                ValueSupport.fail("Unknown value type: " + Names.describe(value.valueTypeCase()))
                throw NullPointerException()
            }
        }
    }

    /**
     * Returns a new map on each call; each entry is converted with `convertValue`, so nested maps
     * are converted recursively.
     */
    fun convertMap(values: Map<String, ProtoValue>): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        for (entry in values.entries) {
            result[entry.key] = convertValue(entry.value)
        }
        return result
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun findFocusedNode(focus: Int): NodeInfo? {
        return null
    }

    fun performNodeAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Only kind 13 renders the wrapped content info; every other kind uses the default string.
     */
    override fun toString(): String {
        when (kind) {
            13 -> {
                return "ContentInfoCompat{" + contentInfo() + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiAdapter? = null

        /**
         * The feature id passed to window callbacks for the support action bar panel.
         */
        private const val FEATURE_SUPPORT_ACTION_BAR = 108
        /**
         * The delay before a queued submenu show runs after `scheduleMenuShow`.
         */
        private const val SUBMENU_TIMEOUT_MS = 200L
    }

}
