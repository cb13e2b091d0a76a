package com.daltedex.module_pixelpaint.commercial.ads.presenter;

import android.content.Context;

import com.mobutils.android.mediation.api.RewardAdLoader;

/** Asks the ad SDK for reward ads of one unit and keeps the latest. */
public class CacheRewardAdPresenter {
    private final Context context;
    private final int unit;
    private RewardAdLoader.RewardAd ad;

    public CacheRewardAdPresenter(Context context, int unit) {
        this.context = context;
        this.unit = unit;
    }

    /** callback, when given, runs once the ad is kept. */
    public void requestRewardAD(Runnable callback) {
        ad = RewardAdLoader.load(context, unit);
        if (callback != null) {
            callback.run();
        }
    }
}
