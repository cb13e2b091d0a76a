/*
 * Ties row logging to a recycler view: attach adds a layout listener that reads the first and last
 * visible positions and passes the matching slice of the bridge's data to the bridge's record.
 * isEnable reads a per-key setting that is on by default.
 */
package com.daltedex.gamecenter.gamerecord;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.dialer.base.pref.PrefUtil;

import java.util.List;

/** Records the rows a recycler view shows after each layout. */
public class GameRecord {
    public static boolean isEnable(String key) {
        return PrefUtil.getKeyBoolean(key, true);
    }

    public static <T> void attach(Fragment fragment, RecyclerView recyclerView, RecordBridge<T> bridge, Object a, Object b) {
        // The last reported range lives in this array inside the listener's closure; -1 means
        // nothing has been reported yet.
        int[] last = {-1, -1};
        recyclerView.addOnLayoutChangeListener((v, l, t, r, bt, ol, ot, or, ob) -> {
            // The cast requires the recycler's layout manager to be a LinearLayoutManager or a
            // subclass of it.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = lm.findFirstVisibleItemPosition();
            int end = lm.findLastVisibleItemPosition();
            List<T> data = bridge.data();
            // Skips when nothing is visible (position -1), when the range matches the last one so
            // repeated layouts don't log the same rows twice, or when there is no data.
            if (first < 0 || (first == last[0] && end == last[1]) || data == null) {
                return;
            }
            last[0] = first;
            last[1] = end;
            // end is inclusive, so end + 1 is the exclusive bound, capped at the data size; rows 2
            // to 5 over 4 items give subList(2, 4).
            bridge.record(data.subList(first, Math.min(end + 1, data.size())));
        });
    }
}
