/*
 * Formats today's date as yyyy-MM-dd. Locale.US keeps the digits ASCII whatever the device locale
 * is.
 */
package com.game.idiomhero.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** Today's date, e.g. 2026-12-17. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
