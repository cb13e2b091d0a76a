/*
 * Robolectric tests of what taps and long presses on the home tab do. They cover which page each
 * entry opens, how sign-in, network loss, fast repeats and level locks stop a tap, and what qa
 * builds add. Each test runs HomeActivity through the HomeTab rule and checks started intents,
 * toasts, preferences and log lines.
 */
package com.daltedex.smartdialer.gamecenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.account.sdk.AccountSdk;
import com.daltedex.dialer.base.pref.PrefUtil;
import com.daltedex.gamecenter.gamerecord.GameRecord;
import com.daltedex.module_pixelpaint.gbean.GBean;
import com.daltedex.smartdialer.debug.DebugActivity;
import com.daltedex.smartdialer.gamecenter.view.BenefitGamePlayView;
import com.daltedex.smartdialer.shopping.ShoppingWheelPanActivity;
import com.game.baseutil.withdraw.CouponCenterActivity;
import com.game.baseutil.withdraw.WithdrawActivity;
import com.game.matrix_topplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: clicks, sign-in and the pages the home tab opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabClickTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final HomeTab tab = new HomeTab();

    /**
     * Signs in before start so the first load sees a signed-in user. Draining that load's started
     * intent leaves later next() calls with only what the test's own taps open.
     */
    private HomeTab signedIn() {
        AccountSdk.signIn(context);
        tab.start();
        tab.next(); // the shopping wheel, opened on the first load
        return tab;
    }

    /**
     * Compares class names rather than intents, so a tap that opens nothing fails as a mismatch
     * against null instead of a NullPointerException.
     */
    private void assertOpens(Class<? extends Activity> page) {
        Intent next = tab.next();
        assertEquals(page.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void headerEntriesRunThroughTheTracerAndOpenTheirPages() {
        signedIn();
        tab.click(tab.view(R.id.bgCash));
        assertOpens(WithdrawActivity.class);
        // Header taps are expected to pass through the AutoTrack tracer, which logs onClick.
        assertTrue(HomeTab.logs("AutoTrack").contains("onClick"));
        tab.click(tab.view(R.id.bgCoupon));
        assertOpens(CouponCenterActivity.class);
        tab.click(tab.view(R.id.bgBean));
        assertOpens(GBean.class);
        // The withdraw guide is expected to open the withdraw page, then be marked used and
        // hidden.
        tab.click(tab.view(R.id.withdraw_guide_layout));
        assertOpens(WithdrawActivity.class);
        assertTrue(com.game.baseutil.withdraw.guide.WithdrawGuide.isUsed());
        assertEquals(View.GONE, tab.view(R.id.withdraw_guide_layout).getVisibility());
    }

    @Test
    public void fastRepeatClickIsDropped() {
        signedIn().click(tab.view(R.id.bgCash));
        // This bare performClick comes with no clock advance and lands inside the fast-click gap,
        // so only one withdraw page should open.
        tab.view(R.id.bgCash).performClick();
        assertOpens(WithdrawActivity.class);
        assertNull(tab.next());
    }

    @Test
    public void signedOutClickOnlyRecordsAndAsksToSignIn() {
        // Signed out, with the automatic first page drained, the cash tap is expected to open
        // nothing. It should record the no-login event and start sign-in, which signs the test
        // account in.
        tab.start().next();
        tab.click(tab.view(R.id.bgCash));
        assertNull(tab.next());
        assertTrue(HomeTab.logs("StatRec").contains("home_benefit_click_no_login"));
        assertTrue(AccountSdk.isSignedIn(context));
    }

    @Test
    public void lockedBeansTellTheDaysLeft() throws Exception {
        tab.editUser(user -> {
            user.addProperty("isUnlockBean", false);
            user.addProperty("unlockBeanLeftDays", 3);
        });
        // With beans locked and unlockBeanLeftDays at 3, the bean tap is expected to open nothing
        // and show a toast naming the 3 days.
        signedIn().click(tab.view(R.id.bgBean));
        assertNull(tab.next());
        assertEquals("金豆3天后解锁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatViewActionsOpenTheSamePages() {
        ViewGroup floatView = signedIn().view(R.id.userInfoFloatView);
        // Children 0, 1 and 2 of the float view are expected to open the withdraw, coupon and bean
        // pages, like the header entries.
        floatView.getChildAt(0).performClick();
        assertOpens(WithdrawActivity.class);
        floatView.getChildAt(1).performClick();
        assertOpens(CouponCenterActivity.class);
        floatView.getChildAt(2).performClick();
        assertOpens(GBean.class);
    }

    @Test
    public void startAndTheCurrentRowOpenTheCurrentGame() {
        signedIn().click(tab.view(R.id.ibStart));
        Intent game = tab.next();
        // The start button and the row of current level 13 are both expected to fire the same VIEW
        // intent for the current game.
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("https://games.invalid/2", game.getDataString());
        tab.click(tab.row(13).findViewById(R.id.bgText));
        assertEquals("https://games.invalid/2", tab.next().getDataString());
    }

    @Test
    public void startWaitsForSignInNetworkAndAGame() throws Exception {
        // recommend_tab is hidden, so there is no current game. The first start tap only signs in,
        // the second opens nothing, and the third, with no active network, shows the network
        // toast.
        tab.remove("recommend_tab").start().next();
        tab.click(tab.view(R.id.ibStart));
        assertTrue(AccountSdk.isSignedIn(context));
        tab.click(tab.view(R.id.ibStart));
        assertNull(tab.next());
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tab.click(tab.view(R.id.ibStart));
        assertEquals("网络异常，请稍候重试～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedRowToastsAndPassedRowOnlyRecords() {
        // Level 14 lies past current level 13 and is expected to toast. Level 12 lies before it
        // and only records a done entry click.
        signedIn().click(tab.row(14).findViewById(R.id.bgText));
        assertEquals("请先完成当前关卡", ShadowToast.getTextOfLatestToast());
        tab.click(tab.row(12).findViewById(R.id.bgText));
        assertTrue(HomeTab.logs("StatRec").contains("entry_click type=done"));
        assertNull(tab.next());
    }

    /**
     * Measures and lays out the game view by hand at 720 by 1000 pixels, so its list builds rows
     * before the test reads the show log or taps them.
     */
    private BenefitGamePlayView laidOutGameView() throws Exception {
        BenefitGamePlayView games = tab.field("mBenefitGamePlayView");
        games.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 720, 1000);
        return games;
    }

    @Test
    public void gameViewStartsItsGameMoreOpensCouponsAndShownRowsAreRecorded() throws Exception {
        signedIn();
        BenefitGamePlayView games = laidOutGameView();
        assertTrue(HomeTab.logs("StatRec").contains("game_show from=welfare title=推荐游戏 game=消消乐"));
        ((ViewGroup) games.getRecycleView().getChildAt(0)).getChildAt(1).performClick();
        // Tapping the first row's second child is expected to start the first game, and the game
        // view's third child opens coupons.
        assertEquals("https://games.invalid/1", tab.next().getDataString());
        games.getChildAt(2).performClick();
        assertOpens(CouponCenterActivity.class);
    }

    @Test
    public void gameRowsAreNotRecordedWhileTheirToggleIsOff() throws Exception {
        // With the BenefitGamePlay record flag off before start, no game_show record is expected,
        // even once rows are laid out.
        PrefUtil.setKey("game_record_BenefitGamePlay", false);
        signedIn();
        laidOutGameView();
        assertFalse(HomeTab.logs("StatRec").contains("game_show"));
    }

    @Test
    public void qaBuildLongPressesOpenDebugAndJumpToLevelTwo() {
        // A qa build_type enables two long presses. The title opens DebugActivity, and the
        // position button sets the current level to 2.
        PrefUtil.setKey("build_type", "qa");
        tab.start().next();
        tab.view(R.id.tv_title).performLongClick();
        assertOpens(DebugActivity.class);
        tab.view(R.id.ibPosition).performLongClick();
        assertEquals(2, tab.levels().curr());
    }

    @Test
    public void releaseBuildHasNoDebugLongPress() {
        tab.start().next();
        // performLongClick returns false when nothing consumes the press, so a release title is
        // expected to have no long-click action.
        assertFalse(tab.view(R.id.tv_title).performLongClick());
    }

    @Test
    public void debugButtonsFlipTheirGameRecordFlags() {
        // DebugActivity is expected to hold eight buttons in its content's first child. The first
        // shows the MyGame record flag, and a click turns the flag off and changes its label.
        ViewGroup buttons = (ViewGroup) Robolectric.buildActivity(DebugActivity.class).setup().get().findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);
        assertEquals(8, buttons.getChildCount());
        Button myGame = (Button) buttons.getChildAt(0);
        assertEquals("MyGame:开", myGame.getText().toString());
        myGame.performClick();
        assertEquals("MyGame:关", myGame.getText().toString());
        assertFalse(GameRecord.isEnable("game_record_MyGame"));
    }

    @Test
    public void everyPageIsDeclaredAndOpens() throws Exception {
        for (Class<? extends Activity> page : java.util.List.of(WithdrawActivity.class, CouponCenterActivity.class,
                ShoppingWheelPanActivity.class, DebugActivity.class, GBean.class)) {
            // getActivityInfo throws NameNotFoundException for a page not declared in the
            // manifest, which fails the test. Each page must also build without finishing.
            context.getPackageManager().getActivityInfo(new ComponentName(context, page), 0);
            assertFalse(Robolectric.buildActivity(page).setup().get().isFinishing());
        }
        // One back press on a fresh wheel page is expected to leave the stored back count at 1.
        Robolectric.buildActivity(ShoppingWheelPanActivity.class).setup().get().onBackPressed();
        assertEquals(1, PrefUtil.getKeyInt("click_shopping_wheel_back_count", 0));
    }
}
