package com.daltedex.dialer.base;

import android.os.SystemClock;

public class ClickUtils {
    /** Clicks closer than this to the previous one are fast repeats. */
    public static final long GAP_MS = 500;
    private static long lastClick = -GAP_MS;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < GAP_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
