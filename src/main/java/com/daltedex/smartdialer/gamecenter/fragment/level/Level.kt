package com.daltedex.smartdialer.gamecenter.fragment.level

import com.chad.library.adapter.base.entity.MultiItemEntity

class Level(val level: Int) : MultiItemEntity {
    // cycles through the ten level layouts
    override fun getItemType(): Int {
        // Same formula as the adapter's getItemViewType: level 0 gives 9, level 9 gives 0, level
        // 10 gives 9 again.
        return 9 - (level % 10)
    }
}
