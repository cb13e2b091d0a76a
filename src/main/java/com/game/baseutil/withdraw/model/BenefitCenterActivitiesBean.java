/*
 * Plain holder for one benefit-centre activity entry, carrying only its title.
 */
package com.game.baseutil.withdraw.model;

public class BenefitCenterActivitiesBean {
    public String title;
}
