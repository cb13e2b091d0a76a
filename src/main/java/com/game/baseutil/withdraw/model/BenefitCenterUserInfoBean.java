/*
 * Plain holder for the benefit-centre user: cash, coupon and bean counts, the bean-unlock state
 * and days left, the benefit time left and a newer flag.
 */
package com.game.baseutil.withdraw.model;

public class BenefitCenterUserInfoBean {
    /** Cash in fen (1/100 yuan). */
    public int coins;
    public int withdrawCouponNum;
    public int timeLimitValidCnt;
    public int beanNum;
    public boolean isUnlockBean;
    public int unlockBeanLeftDays;
    public int waitGetBean;
    public long userBenefitLeftTime;
    public boolean isNewer;

    public boolean showNewerTask() {
        return isNewer;
    }
}
