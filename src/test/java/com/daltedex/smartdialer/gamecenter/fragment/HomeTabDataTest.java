/*
 * Robolectric tests of how the home tab renders the served answers: header counts, banners, task
 * and game lists, the level list and its rows, the withdraw guide and the shopping wheel. Tests
 * edit or hide served JSON files before start, or post RxBus events after it. They then check
 * views, preferences, UserInfoHolder state and log lines. The expected numbers follow the files in
 * stubs/server-data, such as cash shown as 12.34 and 13 as the current level.
 */
package com.daltedex.smartdialer.gamecenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sdk.AccountSdk;
import com.daltedex.dialer.base.RxBus;
import com.daltedex.dialer.base.pref.PrefUtil;
import com.daltedex.module_pixelpaint.bean.ZhuitouRefreshEvent;
import com.daltedex.module_pixelpaint.util.DensityUtil;
import com.daltedex.smartdialer.gamecenter.model.BenefitTabNeedRefreshEvent;
import com.daltedex.smartdialer.gamecenter.model.BenefitTabRefreshEvent;
import com.daltedex.smartdialer.gamecenter.fragment.level.HomeLevelAdapter;
import com.daltedex.smartdialer.gamecenter.view.BenefitGamePlayView;
import com.daltedex.smartdialer.gamecenter.view.BenefitNewTaskListView;
import com.daltedex.smartdialer.gamecenter.view.BenefitTaskListView;
import com.daltedex.smartdialer.gamecenter.view.delegate.BenefitSignEvent;
import com.daltedex.smartdialer.gamecenter.view.delegate.CouponUpdateEvent;
import com.daltedex.smartdialer.home.mine.UserInfoHolder;
import com.daltedex.smartdialer.shopping.ShoppingWheelPanActivity;
import com.game.baseutil.withdraw.model.WithdrawGuideHideEvent;
import com.game.matrix_topplayer.R;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: the home tab's data from the server and the level list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabDataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final HomeTab tab = new HomeTab();

    @Test
    public void tabOpensWithStatusBarBubbleAndStartAnimation() {
        // On start the tab is expected to have a status-bar spacer with height and light
        // status-bar icons. The bubble should sit under the user info item, and AnimUtil's scale
        // set should be stored on the start button's tag.
        tab.start();
        assertTrue(tab.view(R.id.status_bar_translucent_view).getLayoutParams().height > 0);
        assertTrue((tab.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        View bubble = tab.view(R.id.benefit_center_bubble);
        assertEquals(R.id.item_user_info, ((ConstraintLayout.LayoutParams) bubble.getLayoutParams()).topToBottom);
        AnimatorSet scale = (AnimatorSet) tab.view(R.id.ibStart).getTag(R.id.anim_scale_tag);
        assertEquals(tab.view(R.id.ibStart), ((ObjectAnimator) scale.getChildAnimations().get(0)).getTarget());
        // The set is restarted, then the activity destroyed, and destruction is expected to stop
        // it. controller is cleared so the rule's after does not destroy the activity a second
        // time.
        scale.start();
        tab.controller.pause().stop().destroy();
        tab.controller = null;
        assertFalse(scale.isStarted());
    }

    @Test
    public void fullRefreshRendersEveryPart() throws Exception {
        // Signed in before start, so the full refresh runs with a signed-in user and every part
        // can be checked from the served data.
        AccountSdk.signIn(context);
        tab.start();
        assertEquals("12.34", tab.text(R.id.tv_cash_num));
        assertEquals("5", tab.text(R.id.tv_coupon_num));
        // The coupon count of 5 is expected to be both shown and copied into the
        // shopping_wheel_ticket preference.
        assertEquals(5, PrefUtil.getKeyInt("shopping_wheel_ticket", 0));
        assertEquals("8", tab.text(R.id.tvBean));
        assertEquals(View.VISIBLE, tab.view(R.id.bgBean).getVisibility());
        assertEquals(context.getString(R.string.le_dou_wait_got), tab.text(R.id.tvBeanTips));
        assertEquals(View.VISIBLE, tab.view(R.id.tvBeanTips).getVisibility());
        // The float view's first child repeats the cash amount with its label.
        assertEquals("现金 12.34", ((TextView) ((ViewGroup) tab.view(R.id.userInfoFloatView)).getChildAt(0)).getText().toString());
        ViewGroup banner = tab.view(R.id.llBannerContainer);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        BenefitTaskListView tasks = tab.field("mTaskListView");
        // A user who is not newer is expected to get the plain task list, with two task rows.
        assertFalse(tasks instanceof BenefitNewTaskListView);
        assertEquals(2, tasks.getChildCount());
        assertEquals(1, ((BenefitGamePlayView) tab.field("mBenefitGamePlayView")).getRecycleView().getAdapter().getItemCount());
        // The served user has unlocked beans, so the holder is expected to be set and the retain
        // manager to log the homepage entry.
        assertTrue(UserInfoHolder.isUnlockBean());
        assertTrue(HomeTab.logs("BackPageRetainManager").contains("from homepage"));
        assertTrue(HomeTab.logs("StatRecorder").contains("path_welfare_page entry_show"));
    }

    @Test
    public void signedOutLockedNewerUserHidesBeansAndGetsNewTaskView() throws Exception {
        // Signed out, with locked beans and a newer user. The bean header and tip are expected
        // hidden, the newer task list used, and nothing reported to the retain manager.
        tab.editUser(user -> {
            user.addProperty("isUnlockBean", false);
            user.addProperty("isNewer", true);
        }).start();
        assertEquals(View.GONE, tab.view(R.id.bgBean).getVisibility());
        assertEquals(View.GONE, tab.view(R.id.tvBeanTips).getVisibility());
        assertTrue(tab.field("mTaskListView") instanceof BenefitNewTaskListView);
        assertFalse(UserInfoHolder.isUnlockBean());
        assertFalse(HomeTab.logs("BackPageRetainManager").contains("from homepage"));
    }

    @Test
    public void namedPartsRenderOnlyThoseParts() throws Exception {
        // The edit after start changes only the served file; the screen changes only when a
        // refresh asks for the edited part.
        tab.start().edit("benefit_center", json -> {
            json.getAsJsonObject("userInfo").addProperty("coins", 50);
            json.add("activityList", new JsonArray());
        });
        // Refreshing only the activity list hides the emptied banner but leaves the cash at 12.34.
        // Refreshing the user info then shows 50 fen as 0.5.
        RxBus.getIns().post(new BenefitTabRefreshEvent(HomeFragment.PART_ACTIVITY_LIST));
        tab.idle();
        assertEquals(View.GONE, tab.view(R.id.llBannerContainer).getVisibility());
        assertEquals("12.34", tab.text(R.id.tv_cash_num));
        RxBus.getIns().post(new BenefitTabRefreshEvent(HomeFragment.PART_USER_INFO));
        tab.idle();
        assertEquals("0.5", tab.text(R.id.tv_cash_num));
    }

    @Test
    public void busEventsRefreshTheirPartsAndHideTheGuide() throws Exception {
        tab.start().edit("benefit_center", json -> {
            json.getAsJsonObject("userInfo").addProperty("coins", 50);
            json.add("activityList", new JsonArray());
        });
        // A coupon update is expected to refresh the user info, showing 0.5, but not the activity
        // list, so the banner stays visible.
        RxBus.getIns().post(new CouponUpdateEvent());
        tab.idle();
        assertEquals("0.5", tab.text(R.id.tv_cash_num));
        assertEquals(View.VISIBLE, tab.view(R.id.llBannerContainer).getVisibility());
        tab.edit("benefit_center", json -> json.getAsJsonObject("userInfo").addProperty("coins", 70));
        // ZhuitouRefreshEvent also refreshes the user info, showing 70 fen as 0.7.
        RxBus.getIns().post(new ZhuitouRefreshEvent());
        tab.idle();
        assertEquals("0.7", tab.text(R.id.tv_cash_num));
        // A sign event is expected to refresh the activity list and hide the now-empty banner.
        RxBus.getIns().post(new BenefitSignEvent());
        tab.idle();
        assertEquals(View.GONE, tab.view(R.id.llBannerContainer).getVisibility());
        // backRefresh is cleared first, so the later assertion shows that the need-refresh event
        // sets it back to true.
        tab.fragment.setBackRefresh(false);
        RxBus.getIns().post(new BenefitTabNeedRefreshEvent());
        tab.idle();
        assertTrue(tab.field("backRefresh"));
        assertEquals(View.VISIBLE, tab.view(R.id.withdraw_guide_layout).getVisibility());
        // Posting this event is expected to hide the guide that was just visible.
        RxBus.getIns().post(new WithdrawGuideHideEvent());
        tab.idle();
        assertEquals(View.GONE, tab.view(R.id.withdraw_guide_layout).getVisibility());
    }

    @Test
    public void missingUserInfoKeepsTheLabelsAndLocksBeans() throws Exception {
        // The holder starts unlocked, so the final assertion shows that absent user info actively
        // locks beans rather than leaving the old value.
        UserInfoHolder.refreshUnlockBean(true);
        // Both answers that carry user info drop it: user_info is hidden and benefit_center loses
        // userInfo, which leaves the cash label empty.
        tab.remove("user_info").edit("benefit_center", json -> json.remove("userInfo")).start();
        assertEquals("", tab.text(R.id.tv_cash_num));
        assertFalse(UserInfoHolder.isUnlockBean());
    }

    @Test
    public void failureShowsTheErrorPageWhoseRetryFetchesAgain() {
        // With benefit_center hidden, the error container is expected to show. Restoring the file
        // before tapping the widget's child 1 lets the retry fetch succeed and hide the container.
        tab.remove("benefit_center").start();
        ViewGroup error = tab.view(R.id.flErrorContainer);
        assertEquals(View.VISIBLE, error.getVisibility());
        tab.restore("benefit_center");
        ViewGroup widget = (ViewGroup) error.getChildAt(0);
        widget.getChildAt(1).performClick();
        tab.idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("12.34", tab.text(R.id.tv_cash_num));
    }

    @Test
    public void noNetworkToastsAndRequestsNothing() {
        // With no active network, the tab is expected to toast, show no cash and leave the current
        // level at 0, so nothing was loaded.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tab.start();
        assertEquals("网络异常，请稍候重试～", ShadowToast.getTextOfLatestToast());
        assertEquals("", tab.text(R.id.tv_cash_num));
        assertEquals(0, tab.levels().curr());
    }

    @Test
    public void gameListSetsTheCurrentGameScrollsToItAndRegistersAds() {
        tab.start();
        // With the served fightNum of 12, the current level is expected to be 13 and its row laid
        // out. The served ad units 880115 and 880124 should each start caching.
        assertEquals(12, tab.fragment.gameBodyCell.fightNum);
        assertEquals(13, tab.levels().curr());
        assertTrue(tab.row(13) != null);
        assertTrue(HomeTab.logs("CacheTuUtil").contains("startCacheTu - 880115"));
        assertTrue(HomeTab.logs("CacheTuUtil").contains("startCacheTu - 880124"));
    }

    /**
     * Returns the resource id that the ImageView's drawable was created from, as recorded by
     * Robolectric's shadow.
     */
    private static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void levelRowsShowPassedCurrentAndLockedLevels() {
        tab.start();
        // The adapter is expected to list MAX rows. Rows 12, 13 and 14 stand for a passed, the
        // current and a locked level.
        assertEquals(HomeLevelAdapter.MAX, tab.levels().getItemCount());
        View passed = tab.row(12);
        View current = tab.row(13);
        View locked = tab.row(14);
        assertEquals(R.drawable.home_item_level_bg, image(passed, R.id.bgText));
        assertEquals(R.drawable.home_item_level_bg_curr, image(current, R.id.bgText));
        assertEquals(R.drawable.home_item_level_bg_no_get, image(locked, R.id.bgText));
        assertEquals(View.GONE, passed.findViewById(R.id.bgRedPacket).getVisibility());
        assertEquals(R.drawable.home_item_level_redpacket, image(current, R.id.bgRedPacket));
        assertEquals(R.drawable.home_item_level_redpacket_no_get, image(locked, R.id.bgRedPacket));
        TextView amount = current.findViewById(R.id.tvRedPacket);
        // The current row shows its packet amount, a reward animation and its level number in a 7
        // dp text whose colour differs from passed rows. The locked row hides its amount and level
        // number.
        assertEquals("0.3元", amount.getText().toString());
        assertEquals(View.GONE, locked.findViewById(R.id.tvRedPacket).getVisibility());
        assertTrue(current.findViewById(R.id.viewReward).getAnimation() != null);
        assertEquals(View.VISIBLE, current.findViewById(R.id.ivBean).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ivBean).getVisibility());
        TextView currentLevel = current.findViewById(R.id.tvLevel);
        TextView passedLevel = passed.findViewById(R.id.tvLevel);
        assertEquals("13", currentLevel.getText().toString());
        assertEquals(DensityUtil.dp2px(7f), currentLevel.getTextSize(), 0.5f);
        assertEquals(0xFF992929, currentLevel.getCurrentTextColor());
        assertEquals(0xFF115F16, passedLevel.getCurrentTextColor());
        assertEquals("", ((TextView) locked.findViewById(R.id.tvLevel)).getText().toString());
    }

    @Test
    public void redPacketFallsBackToCoinsAndTheBeanIconNeedsUnlockedBeans() throws Exception {
        // Setting showCash to 0 on the first list item makes the current row fall back to its coin
        // value, shown as 1 yuan. Locked beans hide the bean icon on that row.
        tab.edit("recommend_tab", json -> json.getAsJsonArray("configs").get(0).getAsJsonObject().getAsJsonObject("detail")
                .getAsJsonArray("list").get(0).getAsJsonObject().addProperty("showCash", 0));
        tab.editUser(user -> user.addProperty("isUnlockBean", false)).start();
        assertEquals("1元", ((TextView) tab.row(13).findViewById(R.id.tvRedPacket)).getText().toString());
        assertEquals(View.GONE, tab.row(13).findViewById(R.id.ivBean).getVisibility());
    }

    @Test
    public void positionButtonShowsOnceTheCurrentLevelIsScrolledAwayAndScrollsBack() {
        AccountSdk.signIn(context);
        tab.start();
        RecyclerView list = tab.view(R.id.recyclerView);
        View position = tab.view(R.id.ibPosition);
        // From the start position, a 5-pixel smooth scroll, run to its end by a one-second idle,
        // keeps level 13 near and the position button hidden. After a jump to row 0 the same
        // scroll shows the button.
        list.smoothScrollBy(0, 5);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, position.getVisibility());
        list.scrollToPosition(0);
        tab.idle();
        list.smoothScrollBy(0, 5);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, position.getVisibility());
        // Tapping the button is expected to hide it again and bring level 13's row back into
        // layout.
        tab.click(position);
        assertEquals(View.GONE, position.getVisibility());
        assertTrue(tab.row(13) != null);
    }

    @Test
    public void withdrawGuideShowsTheAmountOfItsType() {
        tab.start();
        View guide = tab.view(R.id.withdraw_guide_layout);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The default type 1 shows 0.3, type 2 shows 5, and type 3 hides the guide.
        assertEquals("0.3", tab.text(R.id.redeem_amount));
        tab.fragment.refreshWithdrawGuide(2);
        assertEquals("5", tab.text(R.id.redeem_amount));
        tab.fragment.refreshWithdrawGuide(3);
        assertEquals(View.GONE, guide.getVisibility());
    }

    @Test
    public void usedWithdrawGuideStaysHidden() {
        // Marking the guide used before start keeps it hidden, even though the type still defaults
        // to 1.
        com.game.baseutil.withdraw.guide.WithdrawGuide.setUsed(true);
        tab.start();
        assertEquals(View.GONE, tab.view(R.id.withdraw_guide_layout).getVisibility());
    }

    @Test
    public void shoppingWheelOpensOnceADayUntilBackedOutThreeTimes() {
        tab.start();
        // The first load is expected to store 3 left times and open the wheel. A second fetch the
        // same day opens nothing.
        assertEquals(3, PrefUtil.getKeyInt("shopping_wheel_left_times", 0));
        assertEquals(ShoppingWheelPanActivity.class.getName(), tab.next().getComponent().getClassName());
        tab.fragment.fetchData();
        tab.idle();
        assertNull(tab.next());
        // Today's shown flag is cleared and the back count set to 3. The fetch is still expected
        // to open nothing, so three back presses keep the wheel closed by themselves.
        PrefUtil.setKey("has_show_shopping_wheel_" + com.game.idiomhero.util.DateUtil.today(), false);
        PrefUtil.setKey("click_shopping_wheel_back_count", 3);
        tab.fragment.fetchData();
        tab.idle();
        assertNull(tab.next());
    }

    @Test
    public void shoppingWheelStaysClosedOffPageOne() {
        // A stored home_curr_page of 2 is expected to keep the wheel closed, while the left times
        // are still stored as 3.
        context.getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit().putInt("home_curr_page", 2).commit();
        tab.start();
        assertEquals(3, PrefUtil.getKeyInt("shopping_wheel_left_times", 0));
        assertNull(tab.next());
    }
}
