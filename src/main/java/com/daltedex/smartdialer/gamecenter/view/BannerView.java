/*
 * Vertical list rebuilt on each setData: old rows are removed, then one text view per activity
 * shows its title in list order, and an empty list leaves the view blank.
 */
package com.daltedex.smartdialer.gamecenter.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.baseutil.withdraw.model.BenefitCenterActivitiesBean;

import java.util.List;

/** One text row per activity title. */
public class BannerView extends LinearLayout {
    public BannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(List<BenefitCenterActivitiesBean> list) {
        // Clearing first keeps repeated setData calls from stacking rows.
        removeAllViews();
        for (BenefitCenterActivitiesBean bean : list) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.title);
            addView(tv);
        }
    }
}
