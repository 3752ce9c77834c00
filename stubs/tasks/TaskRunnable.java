// Stand-in for AppCompat's CascadingMenuPopup submenu runnable (merged name).
package tasks;

public class TaskRunnable implements Runnable {
    public TaskRunnable(Object owner, Object next, Object item, Object menu, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
