/*
 * Marks the controller as just dismissed, stamps the dismissal time with
 * System.currentTimeMillis() and unchecks it; GestureTouchListener kind 0 compares that stamp on
 * the next finger lift.
 */
package j9;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController controller;

    public DropdownDismissListener(DropdownController dropdownController) {
        this.controller = dropdownController;
    }

    @Override
    public final void onDismiss() {
        DropdownController dropdownController = this.controller;
        dropdownController.recentlyDismissed = true;
        dropdownController.dismissTime = System.currentTimeMillis();
        dropdownController.setChecked(false);
    }
}
