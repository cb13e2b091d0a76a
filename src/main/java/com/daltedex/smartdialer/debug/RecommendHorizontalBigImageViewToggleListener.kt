/*
 * Toggles the boolean preference "game_record_RecommendHorizontalBigImageView" on every click and
 * labels the held button with its new state.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class RecommendHorizontalBigImageViewToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        // getKeyBoolean defaults to true here, so the first click on an unset key writes false.
        PrefUtil.setKey("game_record_RecommendHorizontalBigImageView",
                !PrefUtil.getKeyBoolean("game_record_RecommendHorizontalBigImageView", true))

        button.text = "RecommendHorizontalBigImageView:${if (PrefUtil.getKeyBoolean("game_record_RecommendHorizontalBigImageView", true)) "开" else "关"}"
    }
}
