// Stand-in: AndroidX Fragment's FragmentManager under another name: the launched-intent queue C,
// the fragment store c and M (execPendingActions).
package androidx.fragment.app;

import android.content.Intent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class l0_2 {
    public final ArrayDeque<Object> C = new ArrayDeque<>();
    public final Store c = new Store();
    public final List<Runnable> pending = new ArrayList<>();

    /** execPendingActions. */
    public void M() {
        List<Runnable> run = new ArrayList<>(pending);
        pending.clear();
        for (Runnable action : run) action.run();
    }

    /** A fragment's result receiver (onActivityResult is u). */
    public interface Fragment {
        void u(int requestCode, int resultCode, Intent data);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static class Store {
        public final Map<String, Fragment> active = new HashMap<>();

        /** findFragmentByWho. */
        public Fragment m(String who) {
            return active.get(who);
        }
    }
}
