/*
 * Forwards an info message with the caller's tag and text straight to Log.i.
 */
package com.daltedex.base.tplog;

import android.util.Log;

public class TLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
