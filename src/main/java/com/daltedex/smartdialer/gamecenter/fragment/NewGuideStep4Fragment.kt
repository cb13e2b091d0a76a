/*
 * Shows the fourth new-user guide step as a full-screen dimmed dialog whose text is rendered from
 * an HTML string resource. Creating it sets a preference flag and showing its view logs a
 * statistics event. Tapping either the close or the action image dismisses it and then runs the
 * optional listener callback supplied by the caller.
 */
package com.daltedex.smartdialer.gamecenter.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.daltedex.dialer.base.ClickUtils
import com.daltedex.dialer.base.pref.UserPref
import com.daltedex.dialer.base.stat.StatRecorder
import com.daltedex.dialer.base.ui.BaseDialogFragment
import com.daltedex.smartdialer.gamecenter.util.DialogManager
import com.game.matrix_topplayer.R

class NewGuideStep4Fragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Set by the caller before showing; it is invoked after the dialog dismisses on either button
     * tap.
     */
    var listener: (() -> Unit)? = null

    companion object {
        fun newInstance(): NewGuideStep4Fragment {
            return NewGuideStep4Fragment()
        }
    }

    override fun onClick(v: View) {
        // Drops rapid repeat taps so the dialog is not dismissed twice and the listener does not
        // run twice.
        if (ClickUtils.isFastClick()) {
            return
        }
        dismissAllowingStateLoss()
        listener?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_fullscreen_no_anim)
        // Written as soon as the dialog is created, before any view exists or the user taps
        // anything.
        UserPref.setKey("show_guide_step_4", true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_new_user_guide_4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(getString(R.string.txt_guide_4))
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivAction).setOnClickListener(this)

        StatRecorder.recordEvent("path_recommendation_page", "game_guide_show_dialog")
    }

    override fun setLayout(window: Window) {
        window.setDimAmount(0.69F)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Also tells DialogManager that the dialog is gone; onClick reaches that call through this
     * override.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        DialogManager.getInstance().dismiss()
    }

}
