/*
 * Builds one line from the path, the event and each pair as key=value, all separated by spaces,
 * and writes it to the info log; path p, event e and pair (a, 1) give p e a=1.
 */
package com.daltedex.module_pixelpaint.framework.stat;

import android.util.Log;
import android.util.Pair;

public class StatRec {
    public static void record(String path, String event, Pair... pairs) {
        StringBuilder sb = new StringBuilder(path).append(' ').append(event);
        for (Pair pair : pairs) {
            sb.append(' ').append(pair.first).append('=').append(pair.second);
        }
        Log.i("StatRec", sb.toString());
    }
}
