/*
 * Dialog fragment base that calls a sizing hook on the dialog's window each time it starts.
 */
package com.daltedex.dialer.base.ui;

import android.view.Window;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment shows no dialog, and the window may be absent too,
        // so the hook runs only when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            setLayout(getDialog().getWindow());
        }
    }

    /** Sizes the dialog's window when it shows. */
    public void setLayout(Window window) {
    }
}
