/*
 * Each click inverts the preference "game_record_DeliveryGameView" and relabels the button with
 * the stored result.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class DeliveryGameViewToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing key reads as true, so the first click stores false.
        PrefUtil.setKey("game_record_DeliveryGameView",
                !PrefUtil.getKeyBoolean("game_record_DeliveryGameView", true))

        button.text = "DeliveryGameView:${if (PrefUtil.getKeyBoolean("game_record_DeliveryGameView", true)) "开" else "关"}"
    }
}
