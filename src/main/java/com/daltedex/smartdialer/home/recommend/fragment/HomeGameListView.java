/*
 * An empty FrameLayout subclass, made from code only, with no children of its own.
 */
package com.daltedex.smartdialer.home.recommend.fragment;

import android.content.Context;
import android.widget.FrameLayout;

public class HomeGameListView extends FrameLayout {
    public HomeGameListView(Context context) {
        super(context);
    }
}
