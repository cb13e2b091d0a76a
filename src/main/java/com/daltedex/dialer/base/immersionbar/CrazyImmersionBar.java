/*
 * Builder for a fragment's activity window: with binds the window, and the other setters only
 * record choices, so their order does not matter. Nothing changes on screen until init reads those
 * choices, sets the system UI flags, optionally makes the status bar transparent, and sizes the
 * given spacer view to the status bar's height.
 */
package com.daltedex.dialer.base.immersionbar;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/** Colours the status bar of a fragment's window and sizes a view to stand under it. */
public class CrazyImmersionBar {
    private final Window window;
    private boolean transparent;
    private boolean darkFont;
    private View statusBarView;

    private CrazyImmersionBar(Window window) {
        this.window = window;
    }

    public static CrazyImmersionBar with(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment isn't attached, so call
        // with only while it is.
        return new CrazyImmersionBar(fragment.requireActivity().getWindow());
    }

    public CrazyImmersionBar transparentStatusBar() {
        transparent = true;
        return this;
    }

    public CrazyImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public CrazyImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public void init() {
        View decor = window.getDecorView();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, which is
        // why a spacer view the bar's height is sized below.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (transparent) {
            // The window must draw the system bar backgrounds for setStatusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (statusBarView != null) {
            // The height comes from the platform dimen resource; if it isn't found the id is 0 and
            // the spacer collapses to zero height.
            int id = decor.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarView.getLayoutParams().height = id > 0 ? decor.getResources().getDimensionPixelSize(id) : 0;
            statusBarView.requestLayout();
        }
    }
}
