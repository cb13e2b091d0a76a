package com.daltedex.module_pixelpaint.gbean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daltedex.module_pixelpaint.util.ToastUtil;

/** The bean page. */
public class GBean extends Activity {
    /** Opens the bean page when beans are unlocked, else tells the days left. */
    public static void dispatch(Activity activity, boolean unlocked, int leftDays) {
        if (unlocked) {
            activity.startActivity(new Intent(activity, GBean.class));
        } else {
            ToastUtil.showToast(activity, "金豆" + leftDays + "天后解锁");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("金豆");
        setContentView(title);
    }
}
