/*
 * Plain holder wrapping one benefit-centre game's GameBodyCell info.
 */
package com.game.baseutil.withdraw.model;

public class BenefitCenterGameBean {
    public com.daltedex.smartdialer.gamecenter.model.GameBodyCell gameInfo;
}
