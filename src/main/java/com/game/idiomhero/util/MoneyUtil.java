package com.game.idiomhero.util;

import java.math.BigDecimal;

/** Money in fen (1/100 yuan) as a yuan string: 30 gives "0.3". */
public class MoneyUtil {
    public static String fenToYuan(double fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String fenToYuan(int fen) {
        return fenToYuan((double) fen);
    }
}
