/*
 * Runs one of many unrelated small callbacks chosen by an integer kind, with target and subject
 * holding that callback's two operands, recovered by casts. Kind 3 is a SequentialExecutor worker:
 * drainQueue claims the executor under its lock, runs queued tasks and keeps the current one in
 * subject so toString can report it, and run resets the worker state if an Error escapes. Kind 10
 * drains a TaskQueueDispatcher and yields to its delegate after a burst. Other kinds detach text
 * watchers, notify listeners, load ad settings, complete futures, stop an activity reflectively,
 * report billing timeouts and tag click URLs.
 */
package j9;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.zzavj;
import com.google.android.gms.internal.ads.zzbfu;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzcdf;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzdrz;
import com.google.android.gms.internal.ads.zzfhl;
import com.google.android.gms.internal.ads.zzgen;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.common.util.concurrent.ListenableFuture;
import com.calrovio.photometer.BillingHandler;
import com.calrovio.photometer.PurchaseQueryCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import d4.RetryResult;

import i6.AdsServices;

import j1.ResultCompleter;

import j4.StateListener;

import j6.AdsConfig;

import k4.StateTracker;

import ka.SequentialExecutor;

import ke.CameraDevice2;
import ke.CoroutineLauncher;
import ke.MemoryDeleteListener;
import ke.PendingContinuation;

import l6.BackgroundTask;
import l6.OverlayController;

import le.ResumeContext;

import m6.AdPreferences;

import n4.SerialTaskQueue;

import ob.ValueBundle;

import org.json.JSONException;
import org.json.JSONObject;

import p.TabCallbackWrapper;

import pe.TaskQueueDispatcher;

import qd.EmptyContext;

import r0.ChainedFuture;
import r0.CompleterFuture;
import r0.FutureUtils;

import s1.ActivityRecreation;
import s1.RecreationCallbacks;

import s4.BillingClientImpl;
import s4.BillingConstants;
import s4.BillingResult;
import s4.PurchasesListener;
import s4.QueryCallback;
import s4.ResultCallback;

import s6.ClickTaggingInterface;
import s6.SignalCollector;

