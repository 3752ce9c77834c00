// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain platform Activity whose support
// action bar wraps the platform one, and a LifecycleOwner whose lifecycle follows the activity. It
// opens in the default night mode (g.o_2) and is recreated when that changes.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends a plain platform Activity, unlike AppCompat, whose AppCompatActivity extends
 * FragmentActivity, so there is no fragment manager here.
 */
public class AppCompatActivity extends Activity implements LifecycleOwner {
    private final ActivityLifecycle lifecycle = new ActivityLifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration night = g.o_2.override(base);
        if (night != null) applyOverrideConfiguration(night);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g.o_2.created(this);
    }

    @Override
    protected void onDestroy() {
        g.o_2.destroyed(this);
        super.onDestroy();
    }

    private g.z_2 delegate;
    private final List<androidx.activity.result.b_2> resultCallbacks = new CopyOnWriteArrayList<>();

    /** getDelegate. */
    public g.o_2 p() {
        if (delegate == null) delegate = new g.z_2(this);
        return delegate;
    }

    /** registerForActivityResult (callback first): results come back through onActivityResult. */
    public androidx.activity.result.c_2 m(androidx.activity.result.b_2 callback, androidx.fragment.app.h0_2 contract) {
        resultCallbacks.add(callback);
        return new androidx.activity.result.c_2(this, 0xA000 + resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        int index = requestCode - 0xA000;
        if (index >= 0 && index < resultCallbacks.size()) {
            resultCallbacks.get(index).l(new androidx.activity.result.a_2(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public ActionBar getSupportActionBar() {
        if (delegate != null && delegate.k0 != null) return delegate.k0;
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The action bar's up arrow. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /** Follows the activity's callbacks and tells the observers of each change. */
    static final class ActivityLifecycle extends Lifecycle implements Application.ActivityLifecycleCallbacks {
        private final AppCompatActivity owner;
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
        private State state = State.INITIALIZED;

        ActivityLifecycle(AppCompatActivity owner) {
            this.owner = owner;
            owner.registerActivityLifecycleCallbacks(this);
        }

        /**
         * A newly added observer is not brought up to the current state, unlike AndroidX's
         * LifecycleRegistry, which replays the events it missed.
         */
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        private void move(State next, Event event) {
            state = next;
            for (LifecycleObserver observer : observers) {
                // Only LifecycleEventObserver instances are told; AndroidX also adapts other
                // observer types, such as DefaultLifecycleObserver.
                if (observer instanceof LifecycleEventObserver) {
                    ((LifecycleEventObserver) observer).onStateChanged(owner, event);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            move(State.CREATED, Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            move(State.STARTED, Event.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            move(State.RESUMED, Event.ON_RESUME);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            move(State.STARTED, Event.ON_PAUSE);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            move(State.CREATED, Event.ON_STOP);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            move(State.DESTROYED, Event.ON_DESTROY);
        }
    }
}
