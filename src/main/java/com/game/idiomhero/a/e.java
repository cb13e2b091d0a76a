package com.game.idiomhero.a;

import java.math.BigDecimal;

/** Money in fen (1/100 yuan) as a yuan string: 30 gives "0.3". */
public class e {
    public static String a(double fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String c(int fen) {
        return a(fen);
    }
}
