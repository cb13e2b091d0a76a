/*
 * Feeds a RecyclerView a virtual list of 100000 level cells without storing them: getItem builds a
 * Level from the position, and getItemCount is fixed at MAX. Each cell's level number counts up
 * from the last adapter position, so the list reads bottom to top. setData stores the current
 * level and a GameBodyCell, then resets the adapter so convert redraws every cell as blank,
 * passed, locked or current relative to that level. The current cell gets a looping bounce
 * animation, which convert and onViewRecycled clear on reused holders.
 */
package com.daltedex.smartdialer.gamecenter.fragment.level

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltedex.module_pixelpaint.util.DensityUtil
import com.daltedex.smartdialer.gamecenter.model.GameBodyCell
import com.daltedex.smartdialer.home.mine.UserInfoHolder
import com.game.idiomhero.util.MoneyUtil
import com.game.matrix_topplayer.R
import org.jetbrains.anko.i

class HomeLevelAdapter(data: MutableList<Level> = arrayListOf())
    : BaseMultiItemQuickAdapter<Level, BaseViewHolder>(data) {
    init {
        // Ten layouts, keyed by the values 0 through 9 that getItemViewType can return.
        addItemType(0, R.layout.home_item_level_type_0)
        addItemType(1, R.layout.home_item_level_type_1)
        addItemType(2, R.layout.home_item_level_type_2)
        addItemType(3, R.layout.home_item_level_type_3)
        addItemType(4, R.layout.home_item_level_type_4)
        addItemType(5, R.layout.home_item_level_type_5)
        addItemType(6, R.layout.home_item_level_type_6)
        addItemType(7, R.layout.home_item_level_type_7)
        addItemType(8, R.layout.home_item_level_type_8)
        addItemType(9, R.layout.home_item_level_type_9)
    }

    companion object {
        const val MAX = 100000
        @JvmStatic
        fun covertPosition(position: Int): Int {
            // Mirrors an index from the end; for example, 1 gives 99999. realPosition does the
            // same arithmetic.
            return MAX - position
        }
    }

    private var position: Int = 0
    private var gameBodyCell: GameBodyCell? = null

    fun setData(gameBodyCell: GameBodyCell, position: Int) {
        this.position = position
        this.gameBodyCell = gameBodyCell
        // Items come from getItem rather than the list, so the empty list only forces a full
        // rebind with the new position and cell.
        setNewData(arrayListOf())
    }

    fun curr() = position

    fun getCurr(helper: BaseViewHolder): Int {
        // For example, the last adapter position 99999 gives 0 and 99998 gives level 1, so level
        // numbers grow upward.
        val minus = MAX - helper.absoluteAdapterPosition
        return (minus - 1)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Level?) {
        item ?: return
        val curr = getCurr(helper)
        //题号
        val tvLevel = helper.getView<TextView>(R.id.tvLevel)
        tvLevel.text = when {
            curr == 0 -> ""
            // Level 0 and levels above the current one show no number.
            curr <= position -> curr.toString()
            else -> ""
        }
        // Numbers below 99 use 7dp text, and larger ones shrink to 5dp to fit.
        tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (curr < 99) DensityUtil.dp2px(7f).toFloat() else DensityUtil.dp2px(5f).toFloat())
        // text color: highlighted for the current level
        i.a(tvLevel, (if (curr == position) 0xFF992929 else 0xFF115F16).toInt())

        if (curr == 0) {
            //底下红包
            helper.getView<View>(R.id.viewReward).clearAnimation()
            helper.getView<ImageView>(R.id.bgRedPacket).visibility = View.GONE
            helper.getView<TextView>(R.id.tvRedPacket).visibility = View.GONE
            helper.getView<ImageView>(R.id.ivBean).visibility = View.GONE
            //背景
            helper.getView<ImageView>(R.id.bgText).visibility = View.GONE
        } else if (curr < position) {
            //已经过去
            helper.getView<View>(R.id.viewReward).clearAnimation()
            //底下红包
            helper.getView<ImageView>(R.id.bgRedPacket).visibility = View.GONE
            helper.getView<TextView>(R.id.tvRedPacket).visibility = View.GONE
            helper.getView<ImageView>(R.id.ivBean).visibility = View.GONE
            //背景
            helper.getView<ImageView>(R.id.bgText).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.home_item_level_bg)
            }
        } else if (curr > position) {
            //未解锁
            helper.getView<View>(R.id.viewReward).clearAnimation()
            //底下红包
            helper.getView<ImageView>(R.id.bgRedPacket).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.home_item_level_redpacket_no_get)
            }
            helper.getView<TextView>(R.id.tvRedPacket).visibility = View.GONE
            helper.getView<ImageView>(R.id.ivBean).apply {
                // The bean icon needs both the unlock flag and the cell's isRewardBean; a null
                // cell hides it.
                if (UserInfoHolder.isUnlockBean() && gameBodyCell?.isRewardBean == true) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            //背景
            helper.getView<ImageView>(R.id.bgText).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.home_item_level_bg_no_get)
            }
        } else if (curr == position) {
            //当前关卡
            //底下红包
            startTranslateAnimation(helper.getView(R.id.viewReward))
            helper.getView<ImageView>(R.id.bgRedPacket).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.home_item_level_redpacket)
            }
            helper.getView<TextView>(R.id.tvRedPacket).apply {
                visibility = View.VISIBLE
                text =
                    if ((gameBodyCell?.showCash ?: 0) > 0) "${MoneyUtil.fenToYuan(gameBodyCell?.showCash ?: 0)}元"
                    else "${MoneyUtil.fenToYuan((gameBodyCell?.nexCoins ?: 0).toDouble())}元"
            }
            helper.getView<ImageView>(R.id.ivBean).apply {
                if (UserInfoHolder.isUnlockBean() && gameBodyCell?.isRewardBean == true) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            //背景
            helper.getView<ImageView>(R.id.bgText).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.home_item_level_bg_curr)
            }
        }

        //添加点击
        helper.addOnClickListener(R.id.bgText)
    }

    override fun getItem(position: Int): Level? {
        // Builds a fresh Level from the index on each call; the data list is not consulted.
        return Level(position)
    }

    /**
     * Same formula as Level.getItemType: position 0 gives type 9 and 99999 gives type 0, so level
     * 0 uses layout type 0.
     */
    override fun getItemViewType(position: Int) = 9 - (position % 10)

    private fun startTranslateAnimation(view: View?) {
        view ?: return
        // Moves the view down 20dp and back every 250ms, reversing forever until cleared.
        TranslateAnimation(0f, 0f, 0f, DensityUtil.dp2px(20f).toFloat()).apply {
            this.duration = 250
            this.fillAfter = true
            this.fillBefore = true
            this.repeatMode = Animation.REVERSE
            this.repeatCount = Animation.INFINITE
        }.let {
            view.startAnimation(it)
        }
    }


    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Stops the bounce before the holder is reused for another level.
        holder.getView<View>(R.id.viewReward).clearAnimation()
    }

    override fun getItemCount(): Int {
        return MAX
    }

    fun realPosition(position: Int): Int {
        return MAX - position
    }
}
