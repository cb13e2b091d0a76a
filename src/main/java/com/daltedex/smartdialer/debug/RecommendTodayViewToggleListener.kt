/*
 * Flips the boolean preference "game_record_RecommendTodayView" on each click and shows 开 or 关 on
 * the button.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class RecommendTodayViewToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An unset key counts as true, so the first click stores false.
        PrefUtil.setKey("game_record_RecommendTodayView",
                !PrefUtil.getKeyBoolean("game_record_RecommendTodayView", true))

        button.text = "RecommendTodayView:${if (PrefUtil.getKeyBoolean("game_record_RecommendTodayView", true)) "开" else "关"}"
    }
}
