package com.game.idiomhero.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class c {
    /** Today's date, e.g. 2026-12-17. */
    public static String a() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
