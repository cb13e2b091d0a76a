/*
 * Each click negates the preference "game_record_RecommendCardGroupView", with true as the
 * default, and writes the resulting state onto the button.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class RecommendCardGroupViewToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrefUtil.setKey("game_record_RecommendCardGroupView",
                !PrefUtil.getKeyBoolean("game_record_RecommendCardGroupView", true))

        // This uses the same key and default as the toggle above, so a never-set key first shows
        // 关.
        button.text = "RecommendCardGroupView:${if (PrefUtil.getKeyBoolean("game_record_RecommendCardGroupView", true)) "开" else "关"}"
    }
}
