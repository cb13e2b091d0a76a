/*
 * Writes stat events only to the info log, as the path followed by the map's text or by the event
 * name.
 */
package com.daltedex.dialer.base.stat;

import android.util.Log;

import java.util.Map;

public class StatRecorder {
    public static void record(String path, Map<String, Object> data) {
        Log.i("StatRecorder", path + " " + data);
    }

    public static void recordEvent(String path, String event) {
        Log.i("StatRecorder", path + " " + event);
    }
}
