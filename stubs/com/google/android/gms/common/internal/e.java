// Stand-in for AppCompat's menu-closed callback (merged name).
package com.google.android.gms.common.internal;

public interface e {
    void onMenuClosed(menu.MenuModel menu);
}
