/*
 * Wheel page opened through start with an auto_show boolean in its intent extras. onCreate shows
 * only a title text, and the back handler updates a stored counter before the normal back handling
 * closes the page.
 */
package com.daltedex.smartdialer.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daltedex.dialer.base.pref.PrefUtil;

/** The shopping wheel page; each back press out of it is counted. */
public class ShoppingWheelPanActivity extends Activity {
    public static void start(Context context, boolean autoShow) {
        context.startActivity(new Intent(context, ShoppingWheelPanActivity.class).putExtra("auto_show", autoShow));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("转盘");
        setContentView(title);
    }

    @Override
    public void onBackPressed() {
        // This reads click_shopping_wheel_back_count with 0 as the default and writes back one
        // more, so the first press stores 1. The key carries no date, so the count keeps growing
        // across launches.
        PrefUtil.setKey("click_shopping_wheel_back_count", PrefUtil.getKeyInt("click_shopping_wheel_back_count", 0) + 1);
        super.onBackPressed();
    }
}
