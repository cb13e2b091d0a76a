/*
 * Each click inverts the preference "game_record_GameLibrary", then shows its new value on the
 * button.
 */
package com.daltedex.smartdialer.debug

import android.view.View
import android.widget.Button

import com.daltedex.dialer.base.pref.PrefUtil

internal class GameLibraryToggleListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrefUtil.setKey("game_record_GameLibrary",
                !PrefUtil.getKeyBoolean("game_record_GameLibrary", true))

        // The label shows 开 when the re-read value is true, else 关.
        button.text = "GameLibrary:${if (PrefUtil.getKeyBoolean("game_record_GameLibrary", true)) "开" else "关"}"
    }
}
