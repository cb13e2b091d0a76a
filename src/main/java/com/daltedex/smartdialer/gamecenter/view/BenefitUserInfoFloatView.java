/*
 * Vertical panel of three text entries built in code; a click on each reports its fixed action
 * number, 1, 2 or 3, to the OnActionListener, and bind fills all three from one user-info bean.
 */
package com.daltedex.smartdialer.gamecenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.baseutil.withdraw.model.BenefitCenterUserInfoBean;
import com.game.idiomhero.util.MoneyUtil;

/** Cash, coupon and bean entries; clicks report actions 1, 2, 3. */
public class BenefitUserInfoFloatView extends LinearLayout {
    public interface OnActionListener {
        void onAction(int action);
    }

    private TextView cash;
    private TextView coupon;
    private TextView bean;
    private OnActionListener listener;

    public BenefitUserInfoFloatView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so the entries exist however the view is made,
     * including from XML.
     */
    public BenefitUserInfoFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cash = add(1);
        coupon = add(2);
        bean = add(3);
    }

    /**
     * Each entry captures its own action number, and the listener field is read at click time, so
     * it can be set after construction.
     */
    private TextView add(int action) {
        TextView tv = new TextView(getContext());
        tv.setOnClickListener(v -> listener.onAction(action));
        addView(tv);
        return tv;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void bind(BenefitCenterUserInfoBean info) {
        // coins passes through MoneyUtil.fenToYuan before it is shown.
        cash.setText("现金 " + MoneyUtil.fenToYuan(info.coins));
        coupon.setText("券 " + info.withdrawCouponNum);
        bean.setText("豆 " + info.beanNum);
        // The bean entry shows only when beans are unlocked; GONE also removes the space it took
        // in the panel.
        bean.setVisibility(info.isUnlockBean ? VISIBLE : GONE);
    }
}
