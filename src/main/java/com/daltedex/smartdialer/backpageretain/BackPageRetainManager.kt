package com.daltedex.smartdialer.backpageretain

import android.content.Context
import com.daltedex.base.tplog.TLog
import com.daltedex.dialer.base.baseutil.LazyLog
import com.daltedex.dialer.base.pref.PrefUtil
import com.daltedex.smartdialer.gamecenter.presenter.ModelManager
import com.game.baseutil.withdraw.model.BenefitCenterUserInfoBean
import com.game.idiomhero.util.DateUtil
import rx.subscriptions.CompositeSubscription

/** Keeps the user info that the exit-retain dialog (outside this tab) shows. */
object BackPageRetainManager {
    private const val TAG = "BackPageRetainManager"

    var userInfo: BenefitCenterUserInfoBean? = null
        private set

    /** The dialog is due once a day, until it has been shown that day. */
    fun needShowExitDialog(): Boolean =
        !PrefUtil.getKeyBoolean("exit_dialog_shown_" + DateUtil.today(), false)

    fun fetchUserInfo(ctx: Context?, subscription: CompositeSubscription, fromBack: Boolean, from: String,
                      callback: ((BenefitCenterUserInfoBean) -> Unit)?) {
        TLog.i(TAG, "fetchUserInfo from $from, fromBack $fromBack")
        subscription.add(ModelManager.get("user_info", BenefitCenterUserInfoBean::class.java).subscribe({
            userInfo = it
            callback?.invoke(it)
        }, LazyLog::print))
    }
}
