/*
 * Robolectric tests of three pieces: the fourth guide dialog queued through DialogManager, the
 * child views AdCustomMaterialView hands out, and CacheTuUtil's reward-ad cache requests, counted
 * from its log lines. The cache test swaps RxJava's computation scheduler for a TestScheduler so
 * simulated minutes pass on demand. tearDown resets that hook after every test.
 */
package com.daltedex.smartdialer.gamecenter.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.module_pixelpaint.common.CacheTuUtil;
import com.daltedex.smartdialer.gamecenter.util.DialogManager;
import com.daltedex.smartdialer.replugin.ad.AdCustomMaterialView;
import com.game.matrix_topplayer.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Issue 5: the guide dialog, the ad material view and reward-ad caching. */
@RunWith(RobolectricTestRunner.class)
public class GuideAdCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the scheduler hook so later tests in the same process get the real computation
        // scheduler again.
        RxJavaHooks.reset();
    }

    /**
     * Clicks a view inside the guide's dialog, then drains the main looper. That way the
     * dismissal, the listener and any queued dialog have all run before the caller asserts.
     */
    private static void tap(NewGuideStep4Fragment guide, int id) {
        guide.getDialog().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void guideShowsFullScreenAndEitherButtonDismissesItThenRunsTheListener() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // A one-element array lets both listener lambdas bump one shared run count.
        int[] ran = {0};
        NewGuideStep4Fragment first = NewGuideStep4Fragment.Companion.newInstance();
        NewGuideStep4Fragment second = NewGuideStep4Fragment.Companion.newInstance();
        for (NewGuideStep4Fragment guide : new NewGuideStep4Fragment[]{first, second}) {
            guide.setListener(() -> {
                ran[0]++;
                return Unit.INSTANCE;
            });
        }
        // Both guides go through the same DialogManager. Only the first is expected to show; the
        // second gets no dialog until the first closes.
        DialogManager.getInstance().show(fm, first, "first");
        DialogManager.getInstance().show(fm, second, "second");
        shadowOf(getMainLooper()).idle();
        // Showing the guide is expected to store show_guide_step_4 as true in user_pref.
        assertTrue(context.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getBoolean("show_guide_step_4", false));
        WindowManager.LayoutParams window = first.getDialog().getWindow().getAttributes();
        assertEquals(0.69f, window.dimAmount, 0.001f);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width);
        // The expected text is the string resource with its markup tags removed, which is what the
        // styled TextView reports from toString.
        assertEquals(context.getString(R.string.txt_guide_4).replaceAll("<[^>]*>", ""),
                ((TextView) first.getDialog().findViewById(R.id.tvContent)).getText().toString());
        assertNull(second.getDialog());
        // Each accepted tap follows a one-second clock advance. The first tap on second's ivAction
        // comes with no advance and is expected to be ignored, leaving the count at 1. The next
        // tap, one second later, runs the listener and brings it to 2.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(first, R.id.ivClose);
        assertEquals(1, ran[0]);
        assertNull(first.getDialog());
        // Closing the first guide is expected to bring up the queued second one.
        assertTrue(second.getDialog().isShowing());
        tap(second, R.id.ivAction);
        assertEquals(1, ran[0]);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(second, R.id.ivAction);
        assertEquals(2, ran[0]);
        assertNull(second.getDialog());
    }

    @Test
    public void adMaterialViewHandsOutEachPartOfItsLayout() {
        // Each getter is expected to return the layout view with the matching id. getPangolinLogo
        // returns the same view as getOptOutView, and the title is a direct child of what
        // getRootView returns.
        AdCustomMaterialView ad = new AdCustomMaterialView(context, R.layout.ad_custom_material);
        assertEquals(R.id.title, ad.getTitleView().getId());
        assertEquals(R.id.icon, ad.getIconView().getId());
        assertEquals(R.id.banner, ad.getBannerView().getId());
        assertEquals(R.id.description, ad.getDescriptionView().getId());
        assertEquals(R.id.cta, ad.getCTAView().getId());
        assertEquals(R.id.ad_choice, ad.getAdChoiceView().getId());
        assertEquals(R.id.tag, ad.getAdTagView().getId());
        ImageView optOut = ad.getOptOutView();
        assertEquals(R.id.opt_out_view, optOut.getId());
        assertEquals(optOut, ad.getPangolinLogo());
        assertEquals(R.id.flurry_brand_logo, ad.getFlurryBrandLogo().getId());
        assertEquals(R.id.iv_custom, ad.getCustomIV().getId());
        assertEquals(ad.getRootView(), ad.getTitleView().getParent());
    }

    /**
     * Drains the main looper, then counts every CacheTuUtil log line requesting the unit. The
     * result is a running total, not the count since the last call.
     */
    private static long requests(int unit) {
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag("CacheTuUtil").stream().filter(item -> item.msg.equals("request cache tu - " + unit)).count();
    }

    @Test
    public void eachUnitRequestsAtOnceThenEveryTwentyFiveMinutesOnOneTicker() {
        // With the TestScheduler in place, no cache request or timer fires until triggerActions or
        // advanceTimeBy is called.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        CacheTuUtil.startCacheTu115(context);
        CacheTuUtil.startCacheTu124(context);
        CacheTuUtil.startCacheTu125(context);
        CacheTuUtil.startCacheTu143(context);
        CacheTuUtil.startCacheTu144(context);
        CacheTuUtil.startCacheTu170(context);
        CacheTuUtil.startCacheTu171(context);
        // triggerActions runs only the work due at the current simulated time, which should be one
        // immediate request per unit.
        clock.triggerActions();
        int[] units = {880115, 880124, 880125, 880143, 880144, 880170, 880171};
        for (int unit : units) {
            assertEquals(1, requests(unit));
        }
        assertTrue(ShadowLog.getLogsForTag("RewardAdLoader").stream().anyMatch(item -> item.msg.equals("load 880171")));
        // Twenty-five simulated minutes later, each unit is expected to have exactly one more
        // request, for a total of 2.
        clock.advanceTimeBy(25, TimeUnit.MINUTES);
        for (int unit : units) {
            assertEquals(2, requests(unit));
        }
        // Two more starts of 880115, one with a null context, are expected to add one immediate
        // request (2 to 3). After 25 more minutes they add one timed request (3 to 4), so repeated
        // starts leave a single periodic timer running.
        CacheTuUtil.startCacheTu115(context);
        CacheTuUtil.startCacheTu115(null);
        clock.triggerActions();
        assertEquals(3, requests(880115));
        clock.advanceTimeBy(25, TimeUnit.MINUTES);
        assertEquals(4, requests(880115));
    }
}
