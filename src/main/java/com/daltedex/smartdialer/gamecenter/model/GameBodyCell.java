package com.daltedex.smartdialer.gamecenter.model;

public class GameBodyCell {
    public String name;
    /** The game's page, opened with ACTION_VIEW. */
    public String url;
    /** Levels passed so far. */
    public int fightNum;
    public boolean isWithdrawCoupon;
    public boolean isRewardBean;
    /** Cash of the next red packet in fen; 0 shows nexCoins instead. */
    public int showCash;
    public int nexCoins;
}
