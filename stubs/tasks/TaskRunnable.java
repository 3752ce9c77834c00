// Stand-in for AppCompat's CascadingMenuPopup submenu runnable (merged name).
package tasks;

public class TaskRunnable implements Runnable {
    public final Object owner, next, item, menu;
    public final int kind;
    public final boolean flag;

    public TaskRunnable(Object owner, Object next, Object item, Object menu, int kind, boolean flag) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
