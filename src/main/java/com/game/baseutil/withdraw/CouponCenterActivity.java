/*
 * Minimal coupon page. start launches it from any context with an explicit intent, and onCreate
 * makes a single title text the whole content.
 */
package com.game.baseutil.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** The coupon page. */
public class CouponCenterActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("优惠券");
        setContentView(title);
    }
}
