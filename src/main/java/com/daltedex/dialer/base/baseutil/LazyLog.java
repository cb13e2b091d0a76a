/*
 * Logs a throwable at error level, with its stack trace, under one fixed tag.
 */
package com.daltedex.dialer.base.baseutil;

import android.util.Log;

public class LazyLog {
    public static void print(Throwable t) {
        Log.e("LazyLog", "error", t);
    }
}
