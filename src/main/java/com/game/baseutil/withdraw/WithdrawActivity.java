/*
 * Minimal withdraw page. start launches it from any context with an explicit intent, and onCreate
 * makes a single title text the whole content.
 */
package com.game.baseutil.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** The withdraw page. */
public class WithdrawActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("提现");
        setContentView(title);
    }
}
