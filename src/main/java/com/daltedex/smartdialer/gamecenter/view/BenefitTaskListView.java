/*
 * Vertical list that bind rebuilds with one text row per task name, removing old rows first;
 * updateAd, onResume and onStop have empty bodies here that a subclass may override.
 */
package com.daltedex.smartdialer.gamecenter.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.baseutil.withdraw.model.BenefitCenterTasksBean;

import java.util.ArrayList;

/** One text row per task name. */
public class BenefitTaskListView extends LinearLayout {
    public BenefitTaskListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(ArrayList<BenefitCenterTasksBean> tasks, long leftTime) {
        // Clearing first keeps repeated binds from stacking rows.
        removeAllViews();
        for (BenefitCenterTasksBean task : tasks) {
            TextView tv = new TextView(getContext());
            tv.setText(task.name);
            addView(tv);
        }
    }

    public void updateAd() {
    }

    /**
     * Calling these lifecycle hooks on this class has no effect.
     */
    public void onResume() {
    }

    public void onStop() {
    }
}
