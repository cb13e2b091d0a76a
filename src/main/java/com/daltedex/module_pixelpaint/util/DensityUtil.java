/*
 * Converts between dp and pixels with the display density of the application context.
 */
package com.daltedex.module_pixelpaint.util;

import com.daltedex.smartdialer.init.InitApp;

public class DensityUtil {
    private static float density() {
        return InitApp.getAppContext().getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5, giving 28.
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / density() + 0.5f);
    }
}
