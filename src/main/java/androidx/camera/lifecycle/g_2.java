/*
 * One class serves many callback roles, and each instance's int a picks the branch its switching
 * methods take. construct makes a fresh empty collection or map for gson, and create acts as a
 * component factory over a FrameQueue, delegating to registrar helpers or building PlatformEntries
 * from collected entries and a lazily created shared PlatformRegistry. then always yields an
 * already completed task, while the Task listeners only log outcomes. A selector with no matching
 * case in a method falls through to that method's default branch.
 */
package androidx.camera.lifecycle;

import android.util.Log;

import callback.ControlCallback;

import cameraimpl.ConfigEntry;
import cameraimpl.ConfigHolder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.calrovio.photometer.MainActivity;
import com.calrovio.photometer.SettingsActivity;

import components.FrameQueue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import platform.PlatformEntries;
import platform.PlatformEntry;
import platform.PlatformRegistry;

import provider.Handle;
import provider.HandleListener;

import registry.InstanceFactory;
import registry.QualifiedType;

import scope.ScopeContext;

import state.StateSource;

/* Shared callback whose behaviour is selected by the value of a. */
public final class g_2 implements ControlCallback, InstanceFactory, ObjectConstructor, OnCompleteListener,
        OnSuccessListener, OnFailureListener, SuccessContinuation, HandleListener {
    /**
     * Fixed at construction; it chooses the behaviour of every switching method below.
     */
    public final int a;

    public g_2(int switchId) {
        a = switchId;
    }

    @Override
    public Object apply(Object input) {
        switch (a) {
            case 0:
                return h.b;
            default:
                {
                    ConfigEntry entry = ConfigHolder.defaultEntry;
                    return null;
                }
        }
    }

    @Override
    public Object construct() {
        // Each call returns a new empty container; any selector outside 3 to 10 gets a TreeMap.
        switch (a) {
            case 3:
                return new ArrayList<>();
            case 4:
                return new ConcurrentHashMap<>();
            case 5:
                return new ConcurrentSkipListMap<>();
            case 6:
                return new LinkedHashSet<>();
            case 7:
                return new TreeSet<>();
            case 8:
                return new ArrayDeque<>();
            case 9:
                // gson's LinkedTreeMap, which keeps insertion order.
                return new com.google.gson.internal.LinkedTreeMap<>();
            case 10:
                return new LinkedHashMap<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public void onHandle(Handle handle) {}

    @Override
    public Object create(FrameQueue container) {
        // Cases 1 and 15 to 17 delegate to registrar factories; any selector not listed, including
        // 18 from the StateSource constructor, gets ExecutorsRegistrar.c.
        switch (a) {
            case 1:
                return AbtRegistrar.a(container);
            case 15:
                return TransportRegistrar.c(container);
            case 16:
                return TransportRegistrar.b(container);
            case 17:
                return TransportRegistrar.a(container);
            case 20:
                {
                    // Gathers every PlatformEntry registered in the container into one set.
                    Set set = container.collect(QualifiedType.of(PlatformEntry.class));
                    // Lazily creates the shared registry instance.
                    PlatformRegistry registry = PlatformRegistry.instance;
                    if (registry == null) {
                        // The field is re-read under the class lock so two racing threads cannot
                        // each create a registry; the first check avoids locking once it exists.
                        synchronized (PlatformRegistry.class) {
                            registry = PlatformRegistry.instance;
                            if (registry == null) {
                                registry = new PlatformRegistry(0);
                                PlatformRegistry.instance = registry;
                            }
                        }
                    }
                    return new PlatformEntries(set, registry);
                }
            case 28:
                return ExecutorsRegistrar.a.get();
            default:
                return ExecutorsRegistrar.c.get();
        }
    }

    @Override
    public void onComplete(Task task) {
        // Reads a static field so the activity class is initialized.
        int marker = MainActivity.stateFlag;
        // getResult is read only on success because a failed Task throws when its result is
        // requested; the result is expected to be a Boolean.
        if (task.isSuccessful()) {
            Log.d("MainActivity", "Config params updated: " + ((Boolean) task.getResult()).booleanValue());
        }
    }

    @Override
    public void onFailure(Exception error) {
        int marker = SettingsActivity.defaultValue;
        Log.e("Firestore", "Error adding user to Firestore", error);
    }

    @Override
    public void onSuccess(Object result) {
        int marker = SettingsActivity.defaultValue;
        Log.d("Firestore", "User added successfully!");
    }

    @Override
    public Task then(Object input) {
        // Both branches return a task already completed with null, so a continuation chain goes on
        // regardless of input.
        switch (a) {
            case 23:
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }

    public g_2(Object target, int switchId) {
        // The target is not stored; only the selector is kept.
        a = switchId;
    }

    public g_2(StateSource source, ScopeContext scopeContext) {
        // Neither argument is stored, and 18 has no dedicated case, so each switching method takes
        // its default branch.
        a = 18;
    }
}
