/*
 * Clicking toggles the boolean preference "game_record_MyGame" and updates the button label to
 * match.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class MyGameToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrefUtil.setKey("game_record_MyGame",
                !PrefUtil.getKeyBoolean("game_record_MyGame", true))

        // The value is read back after setKey, so the label follows what PrefUtil returns.
        button.text = "MyGame:${if (PrefUtil.getKeyBoolean("game_record_MyGame", true)) "开" else "关"}"
    }
}
