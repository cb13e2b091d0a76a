/*
 * Debug screen that adds one button per game-record section to a vertical layout. Each label joins
 * the section name to the current state of its game_record_ setting, read with a default of on.
 * Each click listener comes from passing that button to the section's listener constructor. start
 * opens the screen from any activity.
 */
package com.daltedex.smartdialer.debug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.daltedex.dialer.base.pref.PrefUtil

/** Toggles the game record flags. */
class DebugActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        // Each entry pairs the name used in the label and the setting key with a constructor
        // reference that takes the button and returns its click listener.
        listOf<Pair<String, (Button) -> View.OnClickListener>>(
                "MyGame" to ::MyGameToggleListener,
                "GameLibrary" to ::GameLibraryToggleListener,
                "DeliveryGameView" to ::DeliveryGameViewToggleListener,
                "RecommendTodayView" to ::RecommendTodayViewToggleListener,
                "RecommendNewGameView" to ::RecommendNewGameViewToggleListener,
                "RecommendCardGroupView" to ::RecommendCardGroupViewToggleListener,
                "RecommendHorizontalCardView" to ::RecommendHorizontalCardViewToggleListener,
                "RecommendHorizontalBigImageView" to ::RecommendHorizontalBigImageViewToggleListener
        ).forEach { (name, listener) ->
            val button = Button(this)
            // The key is game_record_ plus the section name, read with a default of true as
            // GameRecord.isEnable does; the label's suffix shows which state is stored now.
            button.text = "$name:${if (PrefUtil.getKeyBoolean("game_record_$name", true)) "开" else "关"}"
            button.setOnClickListener(listener(button))
            layout.addView(button)
        }
        setContentView(layout)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write DebugActivity.start(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DebugActivity::class.java))
        }
    }
}
