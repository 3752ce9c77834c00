/*
 * Adapts one object to many callback, listener and builder interfaces, so a single class can stand
 * in wherever any of them is expected. Each constructor stores a target object and an integer
 * kind, and each method casts target to the one type it works on. A method is therefore only
 * usable on an instance built with a matching target. The kind value picks the branch in the int
 * constructor, onError, onSuccess and logInternalEvent. No state is shared between instances, and
 * nothing here needs calls in a set order beyond what each target requires.
 */
package app.callbacks

import accessibility.ViewCommand

import ads.AdSession

import analytics.AnalyticsClient
import analytics.AnalyticsComponent
import analytics.AnalyticsFlags
import analytics.AnalyticsService
import analytics.ConsentState
import analytics.ConsentStates
import analytics.EventSink
import analytics.LogBridge
import analytics.LogEventTask
import analytics.LogWriter

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View

import androidx.activity.result.b_2
import androidx.fragment.app.i0_2
import androidx.fragment.app.l0_2
import androidx.fragment.app.w_2

import camerautil.CameraChecks

import com.google.android.gms.internal.ads.zzfru
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.util.concurrent.ListenableFuture

import compat.PlatformContent

import concurrent.FutureAdapter

import config.AnalysisCaseConfig
import config.CameraDescription
import config.CaptureKind
import config.CaseConfig
import config.ConfigBuilder
import config.ConfigSnapshot
import config.EditableConfig
import config.LatchedTask
import config.ProviderEntry

import content.ContentBuilder
import content.ContentData

import deferred.Deferred

import errors.UnexpectedStateException

import events.EventReceiver

import feature.Feature

import featuretype.ModeFeature

import futures.FutureListener
import futures.ImmediateFutures

import group.FeatureCombination
import group.UseCaseLabel

import handlers.Handlers

import lifecycle.CameraProvider
import lifecycle.ProviderTask
import lifecycle.Registration

import listeners.MeasurementListener

import logging.Logger

import recaptcha.RecaptchaCall

import resolution.FeatureConflict
import resolution.Resolved
import resolution.ResolutionResult
import resolution.Unresolved

import session.ListenerHolder
import session.SessionConfig

import store.Store

import targets.ConfigException
import targets.TargetOptions

import tasks.CallbackTask

import threads.Threads

import toggles.ToggleController
import toggles.ToggleListener

import usecase.AnalysisUseCase
import usecase.CameraSystem
import usecase.CameraUseCase
import usecase.CaptureUseCase
import usecase.PreviewUseCase
import usecase.States

import widget.ItemCallback
import widget.MenuCallback

import work.PendingWork

