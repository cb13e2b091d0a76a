/*
 * Click handler that inverts the preference "game_record_RecommendHorizontalCardView" and shows
 * the stored value on its button.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class RecommendHorizontalCardViewToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrefUtil.setKey("game_record_RecommendHorizontalCardView",
                !PrefUtil.getKeyBoolean("game_record_RecommendHorizontalCardView", true))

        // The label text is the key's suffix plus 开 for true or 关 for false.
        button.text = "RecommendHorizontalCardView:${if (PrefUtil.getKeyBoolean("game_record_RecommendHorizontalCardView", true)) "开" else "关"}"
    }
}
