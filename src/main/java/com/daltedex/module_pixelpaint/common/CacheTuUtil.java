/*
 * Keeps seven independent timers that each ask a reward-ad presenter to load an ad immediately and
 * then every 25 minutes. Every start method follows the same sequence: cancel its own earlier
 * timer, create its presenter once, schedule a repeating RxJava interval, and record the
 * subscription. Each timer is paired with one presenter field and one subscription field, both
 * static, so the state lives for the whole process and is shared by all callers. The methods never
 * touch each other's fields, so starting one timer does not affect the others.
 */
package com.daltedex.module_pixelpaint.common;

import android.content.Context;

import com.daltedex.base.tplog.TLog;
import com.daltedex.module_pixelpaint.commercial.ads.presenter.CacheRewardAdPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * All members are static, so there is one set of timers per process rather than one per instance.
 */
public class CacheTuUtil {
    private static final String TAG = "CacheTuUtil";

    /**
     * Each presenter is created on the first start call for its number and then reused, so later
     * calls with a different Context keep the presenter built from the first Context.
     */
    private static CacheRewardAdPresenter cacheRewardAdPresenter115;
    private static CacheRewardAdPresenter cacheRewardAdPresenter124;
    private static CacheRewardAdPresenter cacheRewardAdPresenter125;
    private static CacheRewardAdPresenter cacheRewardAdPresenter143;
    private static CacheRewardAdPresenter cacheRewardAdPresenter144;
    private static CacheRewardAdPresenter cacheRewardAdPresenter170;
    private static CacheRewardAdPresenter cacheRewardAdPresenter171;

    /**
     * Each composite holds at most one live interval subscription, because every start call clears
     * its composite before adding a new one.
     */
    private static CompositeSubscription compositeSubscription115;
    private static CompositeSubscription compositeSubscription124;
    private static CompositeSubscription compositeSubscription125;
    private static CompositeSubscription compositeSubscription143;
    private static CompositeSubscription compositeSubscription144;
    private static CompositeSubscription compositeSubscription170;
    private static CompositeSubscription compositeSubscription171;

    /**
     * The value is 1000 ms × 60 × 25 = 1,500,000 ms, or 25 minutes, between ad requests.
     */
    private static final long INTERVAL = 1000 * 60 * 25;

