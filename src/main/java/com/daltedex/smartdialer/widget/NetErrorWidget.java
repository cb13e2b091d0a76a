/*
 * Vertical, centred layout with a message text as child 0 and a button as child 1. The caller's
 * listener goes on the button, so tests reach the retry control by index 1.
 */
package com.daltedex.smartdialer.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Network error message with a retry button. */
public class NetErrorWidget extends LinearLayout {
    public NetErrorWidget(Context context, View.OnClickListener retry) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText("网络异常");
        Button button = new Button(context);
        button.setText("重试");
        button.setOnClickListener(retry);
        addView(text);
        addView(button);
    }
}
