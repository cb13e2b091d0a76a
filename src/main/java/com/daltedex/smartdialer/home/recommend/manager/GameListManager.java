/*
 * Requests the RecommendTabConfig stored under the key recommend_tab from ModelManager and reports
 * each outcome to a listener. Each time, it first checks the listener's ctx(), and nothing is
 * delivered while that returns null.
 */
package com.daltedex.smartdialer.home.recommend.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltedex.dialer.base.baseutil.LazyLog;
import com.daltedex.smartdialer.gamecenter.presenter.ModelManager;
import com.daltedex.smartdialer.home.recommend.bean.RecommendTabConfig;

public class GameListManager {
    public interface IGameInfoFetchListener {
        /** Null once the asker is gone: then it gets no answer. */
        @Nullable
        Context ctx();

        void onSuccessful(@NonNull RecommendTabConfig config);

        void onFailed();
    }

    public static void recommendTab(IGameInfoFetchListener listener) {
        ModelManager.get("recommend_tab", RecommendTabConfig.class).subscribe(config -> {
            if (listener.ctx() != null) {
                listener.onSuccessful(config);
            }
        }, error -> {
            // The error is logged before the ctx() check, so a failure is logged even when the
            // listener hears nothing.
            LazyLog.print(error);
            if (listener.ctx() != null) {
                listener.onFailed();
            }
        });
    }
}
