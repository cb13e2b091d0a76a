package com.daltedex.smartdialer.gamecenter.view;

import android.content.Context;

/** Task list shown to new users. */
public class BenefitNewTaskListView extends BenefitTaskListView {
    public BenefitNewTaskListView(Context context) {
        super(context);
    }
}