    /**
     * Calling this again restarts the 25-minute cycle with an immediate request rather than adding
     * a second timer.
     */
    public static void startCacheTu115(Context context) {
        // A null Context returns before any state changes, so an existing timer keeps running.
        if (context == null) {
            return;
        }

        // clear() unsubscribes the previous interval but leaves the composite reusable for the add
        // below, so repeated calls never stack timers.
        if (compositeSubscription115 != null) {
            compositeSubscription115.clear();
        }

        // The presenter needs a Context only when it is first built, which is why the null check
        // comes before this step.
        if (cacheRewardAdPresenter115 == null) {
            cacheRewardAdPresenter115 = new CacheRewardAdPresenter(context, 880115);
        }

        TLog.i(TAG, "startCacheTu - 880115");

        // The initial delay of 0 fires the first tick at once. RxJava emits interval ticks on its
        // computation scheduler, so observeOn moves each tick to the Android main thread before
        // the presenter is called.
        Subscription subscription = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors and completion are ignored; by RxJava rules, an error ends this
                    // subscription and no further ticks arrive.
                    @Override
                    public void onError(Throwable e) {
                    }

                    // The tick count is unused. Every tick triggers the same request, with null as
                    // its argument.
                    @Override
                    public void onNext(Long aLong) {
                        TLog.i(TAG, "request cache tu - 880115");
                        cacheRewardAdPresenter115.requestRewardAD(null);
                    }
                });

        // The composite is created lazily only on the first call. On later calls the cleared
        // instance from above is reused.
        if (compositeSubscription115 == null) {
            compositeSubscription115 = new CompositeSubscription();
        }
        compositeSubscription115.add(subscription);
    }

    /**
     * Works the same way as startCacheTu115, but uses the 880124 presenter and its own
     * subscription field.
     */
    public static void startCacheTu124(Context context) {
        if (context == null) {
            return;
        }

        // This clears only the 124 composite, so timers started by the other methods keep running.
        if (compositeSubscription124 != null) {
            compositeSubscription124.clear();
        }

        // The number 880124 is passed unchanged to the presenter constructor and also appears in
        // the log lines.
        if (cacheRewardAdPresenter124 == null) {
            cacheRewardAdPresenter124 = new CacheRewardAdPresenter(context, 880124);
        }

        TLog.i(TAG, "startCacheTu - 880124");

        // The first request fires immediately on the main thread, then again every 1,500,000 ms.
        Subscription subscription = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        TLog.i(TAG, "request cache tu - 880124");
                        cacheRewardAdPresenter124.requestRewardAD(null);
                    }
                });

        // The new subscription is added after the subscribe call. Because the initial delay is
        // zero, the first request may already have been scheduled by this point.
        if (compositeSubscription124 == null) {
            compositeSubscription124 = new CompositeSubscription();
        }
        compositeSubscription124.add(subscription);
    }

    /**
     * Same pattern as the other start methods, bound to presenter 880125.
     */
    public static void startCacheTu125(Context context) {
        if (context == null) {
            return;
        }

        if (compositeSubscription125 != null) {
            compositeSubscription125.clear();
        }

        // A presenter built on an earlier call is reused here even if a different Context is
        // passed in.
        if (cacheRewardAdPresenter125 == null) {
            cacheRewardAdPresenter125 = new CacheRewardAdPresenter(context, 880125);
        }

        TLog.i(TAG, "startCacheTu - 880125");

        // Each call creates a fresh interval whose tick counter restarts at zero.
        Subscription subscription = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        TLog.i(TAG, "request cache tu - 880125");
                        cacheRewardAdPresenter125.requestRewardAD(null);
                    }
                });

        if (compositeSubscription125 == null) {
            compositeSubscription125 = new CompositeSubscription();
        }
        compositeSubscription125.add(subscription);
    }

    /**
     * Same pattern as the other start methods, bound to presenter 880143.
     */
    public static void startCacheTu143(Context context) {
        if (context == null) {
            return;
        }

        // Clearing before creating the new interval guarantees a single active timer for 880143.
        if (compositeSubscription143 != null) {
            compositeSubscription143.clear();
        }

        if (cacheRewardAdPresenter143 == null) {
            cacheRewardAdPresenter143 = new CacheRewardAdPresenter(context, 880143);
        }

        TLog.i(TAG, "startCacheTu - 880143");

        // After an error the interval stays stopped until this method is called again.
        Subscription subscription = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        TLog.i(TAG, "request cache tu - 880143");
                        cacheRewardAdPresenter143.requestRewardAD(null);
                    }
                });

        if (compositeSubscription143 == null) {
            compositeSubscription143 = new CompositeSubscription();
        }
        compositeSubscription143.add(subscription);
    }

    /**
     * Same pattern as the other start methods, bound to presenter 880144.
     */
    public static void startCacheTu144(Context context) {
        if (context == null) {
            return;
        }

        if (compositeSubscription144 != null) {
            compositeSubscription144.clear();
        }

        if (cacheRewardAdPresenter144 == null) {
            cacheRewardAdPresenter144 = new CacheRewardAdPresenter(context, 880144);
        }

        TLog.i(TAG, "startCacheTu - 880144");

        // Requests run on the main thread at 0, 25, 50 minutes and so on after this call.
        Subscription subscription = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        TLog.i(TAG, "request cache tu - 880144");
                        cacheRewardAdPresenter144.requestRewardAD(null);
                    }
                });

        if (compositeSubscription144 == null) {
            compositeSubscription144 = new CompositeSubscription();
        }
        compositeSubscription144.add(subscription);
    }

    /**
     * Same pattern as the other start methods, bound to presenter 880170.
     */
    public static void startCacheTu170(Context context) {
        if (context == null) {
            return;
        }

        if (compositeSubscription170 != null) {
            compositeSubscription170.clear();
        }

        if (cacheRewardAdPresenter170 == null) {
            cacheRewardAdPresenter170 = new CacheRewardAdPresenter(context, 880170);
        }

        // The log line is written on every successful start, including restarts, but not when the
        // Context is null.
        TLog.i(TAG, "startCacheTu - 880170");

        Subscription subscription = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        TLog.i(TAG, "request cache tu - 880170");
                        cacheRewardAdPresenter170.requestRewardAD(null);
                    }
                });

        if (compositeSubscription170 == null) {
            compositeSubscription170 = new CompositeSubscription();
        }
        compositeSubscription170.add(subscription);
    }

    /**
     * Same pattern as the other start methods, bound to presenter 880171, the last of the seven
     * timers.
     */
    public static void startCacheTu171(Context context) {
        if (context == null) {
            return;
        }

        // A repeat call cancels the pending tick, so the next request happens immediately instead
        // of at the old schedule.
        if (compositeSubscription171 != null) {
            compositeSubscription171.clear();
        }

        if (cacheRewardAdPresenter171 == null) {
            cacheRewardAdPresenter171 = new CacheRewardAdPresenter(context, 880171);
        }

        TLog.i(TAG, "startCacheTu - 880171");

        Subscription subscription = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        TLog.i(TAG, "request cache tu - 880171");
                        // The presenter field is read when the tick fires. It is always non-null
                        // by then, because it is assigned before the interval is subscribed.
                        cacheRewardAdPresenter171.requestRewardAD(null);
                    }
                });

        // Lazy creation here mirrors the other six methods; nothing else in this class ever clears
        // or unsubscribes this composite.
        if (compositeSubscription171 == null) {
            compositeSubscription171 = new CompositeSubscription();
        }
        compositeSubscription171.add(subscription);
    }
}
