/*
 * Plain holder for one benefit-centre answer. It groups the user info, the activity, task and game
 * lists, the shopping-wheel state and the sign task info.
 */
package com.game.baseutil.withdraw.model;

import com.daltedex.smartdialer.shopping.model.ShoppingWheelInfo;

import java.util.ArrayList;
import java.util.List;

public class BenefitCenterDataBean {
    public BenefitCenterUserInfoBean userInfo;
    public List<BenefitCenterActivitiesBean> activityList;
    public ArrayList<BenefitCenterTasksBean> taskList;
    public List<BenefitCenterGameBean> gameList;
    public ShoppingWheelInfo shoppingWheelInfo;
    public SignLimitedTimeTaskInfo signTaskInfo;
}
