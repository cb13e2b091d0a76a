/*
 * Logs one game_show stat for each game in the list, tagged with where it was shown, the section
 * title and the game's name; an empty list logs nothing.
 */
package com.daltedex.gamecenter.gamerecord.record;

import android.util.Pair;

import com.daltedex.module_pixelpaint.framework.stat.StatRec;
import com.game.baseutil.withdraw.model.BenefitCenterGameBean;

import java.util.List;

/** Logs one show event per game. */
public class RecordGame {
    public static void show(String from, String title, List<? extends BenefitCenterGameBean> list) {
        for (BenefitCenterGameBean game : list) {
            StatRec.record("path_game_record", "game_show", new Pair("from", from), new Pair("title", title),
                    new Pair("game", game.gameInfo.name));
        }
    }
}
