/*
 * Each click flips the preference "game_record_RecommendNewGameView" and relabels the button.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class RecommendNewGameViewToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrefUtil.setKey("game_record_RecommendNewGameView",
                !PrefUtil.getKeyBoolean("game_record_RecommendNewGameView", true))

        // The value is read again rather than reused, so the label shows what PrefUtil now holds.
        button.text = "RecommendNewGameView:${if (PrefUtil.getKeyBoolean("game_record_RecommendNewGameView", true)) "开" else "关"}"
    }
}
