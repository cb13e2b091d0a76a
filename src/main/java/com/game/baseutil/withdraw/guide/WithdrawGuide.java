package com.game.baseutil.withdraw.guide;

import com.daltedex.dialer.base.pref.PrefUtil;

/** The withdraw guide's state. */
public class WithdrawGuide {
    /** Whether the guide was already used. */
    public static boolean isUsed() {
        return PrefUtil.getKeyBoolean("withdraw_guide_used", false);
    }

    public static void setUsed(boolean used) {
        PrefUtil.setKey("withdraw_guide_used", used);
    }

    /** The guide's experiment type: 1 or 2 show it, anything else hides it. */
    public static int experimentType() {
        return PrefUtil.getKeyInt("withdraw_guide_type", 1);
    }
}