import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
class MultiCallback : FutureListener<Any?>, b_2, zzr, ToggleListener, ContentBuilder, MenuCallback, ItemCallback,
        ConfigBuilder, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, zzfru, Continuation<Any?, Any?>,
        ViewCommand {
    /**
     * The one object every method works on, exposed as a plain Java field. A method whose cast
     * does not match the stored object throws a ClassCastException at that cast instead of doing
     * its work.
     */
    @JvmField var target: Any? = null
    /**
     * Set by every constructor; later read by onError, onSuccess and logInternalEvent to choose a
     * branch, and by the int constructor to decide what target becomes.
     */
    var kind: Int = 0

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Keeps the receiver as target with kind 17, then passes a MeasurementListener wrapping this
     * instance to sdk.a.zzf, so registration happens as a side effect of construction.
     */
    constructor(sdk: AppMeasurementSdk, receiver: EventReceiver) {
        target = receiver
        kind = 17
        val listener = MeasurementListener(this, 1)
        sdk.a.zzf(listener)
    }

    /**
     * Stores whatever d_2.m returns for the clip and flags. build, setUri, setFlags and setExtras
     * all cast target to ContentInfo.Builder, so they rely on that result being one.
     */
    constructor(clipData: ClipData, flags: Int) {
        target = com.google.android.gms.internal.ads.d_2.m(clipData, flags)
        kind = 18
    }

    /**
     * Starts with an empty AtomicReference as target, leaves kind at 0, and hands a CallbackTask
     * over this instance to deferred.whenAvailable.
     */
    constructor(deferred: Deferred) {
        target = AtomicReference<Any?>()
        kind = 0
        deferred.whenAvailable(CallbackTask(this, 1))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 16 stores the main-looper value from Handlers.forLooper. Kind 22 builds a fresh
        // analysis config. Kind 25 creates a one-count latch that onCanceled, onFailure or
        // onSuccess release. Every other kind except 27 gets a new Store.
        when (kind) {
            16 -> target = Handlers.forLooper(Looper.getMainLooper())
            22 -> applyAnalysisConfig(EditableConfig.create())
            25 -> target = CountDownLatch(1)
            // Kind 27 leaves target null until something assigns the public field.
            27 -> {}
            else -> target = Store()
        }
    }

    /**
     * Takes a caller-supplied config through the same checks and writes as kind 22; the caller's
     * object itself is modified.
     */
    constructor(config: EditableConfig) {
        applyAnalysisConfig(config)
    }

    /**
     * Forces the config to describe an analysis use case. It rejects a conflicting target class,
     * writes the capture kind and target class, and adds a name only when none exists. A generated
     * name is the canonical class name, a dash and a random UUID.
     */
    private fun applyAnalysisConfig(config: EditableConfig) {
        target = config
        kind = 22
        val targetClassOption = TargetOptions.TARGET_CLASS
        val existClass = config.retrieve(targetClassOption, null) as Class<*>?
        if (existClass != null && existClass != AnalysisUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $existClass")
        }
        config.insert(CaseConfig.CAPTURE_KIND, CaptureKind.IMAGE_ANALYSIS)
        config.insert(targetClassOption, AnalysisUseCase::class.java)
        val key = TargetOptions.TARGET_NAME
        // An existing name is kept, so running this twice on one config keeps the first generated
        // name.
        if (config.retrieve(key, null) == null) {
            val value = "${AnalysisUseCase::class.java.canonicalName}-${UUID.randomUUID()}"
            config.insert(key, value)
        }
    }

    /**
     * Returns false and leaves the view untouched when behavior.s rejects the child. Otherwise it
     * pushes the view a full width sideways, makes it fully transparent, and calls onDismiss on
     * behavior.b when that is non-null.
     */
    override fun perform(child: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        if (!behavior.s(child)) return false

        val isRtl = child.layoutDirection == 1
        val swipeDir = behavior.d
        // Value 0 moves left only in right-to-left layouts, value 1 moves left only in
        // left-to-right ones, and any other value always moves right. Example: width 300, value 1,
        // left-to-right gives an offset of -300.
        val locallyMirrored = when (swipeDir) {
            0 -> isRtl
            1 -> !isRtl
            else -> false
        }

        child.offsetLeftAndRight(if (locallyMirrored) -child.width else child.width)
        child.alpha = 0.0f

        behavior.b?.onDismiss(child)
        return true
    }

    override fun getMutableConfig(): EditableConfig {
        return target as EditableConfig
    }

    override fun build(): ContentData {
        // Builds the platform ContentInfo from the stored builder and wraps it twice before
        // returning.
        val editingCompat = PlatformContent((target as ContentInfo.Builder).build())
        return ContentData(editingCompat)
    }

    override fun getUseCaseConfig(): CaseConfig {
        // Needs target to be the EditableConfig stored by applyAnalysisConfig; the result wraps
        // ConfigSnapshot.of of that config.
        return AnalysisCaseConfig(ConfigSnapshot.of(target as EditableConfig))
    }

    override fun setUri(uri: Uri) {
        com.google.android.gms.internal.ads.d_2.x(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        com.google.android.gms.internal.ads.d_2.w(target as ContentInfo.Builder, flags)
    }

    /**
     * Searches include-or-exclude choices for each feature in priority order, depth first, and
     * returns the first group that passes every check. Example: features [A, B] try {A, B}, then
     * {A}, then {B}, then none. The search visits up to 2^n leaves for n features.
     */
    fun resolveFeatureGroup(sessionConfig: SessionConfig, features: ArrayList<Feature>, index: Int, selected: List<Feature>): ResolutionResult {
        if (index >= features.size) {
            // Set union, so a feature that is both a session feature and selected counts once.
            val resolvedFeatureGroup = (sessionConfig.features as Set<Feature>) + selected
            Logger.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = $resolvedFeatureGroup, useCases = ${sessionConfig.useCases}")
            // at most one feature of each type may be in the group
            val featureTypes = resolvedFeatureGroup.map { it.type }
            // Two features sharing a type make the group Unresolved before any camera query, even
            // if each would be supported alone.
            for (featureType in featureTypes.distinct()) {
                val featuresOfType = resolvedFeatureGroup.filter { it.type == featureType }
                if (featuresOfType.size > 1) {
                    return Unresolved.instance
                }
            }
            val cameraInfo = target as CameraDescription
            val featureCombination = FeatureCombination(resolvedFeatureGroup)
            // Each feature is checked on its own first; the whole combination is then checked by
            // CameraChecks.checkSupported.
            for (feature in resolvedFeatureGroup) {
                if (!feature.isSupportedBy(sessionConfig, cameraInfo)) {
                    Logger.debug("CameraInfoInternal", "$feature is not supported.")
                    return Unresolved.instance
                }
            }
            // Only IllegalArgumentException and ConfigException are turned into Unresolved; any
            // other exception leaves this method.
            try {
                CameraChecks.checkSupported(cameraInfo, sessionConfig, featureCombination)
            } catch (error: IllegalArgumentException) {
                if (Logger.isLoggable(3, "CameraInfoInternal")) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", error)
                }
                return Unresolved.instance
            } catch (error: ConfigException) {
                if (Logger.isLoggable(3, "CameraInfoInternal")) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", error)
                }
                return Unresolved.instance
            }
            return Resolved(FeatureCombination(resolvedFeatureGroup))
        }
        val nextIndex = index + 1
        // first try with the feature at this priority, then without it
        val result = resolveFeatureGroup(sessionConfig, features, nextIndex, selected + features[index])
        if (result is Resolved) {
            return result
        }
        return resolveFeatureGroup(sessionConfig, features, nextIndex, selected)
    }

    fun flushPending() {
        (target as w_2).d.M()
    }

    fun removeListener(listener: Registration) {
        // Retained registrations are never removed. Removal locks on the list object itself, so
        // code that changes that list must lock the same object to stay consistent.
        if (!listener.retained) {
            val holder = target as ListenerHolder
            synchronized(holder.listeners as ArrayList<Any?>) {
                (holder.listeners as ArrayList<Any?>).remove(listener)
            }
        }
    }

    fun updateFlag(isTrash: Boolean) {
        (target as ToggleController).store.setFlag((target as ToggleController).key, isTrash)
    }

    /**
     * Pairs this result with the entry polled from the front of target.C, so results match pending
     * entries first in, first out.
     */
    override fun l(result: Any?) {
        val activityResult = result as androidx.activity.result.a_2
        val pendingResult = (target as l0_2).C.pollFirst() as i0_2?

        if (pendingResult == null) {
            // An empty queue drops the result with only a warning.
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }

        val fragmentId = pendingResult.a
        val requestCode = pendingResult.b
        val fragment = (target as l0_2).c.m(fragmentId)

        // The entry is already removed here, so a result for an unknown fragment is lost rather
        // than retried.
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $fragmentId")
            return
        }

        fragment.u(requestCode, activityResult.a, activityResult.b)
    }

    override fun onError(e: Throwable) {
        // Only kind 1 reacts; every other kind ignores the error. Kind 1 runs a ProviderTask on
        // the main thread, shuts down the camera system and clears the provider's state.
        when (kind) {
            1 -> {
                val provider = target as CameraProvider
                val task = ProviderTask(provider, 5)
                // On the main thread the task runs directly. The latch goes to a LatchedTask
                // posted to the main looper, and waiting for it on that thread would block the
                // very looper that has to run it.
                if (Threads.isMainThread()) {
                    task.run()
                } else {
                    val latch = CountDownLatch(1)
                    CameraChecks.checkState("Unable to post to main thread", Handler(Looper.getMainLooper()).post(
                        LatchedTask(4, task, latch)
                    ))

                    try {
                        // Waits at most 30000 ms (30 s). A timeout throws IllegalStateException
                        // and an interrupt is rethrown as UnexpectedStateException; either way the
                        // rest of the teardown is skipped.
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (e: InterruptedException) {
                        throw UnexpectedStateException(e)
                    }
                }

                val resultFuture: ListenableFuture<*>
                val cameraXInternal = provider.cameraSystem as CameraSystem?
                if (cameraXInternal != null) {
                    // Drops this provider's registry entries before the shared system is shut
                    // down.
                    cameraXInternal.registry.entries.removeAll { (it as ProviderEntry).owner == provider }
                    val cameraSystem = provider.cameraSystem as CameraSystem
                    resultFuture = synchronized(cameraSystem.lock) {
                        // Pending callbacks tagged "retry_token" are removed first in every stage.
                        cameraSystem.handler.removeCallbacksAndMessages("retry_token")
                        // Stage 0 moves to state 5 and finishes at once with a null future. Stage
                        // 1 throws. Stages 2 and 3 move to state 5, stop the executor and create a
                        // new shutdown future. Any later stage returns the shutdownFuture already
                        // stored.
                        val stage = States.ordinal(cameraSystem.state)
                        if (stage == 0) {
                            cameraSystem.state = 5
                            ImmediateFutures.nullFuture
                        } else {
                            if (stage == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (stage == 2 || stage == 3) {
                                cameraSystem.state = 5
                                CameraSystem.shutdownExecutor(cameraSystem.executor)
                                cameraSystem.shutdownFuture = FutureAdapter.create(CallbackTask(cameraSystem, 9))
                            }
                            cameraSystem.shutdownFuture
                        }
                    }
                } else {
                    resultFuture = ImmediateFutures.nullFuture
                }
                // Clears the pending init, records the shutdown future and empties both caches
                // under the provider lock; reset runs after the lock is released.
                synchronized(provider.lock) {
                    provider.pendingInit = null
                    provider.shutdownFuture = resultFuture
                    (provider.cameraConfigs as HashMap<*, *>).clear()
                    (provider.openedIds as HashSet<*>).clear()
                }
                provider.reset(null, null)
            }
        }
    }

    fun flushIfChanged() {
        val capture = target as CaptureUseCase
        // getAndSet(null) takes the pending value and clears it in one step, so each value is
        // applied at most once. Example: pending 2 with current 2 applies nothing, but the pending
        // value is still cleared.
        synchronized(capture.pendingValue) {
            val dc = capture.pendingValue.getAndSet(null) as Int?
            if (dc != null && dc != capture.currentValue()) {
                capture.applyValue()
            }
        }
    }

    fun logInternalEvent(s1: String?, s2: String?, string: Bundle) {
        // Kind 7 treats a non-empty first argument as an error and otherwise logs the bundle as
        // event "_err" under origin "auto". Other kinds with an empty id log s2 as an error when a
        // service exists, or drop it when none does. With an id, a LogEventTask is posted to the
        // client's worker.
        when (kind) {
            7 -> {
                if (!TextUtils.isEmpty(s1)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                (target as EventSink).logEvent("auto", "_err", string)
            }
            else -> {
                val client = target as AnalyticsClient
                if (TextUtils.isEmpty(s1)) {
                    val service = client.service
                    if (service != null) {
                        val log = service.log
                        AnalyticsService.ensureInitialized(log)
                        log.error.logWithArg(s2, "AppId not known when logging event")
                    }
                } else {
                    client.worker().post(LogEventTask(this, s1, s2, string))
                }
            }
        }
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(p0: Any?) {
        when (kind) {
            1 -> {}
            24 -> (target as PendingWork).run()
            else -> (target as CountDownLatch).countDown()
        }
    }

    fun recordUrl(queryString: String?, arguments: Bundle) {
        // checkOnThread has to pass before anything is read, so this runs only on the scheduler's
        // thread.
        val service = target as AnalyticsService
        val scheduler = service.scheduler
        val storage = service.storage
        AnalyticsService.ensureInitialized(scheduler)
        scheduler.checkOnThread()

        if (service.isRecordingDisabled()) {
            return
        }
        // The path is joined with each bundle key as a query parameter. Example: path "a" with {x:
        // "1"} gives "a?x=1". An empty bundle yields null, and the method returns without storing
        // anything.
        val action = if (arguments.isEmpty) {
            null
        } else {
            val builder = Uri.Builder()
            builder.path(queryString)
            for (next2 in arguments.keySet()) {
                builder.appendQueryParameter(next2, arguments.getString(next2))
            }
            builder.build().toString()
        }
        if (TextUtils.isEmpty(action)) {
            return
        }
        AnalyticsService.ensureCreated(storage)
        // The URL and the time it was stored are written together; hasSession and isSessionExpired
        // read only that time.
        storage.storedUrl.set(action)
        storage.storedUrlTime.set(System.currentTimeMillis())
    }

    fun isSessionExpired(): Boolean {
        if (hasSession()) {
            val service = target as AnalyticsService
            val now = System.currentTimeMillis()
            val storage = service.storage
            AnalyticsService.ensureCreated(storage)
            // Elapsed milliseconds are compared directly with the configured maximum age. Example:
            // stored at 1000, now 5000, limit 3000 gives 4000 > 3000, so the session is expired.
            // Without a stored session the result is always false.
            if (now - storage.storedUrlTime.get() > service.config.getLong(null, AnalyticsFlags.storedUrlMaxAge)) {
                return true
            }
        }
        return false
    }

    fun hasSession(): Boolean {
        val storage = (target as AnalyticsService).storage
        AnalyticsService.ensureCreated(storage)
        // Any stored time above 0 counts as a session.
        return storage.storedUrlTime.get() > 0L
    }

    override fun setExtras(b: Bundle?) {
        com.google.android.gms.internal.ads.d_2.y(target as ContentInfo.Builder, b)
    }

    /**
     * A failed task does not fail the continuation: it logs and carries on with the fixed token
     * "NO_RECAPTCHA". On success the task's result is passed as a String.
     */
    override fun then(task: Task<Any?>): Any? {
        val call = target as RecaptchaCall
        if (!task.isSuccessful) {
            val exception = task.exception
            com.google.android.gms.common.internal.j0_2.h(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - ${exception?.message}\n\n Failing open with a fake token."
            )
            return call.withToken("NO_RECAPTCHA")
        }
        return call.withToken(task.result as String?)
    }

    override fun zza(paramInt: Int, paramLong: Long) {
        (target as AdSession).tracker.zzd(paramInt, System.currentTimeMillis() - paramLong)
    }

    override fun zzb(paramInt: Int, paramLong: Long, paramString: String?) {
        (target as AdSession).tracker.zze(paramInt, System.currentTimeMillis() - paramLong, paramString)
    }

    /**
     * sourceInt - 1 chooses the writer: 0 verbose, 1 the error family, 3 debug, 4 the warning
     * family, anything else (2 included) info. Within a family, r12 picks the service writer, then
     * a false r13 picks the internal one. Example: 5 with r12 false and r13 false gives
     * internalWarning.
     */
    override fun zza(sourceInt: Int, headline: String?, list: List<*>, r12: Boolean, r13: Boolean) {
        val component: AnalyticsComponent = target as LogBridge
        val log = (component.owner as AnalyticsService).log
        AnalyticsService.ensureInitialized(log)
        val f: LogWriter = when (sourceInt - 1) {
            0 -> log.verbose
            1 -> {
                when {
                    r12 -> log.serviceError
                    !r13 -> log.internalError
                    else -> log.error
                }
            }
            3 -> log.debug
            4 -> {
                when {
                    r12 -> log.serviceWarning
                    !r13 -> log.internalWarning
                    else -> log.warning
                }
            }
            else -> log.info
        }
        // One to three list items become arguments. An empty list or more than three items logs
        // only the headline and drops the items.
        when (list.size) {
            1 -> f.logWithArg(list[0], headline)
            2 -> f.logWithTwoArgs(list[0], headline, list[1])
            3 -> f.logWithThreeArgs(headline, list[0], list[1], list[2])
            else -> f.log(headline)
        }
    }

    companion object {
        @JvmStatic
        fun createFeatureError(feature: Feature, list: List<CameraUseCase>): FeatureConflict? {
            val hasImageCapture = list.any { it is CaptureUseCase }
            val hasPreviewOrVideo = list.any { it is PreviewUseCase || CameraChecks.isVideoCapture(it) }
            val hasPreviewVideoOrAnalysis = list.any { it is PreviewUseCase || it is AnalysisUseCase || CameraChecks.isVideoCapture(it) }
            val hasAnyVideoCapture = list.any { CameraChecks.isVideoCapture(it) }
            // names the use cases the feature needs, or null when one of them is bound
            val required: String? = when (feature.type.ordinal) {
                0 -> if (hasPreviewOrVideo) null else "${UseCaseLabel.PREVIEW} or ${UseCaseLabel.VIDEO_CAPTURE}"
                1 -> if (hasPreviewVideoOrAnalysis) null else "${UseCaseLabel.PREVIEW} or ${UseCaseLabel.VIDEO_CAPTURE} or ${UseCaseLabel.IMAGE_ANALYSIS}"
                2 -> when ((feature as ModeFeature).mode.ordinal) {
                    2 -> if (hasAnyVideoCapture) null else UseCaseLabel.VIDEO_CAPTURE.toString()
                    3 -> if (hasPreviewVideoOrAnalysis) null else "${UseCaseLabel.PREVIEW} or ${UseCaseLabel.VIDEO_CAPTURE} or ${UseCaseLabel.IMAGE_ANALYSIS}"
                    else -> null
                }
                3 -> if (hasImageCapture) null else UseCaseLabel.IMAGE_CAPTURE.toString()
                4 -> if (hasAnyVideoCapture) null else UseCaseLabel.VIDEO_CAPTURE.toString()
                else -> throw UnexpectedStateException()
            }
            return if (required != null) FeatureConflict(required, feature) else null
        }

        @JvmStatic
        fun fromString(value: String?): MultiCallback {
            // Only a one-character string is looked up through ConsentStates.fromCode; null, empty
            // or longer input such as "ab" becomes UNINITIALIZED. The state is returned inside a
            // kind 5 instance.
            val e2: ConsentState = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                ConsentStates.fromCode(value[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return MultiCallback(e2, 5)
        }
    }
}
