// Stand-in for the Anko library's obfuscated text colour helper (not served by any registry).
package org.jetbrains.anko;

import android.widget.TextView;

public final class i {
    public static void a(TextView view, int color) {
        view.setTextColor(color);
    }
}
