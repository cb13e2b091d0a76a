/*
 * An empty FrameLayout with only the context constructor, so it can be made only from code.
 */
package com.daltedex.smartdialer.gamecenter.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Placeholder bubble container. */
public class RedPacketBubbleViewSplitTu extends FrameLayout {
    public RedPacketBubbleViewSplitTu(Context context) {
        super(context);
    }
}
