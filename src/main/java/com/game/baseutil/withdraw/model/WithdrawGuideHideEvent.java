package com.game.baseutil.withdraw.model;

/** Posted once the withdraw guide is clicked; hides the guide. */
public class WithdrawGuideHideEvent {
}
