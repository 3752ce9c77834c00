// Stand-in for AndroidX Activity's ActivityResultCallback: l is onActivityResult.
package androidx.activity.result;

public interface b_2 {
    void l(Object result);
}
