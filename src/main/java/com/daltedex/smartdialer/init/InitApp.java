/*
 * Application subclass that stores itself as a process-wide context in onCreate. It also keeps, in
 * static fields, the lists passed to registerEz, registerReward and registerFullscreen. Each
 * register call replaces the earlier list rather than merging with it, and registering reward
 * units also starts CacheTuUtil caching for the units it has a starter for.
 */
package com.daltedex.smartdialer.init;

import android.app.Application;
import android.content.Context;

import com.daltedex.module_pixelpaint.common.CacheTuUtil;

import java.util.List;

public class InitApp extends Application {
    private static Context appContext;
    private static List<String> ezDivs;
    private static List<Integer> rewardTus;
    private static List<Integer> fullscreenTus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getAppContext returns null.
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The home page shown first: 1 is the game-centre tab. */
    public static int defaultTab() {
        return 1;
    }

    public static void registerEz(List<String> divs) {
        ezDivs = divs;
    }

    /** Keeps the reward units and starts caching ads for those CacheTuUtil knows. */
    public static void registerReward(List<Integer> tus) {
        rewardTus = tus;
        if (tus == null) {
            return;
        }
        // A null list is stored and then ends the call. Units with no matching case are still
        // stored but start nothing, and a unit listed twice calls its starter twice.
        for (int unit : tus) {
            switch (unit) {
                case 880115: CacheTuUtil.startCacheTu115(appContext); break;
                case 880124: CacheTuUtil.startCacheTu124(appContext); break;
                case 880125: CacheTuUtil.startCacheTu125(appContext); break;
                case 880143: CacheTuUtil.startCacheTu143(appContext); break;
                case 880144: CacheTuUtil.startCacheTu144(appContext); break;
                case 880170: CacheTuUtil.startCacheTu170(appContext); break;
                case 880171: CacheTuUtil.startCacheTu171(appContext); break;
                default:
            }
        }
    }

    public static void registerFullscreen(List<Integer> tus) {
        fullscreenTus = tus;
    }
}
