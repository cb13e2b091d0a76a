/*
 * An activity counts as alive only while it is neither finishing nor destroyed; any other non-null
 * context counts as alive, and null does not.
 */
package com.daltedex.module_pixelpaint.util;

import android.app.Activity;
import android.content.Context;

public class ContextUtil {
    public static boolean activityIsAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
