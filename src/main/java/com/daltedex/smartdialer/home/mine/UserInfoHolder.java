package com.daltedex.smartdialer.home.mine;

/** The user's state that the bottom "mine" tab shows. */
public class UserInfoHolder {
    private static boolean unlockBean;
    private static int coins;

    public static boolean isUnlockBean() {
        return unlockBean;
    }

    public static void refreshUnlockBean(boolean unlock) {
        unlockBean = unlock;
    }

    public static void refreshCoins(int newCoins) {
        coins = newCoins;
    }
}
