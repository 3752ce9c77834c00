// Stand-in for AndroidX Lifecycle's LiveData: a value that its observers receive on the main
// thread, the latest one on observe and every later one, while their owner is not destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private boolean hasValue;
    private T value;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        if (hasValue) deliver(observer, owner);
    }

    /** Sets the value from any thread; observers get it on the main thread. */
    public void postValue(T newValue) {
        mainHandler.post(() -> {
            value = newValue;
            hasValue = true;
            for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : observers.entrySet()) {
                deliver(entry.getKey(), entry.getValue());
            }
        });
    }

    private void deliver(Observer<? super T> observer, LifecycleOwner owner) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            observer.onChanged(value);
        }
    }
}
