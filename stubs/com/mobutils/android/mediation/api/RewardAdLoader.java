// Stand-in for the mobutils mediation SDK's reward ad loading (an ad service, not rebuilt).
package com.mobutils.android.mediation.api;

import android.content.Context;
import android.util.Log;

public final class RewardAdLoader {
    public static final class RewardAd {
        public final int unit;

        RewardAd(int unit) {
            this.unit = unit;
        }
    }

    public static RewardAd load(Context context, int unit) {
        Log.i("RewardAdLoader", "load " + unit);
        return new RewardAd(unit);
    }
}
