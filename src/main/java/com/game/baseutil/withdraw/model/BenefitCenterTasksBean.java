/*
 * Plain holder for one benefit-centre task, carrying only its name.
 */
package com.game.baseutil.withdraw.model;

public class BenefitCenterTasksBean {
    public String name;
}
