/*
 * One app-wide instance tracks whether a dialog is up. show displays the dialog at once, or
 * appends it to a first-in, first-out queue while one is showing. dismiss must be called when the
 * shown dialog closes: it clears the flag and shows the oldest waiting entry; without it every
 * later dialog stays queued.
 */
package com.daltedex.smartdialer.gamecenter.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.Queue;

/** Shows one dialog at a time, queueing the rest. */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private final Queue<Object[]> queue = new ArrayDeque<>();
    private boolean showing;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void show(FragmentManager fm, DialogFragment dialog, String tag) {
        if (showing) {
            // Each waiting dialog keeps its fragment manager and tag so it can be shown later
            // exactly as asked.
            queue.add(new Object[]{fm, dialog, tag});
            return;
        }
        showing = true;
        dialog.show(fm, tag);
    }

    public void dismiss() {
        showing = false;
        Object[] next = queue.poll();
        if (next != null) {
            // Goes through show, which sets showing again; with an empty queue the manager stays
            // idle until the next show.
            show((FragmentManager) next[0], (DialogFragment) next[1], (String) next[2]);
        }
    }
}