/**
 * Runnable whose behaviour is selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run and toString; any value no case matches, including negatives,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind, e.g. the SequentialExecutor for kind 3 or the Context for kind 7.
     */
    public final Object target;
    /**
     * Not final because kinds 3 and 10 overwrite it with the task currently running; for kind 3 it
     * is null between tasks, which toString relies on.
     */
    public Object subject;

    /**
     * Stores target and subject in parameter order; the four-argument constructor takes them in
     * the reverse order.
     */
    public DispatchRunnable(int kind, Object target, Object subject) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public String toString() {
        String p;
        // Only kind 3 has a custom form: while a task runs it names that task, otherwise it maps
        // the executor's state, e.g. c == 2 gives SequentialExecutorWorker{state=QUEUING}, and any
        // value outside 1 to 4 prints null.
        switch (this.kind) {
            case 3:
                Runnable runnable = (Runnable) this.subject;
                if (runnable != null) {
                    p = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SequentialExecutor) this.target).c;
                    builder.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                    builder.append("}");
                    p = builder.toString();
                }
                return p;
            default:
                return super.toString();
        }
    }

    /**
     * Runs queued tasks of the executor until its queue is empty.
     * Worker states: 1 = idle, 4 = running.
     */
    public final void drainQueue() {
        // markedRunning makes the running check and the counter increment happen only on the first
        // pass, so later iterations just poll again.
        boolean markedRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                SequentialExecutor executor = (SequentialExecutor) this.target;
                // Claiming the worker and polling happen under the same lock, so two drains cannot
                // both pass the running check; executor.d is incremented once per claimed drain.
                synchronized (executor.b) {
                    if (!markedRunning) {
                        if (executor.c == 4) {
                            // Another worker is already draining the queue
                            return;
                        }
                        executor.d++;
                        executor.c = 4;
                        markedRunning = true;
                    }
                    // The polled task is kept in subject so toString can show it while it runs.
                    this.subject = (Runnable) executor.b.poll();
                    if (this.subject == null) {
                        // An empty poll sets the state back to 1 inside the same lock and ends the
                        // drain, so a later drain can claim the executor again.
                        executor.c = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task so one task's interrupt
                // does not carry into the next; the accumulated value is restored in the outer
                // finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.subject).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on to the next
                    // task; Errors are not caught here and reach run.
                    SequentialExecutor.f.log(Level.SEVERE, "Exception while executing runnable " + this.subject, e);
                } finally {
                    // Cleared after every task, so toString falls back to the state form between
                    // tasks.
                    this.subject = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 detach the controller's text watcher from the subject view; target
            // carries the controller in its delegate field.
            case 0:
                ((AutoCompleteTextView) this.subject).removeTextChangedListener(((DropdownController) ((DelegateHolder) this.target).delegate).textWatcher);
                return;
            case 1:
                ((EditText) this.subject).removeTextChangedListener(((TextFieldController) ((DelegateHolder) this.target).delegate).textWatcher);
                return;
            case 2:
                // Size is read once, so listeners appended during notification are not visited;
                // each listener first caches the tracker's current state, then receives it.
                ArrayList listeners = (ArrayList) this.subject;
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object item = listeners.get(index);
                    index++;
                    StateListener listener = (StateListener) item;
                    listener.currentValue = ((StateTracker) this.target).currentState;
                    listener.notifyCallback(listener.callback, listener.currentValue);
                }
                return;
            case 3:
                // If an Error escapes drainQueue the state is set back to 1 before rethrowing;
                // left at 4, every later drainQueue on this executor would return at once and
                // queued tasks would never run.
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.target).b) {
                        ((SequentialExecutor) this.target).c = 1;
                    }
                    throw e;
                }
            case 4:
                ((PendingContinuation) this.target).resumeOn((CameraDevice2) this.subject);
                return;
            case 5:
                ((OverlayController) ((BackgroundTask) this.subject).controller).activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.target);
                return;
            case 6:
                ((PendingContinuation) this.subject).resumeOn((ResumeContext) this.target);
                return;
            case 7:
                // Copies each stored setting from the private (mode 0) preferences file into
                // adPreferences while holding its lock, using the current field value as the
                // default whenever a key is absent.
                AdPreferences adPreferences = (AdPreferences) this.subject;
                Context context = (Context) this.target;
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                synchronized (adPreferences.lock) {
                    adPreferences.preferences = sharedPreferences;
                    adPreferences.editor = edit;
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    adPreferences.useHttps = adPreferences.preferences.getBoolean("use_https", adPreferences.useHttps);
                    adPreferences.contentUrlOptedOut = adPreferences.preferences.getBoolean("content_url_opted_out", adPreferences.contentUrlOptedOut);
                    adPreferences.contentUrlHashes = adPreferences.preferences.getString("content_url_hashes", adPreferences.contentUrlHashes);
                    adPreferences.gadIdless = adPreferences.preferences.getBoolean("gad_idless", adPreferences.gadIdless);
                    adPreferences.contentVerticalOptedOut = adPreferences.preferences.getBoolean("content_vertical_opted_out", adPreferences.contentVerticalOptedOut);
                    adPreferences.contentVerticalHashes = adPreferences.preferences.getString("content_vertical_hashes", adPreferences.contentVerticalHashes);
                    adPreferences.versionCode = adPreferences.preferences.getInt("version_code", adPreferences.versionCode);
                    // App settings are rebuilt as one object from the stored JSON string and
                    // timestamp, each defaulting to the value of the existing object.
                    String appSettingsJson = adPreferences.preferences.getString("app_settings_json", adPreferences.appSettings.zzc());
                    long lastUpdateMs = adPreferences.preferences.getLong("app_settings_last_update_ms", adPreferences.appSettings.zza());
                    adPreferences.appSettings = new zzcdf(appSettingsJson, lastUpdateMs);
                    adPreferences.appLastBackgroundTimeMs = adPreferences.preferences.getLong("app_last_background_time_ms", adPreferences.appLastBackgroundTimeMs);
                    adPreferences.requestInSessionCount = adPreferences.preferences.getInt("request_in_session_count", adPreferences.requestInSessionCount);
                    adPreferences.firstAdRequestTimeMs = adPreferences.preferences.getLong("first_ad_req_time_ms", adPreferences.firstAdRequestTimeMs);
                    adPreferences.neverPoolSlots = adPreferences.preferences.getStringSet("never_pool_slots", adPreferences.neverPoolSlots);
                    adPreferences.displayCutout = adPreferences.preferences.getString("display_cutout", adPreferences.displayCutout);
                    adPreferences.appMeasurementNpa = adPreferences.preferences.getInt("app_measurement_npa", adPreferences.appMeasurementNpa);
                    adPreferences.sdAppMeasureNpa = adPreferences.preferences.getInt("sd_app_measure_npa", adPreferences.sdAppMeasureNpa);
                    adPreferences.sdAppMeasureNpaTimestamp = adPreferences.preferences.getLong("sd_app_measure_npa_ts", adPreferences.sdAppMeasureNpaTimestamp);
                    adPreferences.inspectorInfo = adPreferences.preferences.getString("inspector_info", adPreferences.inspectorInfo);
                    adPreferences.linkedDevice = adPreferences.preferences.getBoolean("linked_device", adPreferences.linkedDevice);
                    adPreferences.linkedAdUnit = adPreferences.preferences.getString("linked_ad_unit", adPreferences.linkedAdUnit);
                    adPreferences.gdprApplies = adPreferences.preferences.getString("IABTCF_gdprApplies", adPreferences.gdprApplies);
                    adPreferences.purposeConsents = adPreferences.preferences.getString("IABTCF_PurposeConsents", adPreferences.purposeConsents);
                    adPreferences.tcString = adPreferences.preferences.getString("IABTCF_TCString", adPreferences.tcString);
                    adPreferences.hasConsentForCookies = adPreferences.preferences.getInt("gad_has_consent_for_cookies", adPreferences.hasConsentForCookies);
                    // A missing key yields an empty object; unparsable JSON is logged and the
                    // previous value stays in place.
                    try {
                        adPreferences.nativeAdvancedSettings = new JSONObject(adPreferences.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        zzcec.zzk("Could not convert native advanced settings to json object", e);
                    }
                    // Called with the lock still held, after every field has been assigned.
                    adPreferences.onPreferencesLoaded();
                }
                return;
            case 8:
                // scheduleNext runs in finally, so the queue advances even when the task throws;
                // the exception still propagates to the caller.
                SerialTaskQueue taskQueue = (SerialTaskQueue) this.subject;
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    taskQueue.scheduleNext();
                }
            case 9:
                ((TabCallbackWrapper) this.target).callback.onMessageChannelReady((Bundle) this.subject);
                return;
            case 10:
                TaskQueueDispatcher dispatcher = (TaskQueueDispatcher) this.target;
                MemoryDeleteListener delegate = dispatcher.delegate;
                // Runs tasks back to back: a failure goes to CoroutineLauncher.handleException
                // instead of ending the loop, and the loop returns as soon as nextTask yields
                // null.
                int runCount = 0;
                do {
                    try {
                        ((Runnable) this.subject).run();
                    } catch (Throwable th) {
                        CoroutineLauncher.handleException(th, EmptyContext.INSTANCE);
                    }
                    Runnable next = dispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.subject = next;
                    // After 16 tasks, hand back to the delegate if it wants to dispatch
                } while (++runCount < 16 || !delegate.needsDispatch(dispatcher));
                // Because the counter keeps rising, once 16 tasks have run the delegate is asked
                // after every further task; e.g. if it first says yes after the 20th, this same
                // runnable, with subject already holding the next task, is passed to dispatch and
                // this thread returns.
                delegate.dispatch(dispatcher, this);
                return;
            case 11:
                // Under the worker's X lock, Z is completed with a RetryResult when Y is set,
                // otherwise Z takes its outcome from the subject future.
                synchronized (((ConstraintTrackingWorker) this.target).X) {
                    if (((ConstraintTrackingWorker) this.target).Y) {
                        ((ConstraintTrackingWorker) this.target).Z.set(new RetryResult());
                    } else {
                        ((ConstraintTrackingWorker) this.target).Z.setFuture((ListenableFuture) this.subject);
                    }
                }
                return;
            case 12:
                // Copies the subject future's outcome into the completer: a value is set,
                // cancellation cancels target without interrupting it, and an ExecutionException
                // passes on its cause; a null completer drops the outcome.
                try {
                    CompleterFuture completerFuture = (ChainedFuture) this.target;
                    Object value = FutureUtils.getUninterruptibly((ListenableFuture) this.subject);
                    ResultCompleter completer = completerFuture.completer;
                    if (completer != null) {
                        completer.set(value);
                    }
                } catch (CancellationException e) {
                    ((ChainedFuture) this.target).cancel(false);
                } catch (ExecutionException e) {
                    CompleterFuture completerFuture = (ChainedFuture) this.target;
                    Throwable cause = e.getCause();
                    ResultCompleter completer = completerFuture.completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                } finally {
                    ((ChainedFuture) this.target).inputFuture = null;
                }
                return;
            case 13:
                ((RecreationCallbacks) this.subject).token = this.target;
                return;
            case 14:
                ((Application) this.subject).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            case 15:
                // Invokes a stop method reflectively on the activity thread in subject for the
                // token in target, preferring the variant that takes a reason string and falling
                // back to the one without.
                Object token = this.target;
                Object activityThread = this.subject;
                try {
                    Method method = ActivityRecreation.stopActivityWithReason;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreation.stopActivity.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            case 16:
                // Kinds 16, 19 and 20 report a timeout: each records it through z with its own
                // code and the shared timeout result, then answers its callback, kind 20 passing
                // only zzbt.zzk() to onPurchases.
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.subject;
                ResultCallback resultCallback = (ResultCallback) this.target;
                BillingResult timeoutResult = BillingConstants.timeoutResult;
                billingClientImpl.z(3, zzie.EXECUTE_ASYNC_TIMEOUT, timeoutResult);
                resultCallback.onResult(timeoutResult);
                return;
            case 17:
                BillingClientImpl billingClientImpl2 = (BillingClientImpl) this.subject;
                BillingResult billingResult = (BillingResult) this.target;
                // Passes the result with a null purchase list; when no listener is set, only a log
                // line is written.
                PurchasesListener purchasesListener = billingClientImpl2.f.d;
                if (purchasesListener != null) {
                    ((BillingHandler) purchasesListener).onPurchasesUpdated(billingResult, null);
                    return;
                } else {
                    zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 18:
                Future future = (Future) this.subject;
                // Acts only on a future still running: it is cancelled with interruption allowed,
                // a warning is logged, and the optional target runnable runs afterwards.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) this.target;
                    future.cancel(true);
                    zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 19:
                BillingClientImpl billingClientImpl3 = (BillingClientImpl) this.subject;
                QueryCallback queryCallback = (QueryCallback) this.target;
                BillingResult timeoutResult2 = BillingConstants.timeoutResult;
                billingClientImpl3.z(7, zzie.EXECUTE_ASYNC_TIMEOUT, timeoutResult2);
                queryCallback.onQueryResult(timeoutResult2, new ValueBundle(18, zzbt.zzk(), zzbt.zzk()));
                return;
            case 20:
                BillingClientImpl billingClientImpl4 = (BillingClientImpl) this.subject;
                PurchaseQueryCallback purchaseQueryCallback = (PurchaseQueryCallback) this.target;
                billingClientImpl4.z(9, zzie.EXECUTE_ASYNC_TIMEOUT, BillingConstants.timeoutResult);
                purchaseQueryCallback.onPurchases(zzbt.zzk());
                return;
            case 21:
                ClickTaggingInterface taggingInterface = (ClickTaggingInterface) this.subject;
                String url = (String) this.target;
                WebView webView = taggingInterface.webView;
                Context viewContext = taggingInterface.context;
                // Signals come from the override when the zzlr flag is on and an override exists,
                // otherwise from clickSignals; if appending fails, the unmodified URI is kept and
                // the error is reported.
                Uri uri = Uri.parse(url);
                try {
                    zzbfu flag = zzbgc.zzlr;
                    if ((Boolean) AdsConfig.instance.flags.zza(flag)) {
                        zzfhl override = taggingInterface.clickSignalsOverride;
                        if (override != null) {
                            uri = override.zza(uri, viewContext, webView, null);
                        } else {
                            uri = taggingInterface.clickSignals.zza(uri, viewContext, webView, null);
                        }
                    } else {
                        uri = taggingInterface.clickSignals.zza(uri, viewContext, webView, null);
                    }
                } catch (zzavj e) {
                    zzcec.zzf("Failed to append the click signal to URL: ", e);
                    AdsServices.instance.errorReporter.zzw(e, "TaggingLibraryJsInterface.recordClick");
                }
                // The ping goes out in every case, with or without appended signals.
                taggingInterface.pinger.zzc(uri.toString(), null);
                return;
            default:
                // Handles every unmatched kind: only the first array element is read, and a null
                // there leaves resultFuture untouched.
                SignalCollector collector = (SignalCollector) this.subject;
                zzdrz[] signals = (zzdrz[]) this.target;
                zzdrz signal = signals[0];
                if (signal != null) {
                    collector.resultFuture.zzb(zzgen.zzh(signal));
                }
                return;
        }
    }

    /**
     * Same as the three-argument constructor but with subject before target; the boolean is
     * ignored and only selects this signature.
     */
    public DispatchRunnable(int kind, Object subject, Object target, boolean unused) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
    }

    /**
     * Creates a kind 3 worker; subject starts null, so toString reports the state until a task is
     * polled.
     */
    public DispatchRunnable(SequentialExecutor sequentialExecutor) {
        this.kind = 3;
        this.target = sequentialExecutor;
    }
}
