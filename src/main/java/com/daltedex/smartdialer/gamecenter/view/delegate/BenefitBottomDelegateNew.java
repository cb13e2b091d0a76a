/*
 * Ties user-info updates to a host's subscriptions: the constructor nests its own
 * CompositeSubscription in the host's. fetchInfo requests user info and copies the bean-unlock
 * flag and coins into UserInfoHolder. onDestroy drops any requests still pending.
 */
package com.daltedex.smartdialer.gamecenter.view.delegate;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltedex.dialer.base.baseutil.LazyLog;
import com.daltedex.smartdialer.gamecenter.presenter.ModelManager;
import com.daltedex.smartdialer.home.mine.UserInfoHolder;
import com.game.baseutil.withdraw.model.BenefitCenterUserInfoBean;

import rx.subscriptions.CompositeSubscription;

/** Keeps the bottom "mine" tab's UserInfoHolder up to date with the server's user info. */
public class BenefitBottomDelegateNew {
    private final CompositeSubscription started = new CompositeSubscription();

    public BenefitBottomDelegateNew(View rootView, Fragment fragment, CompositeSubscription subscription) {
        // Nesting means that unsubscribing the host's composite also cancels any fetch in flight
        // here.
        subscription.add(started);
    }

    public void fetchInfo() {
        started.add(ModelManager.get("user_info", BenefitCenterUserInfoBean.class).subscribe(info -> {
            UserInfoHolder.refreshUnlockBean(info.isUnlockBean);
            UserInfoHolder.refreshCoins(info.coins);
        }, LazyLog::print));
    }

    public void onDestroy() {
        // clear, unlike unsubscribe, leaves the composite usable, so fetchInfo still works
        // afterwards.
        started.clear();
    }
}
