/*
 * Drives the game-center home screen. initWidget binds the views, click handlers and RxBus
 * subscriptions. fetchData then requests benefit data, and renderData hands each section of the
 * response to its own render method; getGameList separately loads the current game cell, which
 * positions the level list and is what startGame launches. Refreshes come from onResume,
 * onHiddenChanged, refreshData, the retry widget and bus events, and a list of part names limits
 * which sections are redrawn, with none meaning all. Clicks on the user-info cells go through
 * onClick, which wraps them in an AspectJ closure so that handleClick can filter fast taps and
 * check login before opening a page.
 */
package com.daltedex.smartdialer.gamecenter.fragment;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltedex.base.tplog.TLog;
import com.daltedex.dialer.base.ClickUtils;
import com.daltedex.dialer.base.RxBus;
import com.daltedex.dialer.base.baseutil.LazyLog;
import com.daltedex.dialer.base.baseutil.net.NetworkUtil;
import com.daltedex.dialer.base.immersionbar.CrazyImmersionBar;
import com.daltedex.dialer.base.pref.PrefUtil;
import com.daltedex.dialer.base.pref.UserPref;
import com.daltedex.dialer.base.stat.StatRecorder;
import com.daltedex.gamecenter.gamerecord.GameRecord;
import com.daltedex.gamecenter.gamerecord.RecordBridge;
import com.daltedex.gamecenter.gamerecord.record.RecordGame;
import com.daltedex.module_pixelpaint.bean.ZhuitouRefreshEvent;
import com.daltedex.module_pixelpaint.framework.stat.StatRec;
import com.daltedex.module_pixelpaint.gbean.GBean;
import com.daltedex.module_pixelpaint.util.ContextUtil;
import com.daltedex.module_pixelpaint.util.DensityUtil;
import com.daltedex.module_pixelpaint.util.ToastUtil;
import com.daltedex.smartdialer.backpageretain.BackPageRetainManager;
import com.daltedex.smartdialer.debug.DebugActivity;
import com.daltedex.smartdialer.framework.fragment.BasicFragment;
import com.daltedex.smartdialer.gamecenter.adapter.BenefitGamePlayAdapter;
import com.daltedex.smartdialer.gamecenter.fragment.level.HomeLevelAdapter;
import com.daltedex.smartdialer.gamecenter.model.BenefitTabNeedRefreshEvent;
import com.daltedex.smartdialer.gamecenter.model.BenefitTabRefreshEvent;
import com.daltedex.smartdialer.gamecenter.model.GameBodyCell;
import com.daltedex.smartdialer.gamecenter.presenter.ModelManager;
import com.daltedex.smartdialer.gamecenter.view.BannerView;
import com.daltedex.smartdialer.gamecenter.view.BenefitGamePlayView;
import com.daltedex.smartdialer.gamecenter.view.BenefitNewTaskListView;
import com.daltedex.smartdialer.gamecenter.view.BenefitTaskListView;
import com.daltedex.smartdialer.gamecenter.view.BenefitUserInfoFloatView;
import com.daltedex.smartdialer.gamecenter.view.RedPacketBubbleViewSplitTu;
import com.daltedex.smartdialer.gamecenter.view.delegate.BenefitBottomDelegateNew;
import com.daltedex.smartdialer.gamecenter.view.delegate.BenefitSignEvent;
import com.daltedex.smartdialer.gamecenter.view.delegate.CouponUpdateEvent;
import com.daltedex.smartdialer.home.HomeActivity;
import com.daltedex.smartdialer.home.mine.UserInfoHolder;
import com.daltedex.smartdialer.home.recommend.bean.RecommendTabConfig;
import com.daltedex.smartdialer.home.recommend.fragment.HomeGameListView;
import com.daltedex.smartdialer.home.recommend.manager.GameListManager;
import com.daltedex.smartdialer.init.InitApp;
import com.daltedex.smartdialer.login.LoginChecker;
import com.daltedex.smartdialer.shopping.ShoppingWheelPanActivity;
import com.daltedex.smartdialer.shopping.model.ShoppingWheelInfo;
import com.daltedex.smartdialer.utils.DaltedexUtils;
import com.daltedex.smartdialer.widget.NetErrorWidget;
import com.game.baseutil.withdraw.CouponCenterActivity;
import com.game.baseutil.withdraw.WithdrawActivity;
import com.game.baseutil.withdraw.model.BenefitCenterActivitiesBean;
import com.game.baseutil.withdraw.model.BenefitCenterDataBean;
import com.game.baseutil.withdraw.model.BenefitCenterGameBean;
import com.game.baseutil.withdraw.model.BenefitCenterTasksBean;
import com.game.baseutil.withdraw.model.BenefitCenterUserInfoBean;
import com.game.baseutil.withdraw.model.SignLimitedTimeTaskInfo;
import com.game.baseutil.withdraw.guide.WithdrawGuide;
import com.game.baseutil.withdraw.model.WithdrawGuideHideEvent;
import com.game.idiomhero.util.AnimUtil;
import com.game.idiomhero.util.DateUtil;
import com.game.idiomhero.util.MoneyUtil;
import com.game.matrix_topplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

public class HomeFragment extends BasicFragment
        implements View.OnClickListener, HomeActivity.HomeActivityBridge {
    private static final String TAG = "BenefitCenterFragment";
    /**
     * Section names for fetchData and renderData. Matching is exact and any other name is skipped;
     * the shopping wheel has no name here, so it is drawn only on a full refresh with no names.
     */
    public static final String PART_ACTIVITY_LIST = "activity_list";
    public static final String PART_TASK_LIST = "task_list";
    public static final String PART_USER_INFO = "user_info";
    public static final String PART_GAME_LIST = "game_list";
    public static final String PART_SIGN_TASK = "sign_task";

    private TextView tvBean;
    private LinearLayout llBannerContainer;
    private RecyclerView recyclerView;
    private BenefitTaskListView mTaskListView;
    private BenefitGamePlayView mBenefitGamePlayView;
    /**
     * Last bean passed to renderUserInfo, which stores it even when null; onStartBeanPage and
     * showBeanTips read it and do nothing bean-specific while it is null.
     */
    BenefitCenterUserInfoBean infoBean;
    private BannerView mBannerView;
    private HomeGameListView mGameListView;
    private FrameLayout mFlErrorContainer;
    private NetErrorWidget mNetErrorWidget;
    private RelativeLayout rlHead;
    private ImageView ivHeadBg;
    private TextView mTvCash;
    private TextView mTvCoupon;
    private BenefitUserInfoFloatView mUserInfoFloatView;
    private ViewGroup mWithdrawGuideLayout;
    private TextView mRedeemAmountTv;

    private BenefitBottomDelegateNew mBottomDelegate;

    /**
     * Set to true each time the user is sent to another page, a game or the shopping wheel, when a
     * BenefitTabNeedRefreshEvent arrives, or through setBackRefresh.
     */
    private boolean backRefresh = true;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initWidget() {

        // In dev builds the first-show flag for the bean tips is cleared every time the widgets
        // are built.
        if (DaltedexUtils.isDev()) {
            UserPref.setKey("benefit_center_bean_tips_first_show", false);
        }

        if (DaltedexUtils.isQaOrDev()){
            getView(R.id.tv_title).setOnLongClickListener(v -> {
                DebugActivity.start(requireActivity());
                return true;
            });
        }
        // Jumps the level list back to the current level, one past fightNum, but only after the
        // login check passes and once getGameList has set gameBodyCell.
        getView(R.id.ibPosition).setOnClickListener(v -> {
                LoginChecker.next(getActivity(), aVoid -> {
                    if(gameBodyCell != null) {
                        setPosition(gameBodyCell.fightNum + 1);
                    }
                });
        });

        if (DaltedexUtils.isQaOrDev()){
            // QA/dev shortcut: a long press jumps to position 2 whatever the real progress.
            getView(R.id.ibPosition).setOnLongClickListener(v -> {
                setPosition(2);
                return true;
            });
        }
        getView(R.id.ibStart).setOnClickListener(v -> {
            StatRec.record("path_game_center", "start_click");
            startGame();
        });
        AnimUtil.startScaleAnim(getView(R.id.ibStart));
        View rootView = getRootView();

        ivHeadBg = rootView.findViewById(R.id.iv_head_bg);
        rlHead = rootView.findViewById(R.id.rl_head);

        ViewGroup vContainer = rootView.findViewById(R.id.llContainer);
        llBannerContainer = rootView.findViewById(R.id.llBannerContainer);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // Stacking from the end fills the level list from the bottom up, so with no scroll the
        // last adapter items are the ones shown.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new HomeLevelAdapter());
        // Up to 40 off-screen level rows are kept bound, so scrolling back to them does not rebind
        // them.
        recyclerView.setItemViewCacheSize(40);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        ((HomeLevelAdapter) recyclerView.getAdapter()).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's bgText child are handled. The row is compared with the
                // current level: equal starts the game, a later level only shows a "finish the
                // current level first" toast after login, and an earlier one is just recorded.
                if (view.getId() == R.id.bgText) {
                    // Adapter positions are zero-based, so position 0 becomes 1 before
                    // covertPosition turns it into the value compared with the adapter's curr().
                    int pos = position + 1;
                    int level = HomeLevelAdapter.covertPosition(pos);
                    int currPos = ((HomeLevelAdapter) adapter).curr();
                    if (level == currPos) {
                        StatRec.record("path_game_center", "entry_click", new Pair("type", "start"));
                        HomeFragment.this.startGame();
                    } else if (level > currPos) {
                        LoginChecker.next(HomeFragment.this.getActivity(), aVoid -> ToastUtil.showToast(HomeFragment.this.getContext(), "请先完成当前关卡"));
                        StatRec.record("path_game_center", "entry_click", new Pair("type", "future"));
                    } else {
                        StatRec.record("path_game_center", "entry_click", new Pair("type", "done"));
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is updated only once scrolling stops: the jump button shows while the
                // current level is not fully on screen and hides when it is.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (isCurrVisible()) {
                        getView(R.id.ibPosition).setVisibility(View.GONE);
                    } else {
                        getView(R.id.ibPosition).setVisibility(View.VISIBLE);
                    }
                    Log.d("Zhao", "isCurrVisible:"+isCurrVisible());
                }
            }
        });
        View userInfoLayout = rootView.findViewById(R.id.item_user_info);
        mFlErrorContainer = rootView.findViewById(R.id.flErrorContainer);
        mWithdrawGuideLayout = rootView.findViewById(R.id.withdraw_guide_layout);
        mRedeemAmountTv = rootView.findViewById(R.id.redeem_amount);
        mUserInfoFloatView = rootView.findViewById(R.id.userInfoFloatView);
        // Action codes from the float view: 1 withdraw, 2 coupon, 3 bean; other codes are ignored.
        // These calls open the pages directly, without the fast-click filter and login check that
        // handleClick applies to the user-info cells.
        mUserInfoFloatView.setOnActionListener(action -> {
            switch (action) {
                case 1:
                    onStartWithdrawPage();
                    break;
                case 2:
                    onStartCouponPage();
                    break;
                case 3:
                    onStartBeanPage();
                    break;
                default:
            }
        });
        mTvCash = userInfoLayout.findViewById(R.id.tv_cash_num);
        mTvCoupon = userInfoLayout.findViewById(R.id.tv_coupon_num);

        tvBean = userInfoLayout.findViewById(R.id.tvBean);

        // These four views send clicks to onClick, which reaches handleClick; handleClick tells
        // them apart by view id.
        userInfoLayout.findViewById(R.id.bgCash).setOnClickListener(this);
        userInfoLayout.findViewById(R.id.bgCoupon).setOnClickListener(this);
        userInfoLayout.findViewById(R.id.bgBean).setOnClickListener(this);
        mWithdrawGuideLayout.setOnClickListener(this);

        // The bubble view is built in code with a 73dp height, constrained under the user-info
        // block and to the parent's start edge, and given the benefit_center_bubble id.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(73));
        layoutParams.topToBottom = R.id.item_user_info;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        RedPacketBubbleViewSplitTu tuBubbleView = new RedPacketBubbleViewSplitTu(rootView.getContext());
        tuBubbleView.setId(R.id.benefit_center_bubble);
        vContainer.addView(tuBubbleView, layoutParams);

        // The delegate shares this fragment's subscription; it is refreshed with fetchInfo
        // alongside fetchData and released in onDestroyView.
        mBottomDelegate = new BenefitBottomDelegateNew(rootView, this, getSubscription());

        CrazyImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(rootView.findViewById(com.daltedex.module_pixelpaint.R.id.status_bar_translucent_view))
                .statusBarDarkFont(true)
                .init();

        // All bus subscriptions go into getSubscription and are observed on the main thread, since
        // their handlers update views or start fetches. This one passes the event's part names to
        // fetchData, so a sender can refresh just some sections.
        getSubscription().add(RxBus.getIns().toObservable(BenefitTabRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    fetchData(event.getParams());
                }, error -> {
                    TLog.i(TAG, "首页页面刷新失败！");
                    LazyLog.print(error);
                }));

        // Only raises backRefresh; nothing is fetched here.
        getSubscription().add(RxBus.getIns().toObservable(BenefitTabNeedRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    backRefresh = true;
                }, LazyLog::print));

        // Coupon changes refresh the user-info and game-list sections. Because fetchData always
        // calls getGameList, the level list is reloaded too.
        getSubscription().add(RxBus.getIns().toObservable(CouponUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    fetchData(PART_USER_INFO, PART_GAME_LIST);
                }, error -> {
                    TLog.i(TAG, "首页页面刷新失败！");
                    LazyLog.print(error);
                }));
        getSubscription().add(RxBus.getIns().toObservable(ZhuitouRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    fetchData(PART_USER_INFO, PART_GAME_LIST);
                }, error -> {
                    TLog.i(TAG, "首页页面刷新失败！");
                    LazyLog.print(error);
                }));
        // handleClick posts a WithdrawGuideHideEvent after the guide is clicked.
        getSubscription().add(RxBus.getIns().toObservable(WithdrawGuideHideEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mWithdrawGuideLayout.setVisibility(View.GONE);
                }, LazyLog::print));

        getSubscription().add(RxBus.getIns().toObservable(BenefitSignEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    fetchData();
                }, error -> {
                    TLog.i(TAG, "首页页面刷新失败！");
                    LazyLog.print(error);
                }));

        //请求提现文案
        if (!WithdrawGuide.isUsed()) {
            // The guide is set up here only while it has not been used.
            refreshWithdrawGuide(WithdrawGuide.experimentType());
        }
    }
    /**
     * Current game cell, taken from the first item of the first recommend-tab config in
     * getGameList. It stays null until that succeeds, and startGame, isCurrVisible and the jump
     * button all check for that.
     */
    GameBodyCell gameBodyCell = null;
    private void startGame() {
        // After login passes, the game starts only when the network is up and gameBodyCell is set.
        // The cell's isWithdrawCoupon flag is sent as "1" or "0", and nothing starts if the host
        // is not a HomeActivity.
        LoginChecker.next(getActivity(), aVoid -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.showToast(HomeFragment.this.getContext(), "网络异常，请稍候重试～");
                return;
            }

            if (gameBodyCell == null) {
                return;
            }

            HomeActivity homeActivity = homeActivity();
            if (homeActivity != null)
                homeActivity.clickGame(gameBodyCell, gameBodyCell.isWithdrawCoupon ? "1" : "0", "welfare", BenefitGamePlayView.title(theUserInfo));
            this.backRefresh = true;
        });
    }

    private boolean isCurrVisible(){
        // With no current cell there is nothing to jump to, so it reports visible and the scroll
        // listener keeps the jump button hidden.
        if (gameBodyCell == null) {
            return true;
        }
        // Only fully visible rows count; a half-shown current level still leaves the jump button
        // visible.
        int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // The current level is one past fightNum; realPosition maps it to the adapter position
        // that is compared with the visible range.
        int currPosition = ((HomeLevelAdapter) recyclerView.getAdapter()).realPosition(gameBodyCell.fightNum + 1);
        return currPosition >= firstVisible && currPosition <= lastVisible;
    }

    private void setPosition(int finalPosition) {
        // Picks the adapter row to pin at the top: for finalPosition 7 the row at MAX - 12 goes to
        // the top with no offset. When finalPosition + 5 exceeds MAX the result is negative, and
        // MAX is used instead.
        int topPosition = HomeLevelAdapter.MAX - finalPosition - 5;
        topPosition = topPosition >= 0 ? topPosition : HomeLevelAdapter.MAX;
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(topPosition, 0);
        ((HomeLevelAdapter) recyclerView.getAdapter()).setData(gameBodyCell, finalPosition);
        getView(R.id.ibPosition).setVisibility(View.GONE);
    }

    public void setBackRefresh(boolean backRefresh) {
        this.backRefresh = backRefresh;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus, int where) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, every section, the bottom delegate, and the task
        // list's ad and resume state are refreshed.
        if (!hidden) {
            fetchData();
            mBottomDelegate.fetchInfo();
            if (mTaskListView != null) {
                mTaskListView.updateAd();
            }
            if (mTaskListView != null) {
                mTaskListView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        // Unlike refreshData, this calls mBottomDelegate without a null check, so it relies on
        // initWidget having created the delegate first.
        super.onResume();

        if (mTaskListView != null) {
            mTaskListView.onResume();
        }
        // A homepage_show stat is recorded on every resume, after the full refresh is started.
        fetchData();
        mBottomDelegate.fetchInfo();

        Map<String, Object> data = new HashMap<>();
        data.put("event", "homepage_show");
        StatRecorder.record("path_game_center", data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The task list view is the only section view that is forwarded onStop.
        if (mTaskListView != null) {
            mTaskListView.onStop();
        }
    }

    /**
     * Runs the click logic that onClick hands over in HomeFragment$AjcClosure1. Clicks too close
     * together are dropped, a logged-out user gets only a stat record, and a logged-in user is
     * sent to the page matching the view id.
     */
    static final void handleClick(HomeFragment fragment, View view, JoinPoint joinPoint) {

        if (ClickUtils.isFastClick()) {
            return;
        } else {
            // When LoginChecker.isNext returns false, only the home_benefit_click_no_login stat is
            // recorded here and no page is opened.
            if (!LoginChecker.isNext(fragment.getActivity())) {
                StatRec.record("path_welfare_page", "home_benefit_click_no_login");
            } else {
                int id = view.getId();
                if (id == R.id.bgCash) {
                    fragment.onStartWithdrawPage();
                } else if (id == R.id.bgCoupon) {
                    fragment.onStartCouponPage();
                } else if (id == R.id.bgBean) {
                    fragment.onStartBeanPage();
                } else if (id == R.id.withdraw_guide_layout) {
                    // After opening withdraw, the guide is marked used and a WithdrawGuideHideEvent
                    // hides it. The amount stat is "30" when the experiment type is 1 and "500"
                    // otherwise.
                    WithdrawActivity.start(fragment.getContext());
                    WithdrawGuide.setUsed(true);
                    RxBus.getIns().post(new WithdrawGuideHideEvent());
                    StatRec.record("Path_withdraw_cash", "withdraw_guide_banner_click",
                            new Pair("amount", WithdrawGuide.experimentType() == 1 ? "30" : "500"),
                            new Pair("page", "benefit_center"));
                }
            }

        }
    }

    /**
     * Does not branch on the view itself: it builds a join point for this call from the static
     * onClickJoinPoint, then packs this, the view and that join point into the closure, in the
     * order its run method reads them.
     */
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        com.cloud.autotrack.tracer.aspect.b tracer = com.cloud.autotrack.tracer.aspect.b.a();
        tracer.a(new HomeFragment$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * 跳去金豆页面
     */
    private void onStartBeanPage() {
        // The stat is recorded first. The bean page opens only when infoBean is set, using its
        // unlock flag and days left, but the tip is hidden and backRefresh is set either way.
        Map<String, Object> data = new HashMap<>();
        data.put("event", "personal_bonus_click");
        data.put("type", "jindou");
        StatRecorder.record("path_game_center", data);

        if (infoBean != null) {
            GBean.dispatch(getActivity(), infoBean != null && infoBean.isUnlockBean, infoBean.unlockBeanLeftDays);
        }

        getView(R.id.tvBeanTips).setVisibility(View.GONE);
        this.backRefresh = true;
    }

    /**
     * 优惠券
     */
    private void onStartCouponPage() {
        CouponCenterActivity.start(getActivity());
        this.backRefresh = true;

        Map<String, Object> data = new HashMap<>();
        data.put("event", "personal_bonus_click");
        data.put("type", "coupon");
        StatRecorder.record("path_game_center", data);


    }

    /**
     * 提现页面
     */
    private void onStartWithdrawPage() {
        WithdrawActivity.start(getActivity());
        this.backRefresh = true;

        Map<String, Object> data = new HashMap<>();
        data.put("event", "personal_bonus_click");
        data.put("type", "hongbao");
        StatRecorder.record("path_game_center", data);
    }


    /*默认刷新全部数据*/
    public void fetchData(String... fetchPart) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showToast(getContext(), "网络异常，请稍候重试～");
            return;
        }


        getSubscription().add(ModelManager.fetchBenefitData(new ModelManager.IGameInfoFetchListener() {
            @Override
            public void onSuccess(BenefitCenterDataBean data, String... fetchPart) {
                // Callbacks can arrive after the host is gone; both results are dropped then, so
                // no view is touched.
                if (!ContextUtil.activityIsAlive(getContext())) {
                    return;
                }

                // The fetchPart here is the one the callback hands back, and it chooses which
                // sections are redrawn.
                renderData(data, fetchPart);

                // The shared unlock-bean flag is set to false when the response or its userInfo is
                // missing.
                UserInfoHolder.refreshUnlockBean(data != null && data.userInfo != null ? data.userInfo.isUnlockBean : false);
                // For a logged-in user whose exit dialog is pending, its user info is refetched on
                // a full refresh, or once for each PART_USER_INFO entry in the parts; other
                // partial refreshes skip it.
                if (LoginChecker.isLogined()
                        && BackPageRetainManager.INSTANCE.needShowExitDialog()) {
                    if (fetchPart != null && fetchPart.length != 0) {
                        for (String partName : fetchPart) {
                            if (PART_USER_INFO.equals(partName)) {
                                BackPageRetainManager.INSTANCE.fetchUserInfo(getContext(), getSubscription(), false, "homepage", null);
                            }
                        }
                    } else {
                        BackPageRetainManager.INSTANCE.fetchUserInfo(getContext(), getSubscription(), false, "homepage", null);
                    }
                }
            }

            @Override
            public void onFailed() {
                if (!ContextUtil.activityIsAlive(getContext())) {
                    return;
                }

                // A failed load covers the page with the retry widget; the separate game-list
                // request started below goes ahead either way.
                showErrorPage();
            }
        }, fetchPart));
        getGameList();
    }

    private void getGameList() {
            // Separate request for the recommend tab. It registers the config's ezDivs, rewardTus
            // and fullscreenTus with InitApp and picks the current game cell; failures are ignored
            // and leave the previous cell in place.
            GameListManager.recommendTab(new GameListManager.IGameInfoFetchListener() {
                @Nullable
                @Override
                public Context ctx() {
                    // The listener gets the current context, which is null once the fragment is
                    // detached.
                    return getContext();
                }

                @Override
                public void onSuccessful(@NonNull RecommendTabConfig config) {
                    if (config.getConfigs() != null) {
                        InitApp.registerEz(config.ezDivs);
                        InitApp.registerReward(config.rewardTus);
                        InitApp.registerFullscreen(config.fullscreenTus);


                        // Each step of the chain is checked for null or empty before the first
                        // item is read, so an empty config leaves gameBodyCell unchanged.
                        // Otherwise the list jumps to fightNum + 1; for example, fightNum 4 gives
                        // setPosition(5).
                        if (config.getConfigs().size() > 0 && config.getConfigs().get(0).getDetail() != null && config.getConfigs().get(0).getDetail().listData() != null && config.getConfigs().get(0).getDetail().listData().size() > 0) {
                            gameBodyCell = config.getConfigs().get(0).getDetail().listData().get(0);
                            setPosition(gameBodyCell.fightNum + 1);
                        }
                    }
                }

                @Override
                public void onFailed() {
                }
            });
    }

    private void renderData(BenefitCenterDataBean data, String... fetchPart) {
        // The error page is hidden before drawing, so a successful retry removes it.
        hideErrorPage();

        // A null or empty part list redraws all six sections. Otherwise each name is matched in
        // order, and a name given twice is drawn twice.
        if (fetchPart == null || fetchPart.length == 0) {
            renderUserInfo(data.userInfo);
            renderBanner(data.activityList);
            renderTasks(data.taskList, data.userInfo);
            renderGames(data.userInfo, data.gameList);
            renderShoppingWheel(data.shoppingWheelInfo);
            renderSignTask(data.signTaskInfo);
        } else {
            for (String partName : fetchPart) {
                if (TextUtils.equals(partName, PART_USER_INFO)) {
                    renderUserInfo(data.userInfo);
                } else if (TextUtils.equals(partName, PART_ACTIVITY_LIST)) {
                    renderBanner(data.activityList);
                } else if (TextUtils.equals(partName, PART_TASK_LIST)) {
                    renderTasks(data.taskList, data.userInfo);
                } else if (TextUtils.equals(partName, PART_GAME_LIST)) {
                    renderGames(data.userInfo, data.gameList);
                } else if (TextUtils.equals(partName, PART_SIGN_TASK)) {
                    renderSignTask(data.signTaskInfo);
                }
            }
        }
    }

    private void renderUserInfo(BenefitCenterUserInfoBean infoBean) {
        // Stored before the null check, so a null user info clears the bean used by the tips and
        // the bean page.
        this.infoBean = infoBean;
        if (infoBean == null) {
            return;
        }

        // The coupon count shown includes time-limited valid coupons and is written back into the
        // bean: 3 coupons plus 2 time-limited gives 5, which is both shown and saved as
        // shopping_wheel_ticket.
        infoBean.withdrawCouponNum += infoBean.timeLimitValidCnt;

        // Coins go to the shared holder only for a logged-in user, but the text fields are filled
        // either way.
        if (LoginChecker.isLogined()) {
            UserInfoHolder.refreshCoins(infoBean.coins);
        }
        mTvCash.setText(MoneyUtil.fenToYuan(infoBean.coins));
        mTvCoupon.setText(String.format("%d", infoBean.withdrawCouponNum));
        PrefUtil.setKey("shopping_wheel_ticket", infoBean.withdrawCouponNum);
        tvBean.setText(MoneyUtil.fenToYuan(infoBean.beanNum));

        // The bean cell is shown only when beans are unlocked.
        getView(R.id.bgBean).setVisibility(infoBean.isUnlockBean ? View.VISIBLE : View.GONE);

        mUserInfoFloatView.bind(infoBean);

        showBeanTips();

        // Records shop_entry_show with a timing of open or lock, taken from the same unlock flag.
        StatRec.record("path_shop", "shop_entry_show", new Pair("source", "welfare_page"), new Pair("timing", infoBean.isUnlockBean ? "open" : "lock"));
    }

    /**
     * 展示金豆提示
     */
    private void showBeanTips() {
        // The tip shows the waiting-beans text only when the bean is set, the user is logged in,
        // beans are unlocked and waitGetBean is above zero; every other case hides it.
        if (infoBean != null && LoginChecker.isLogined()) {
            if (infoBean.isUnlockBean) {
                if (infoBean.waitGetBean > 0) {
                    getView(R.id.tvBeanTips).setVisibility(View.VISIBLE);
                    ((TextView) (getView(R.id.tvBeanTips))).setText(R.string.le_dou_wait_got);
                    StatRec.record("path_shop", "entry_available_happy_bean_impression", new Pair("source", "welfare_page"));
                } else {
                    getView(R.id.tvBeanTips).setVisibility(View.GONE);
                }
            } else {
                getView(R.id.tvBeanTips).setVisibility(View.GONE);
            }
        } else {
            getView(R.id.tvBeanTips).setVisibility(View.GONE);
        }
    }


    private void renderBanner(List<BenefitCenterActivitiesBean> mActivitiesList) {
        // A null or empty list hides the whole banner area and leaves the existing banner view as
        // it was.
        if (mActivitiesList == null || mActivitiesList.isEmpty()) {
            llBannerContainer.setVisibility(View.GONE);
            return;
        }

        llBannerContainer.setVisibility(View.VISIBLE);
        // The banner view is created and added once, then reused with new data on later refreshes.
        if (mBannerView == null) {
            mBannerView = new BannerView(getActivity());
            llBannerContainer.addView(mBannerView);
        }

        mBannerView.setData(mActivitiesList);
    }

    private void renderShoppingWheel(ShoppingWheelInfo shoppingWheelInfo) {
        if (shoppingWheelInfo == null) {
            return;
        }
        if (shoppingWheelInfo.showShoppingWheel) {
            // The remaining-times count is saved whenever the wheel is enabled, but the wheel page
            // opens only when the stored home_curr_page is 1, with InitApp.defaultTab() as the
            // default.
            PrefUtil.setKey("shopping_wheel_left_times", shoppingWheelInfo.leftTimes);
            if (UserPref.getKeyInt("home_curr_page", InitApp.defaultTab()) != 1) {
                return;
            }
            // It opens at most once a day: today's date is part of the key. It stops opening once
            // the back-click count reaches 3.
            boolean hasShowWheelToday = PrefUtil.getKeyBoolean("has_show_shopping_wheel_" + DateUtil.today(), false);
            int showOverTimes = PrefUtil.getKeyInt("click_shopping_wheel_back_count", 0);

            if (!hasShowWheelToday && showOverTimes < 3) {
                ShoppingWheelPanActivity.start(getContext(), true);
                backRefresh = true;
                PrefUtil.setKey("has_show_shopping_wheel_" + DateUtil.today(), true);
            }
        }
    }

    private void renderSignTask(SignLimitedTimeTaskInfo signLimitedTaskInfo) {
    }

    private void renderTasks(ArrayList<BenefitCenterTasksBean> taskList, BenefitCenterUserInfoBean infoBean) {
        // A null or empty list returns before touching mTaskListView, so the previous task view
        // keeps its data.
        if (taskList == null || taskList.isEmpty()) {
            return;
        }

        // The view type follows showNewerTask: the newer-task view when it is true, the plain view
        // otherwise. An existing view is replaced only when its type no longer matches, so each
        // refresh reuses the same view where it can.
        if (mTaskListView == null) {
            if (infoBean != null && infoBean.showNewerTask()) {
                mTaskListView = new BenefitNewTaskListView(getContext());
            } else {
                mTaskListView = new BenefitTaskListView(getContext());
            }
        } else {
            if (infoBean != null && infoBean.showNewerTask()) {
                if (!(mTaskListView instanceof BenefitNewTaskListView)) {
                    mTaskListView = new BenefitNewTaskListView(getContext());
                }
            } else {
                if (mTaskListView instanceof BenefitNewTaskListView) {
                    mTaskListView = new BenefitTaskListView(getContext());
                }
            }
        }
        // entry_show is recorded at most once per render, when any task is named no_coupon.
        for (BenefitCenterTasksBean benefitCenterTasksBean : taskList) {
            if ("no_coupon".equals(benefitCenterTasksBean.name)) {
                StatRecorder.recordEvent("path_welfare_page", "entry_show");
                break;
            }
        }
        // With no user info, the left time passed to the view is 0.
        long benefitCenterLeftTime = infoBean == null ? 0 : infoBean.userBenefitLeftTime;
        mTaskListView.bind(taskList, benefitCenterLeftTime);
    }

    @Nullable
    BenefitCenterUserInfoBean theUserInfo;
    private void renderGames(@Nullable BenefitCenterUserInfoBean userInfo, List<BenefitCenterGameBean> beanList) {
        theUserInfo = userInfo;
        // The game view and its listeners are set up only on the first call; later calls just
        // rebind it with the new user info and game list.
        if (mBenefitGamePlayView == null) {
            mBenefitGamePlayView = new BenefitGamePlayView(getActivity());

            mBenefitGamePlayView.setOnActionListener(new BenefitGamePlayView.OnActionListener() {
                @Override
                public void onStartGame(@Nullable BenefitCenterGameBean gameInfo) {
                    LoginChecker.next(HomeFragment.this.getActivity(), aVoid -> {
                        // A missing game entry or cell ends the start silently after login.
                        GameBodyCell game = gameInfo != null ? gameInfo.gameInfo : null;
                        if (game == null) {
                            return;
                        }

                        HomeActivity homeActivity = HomeFragment.this.homeActivity();
                        if (homeActivity != null)
                            homeActivity.clickGame(game, game.isWithdrawCoupon ? "1" : "0", "welfare", BenefitGamePlayView.title(theUserInfo));

                        HomeFragment.this.backRefresh = true;
                    });
                }

                @Override
                public void onGetMore() {
                    LoginChecker.next(getContext(),
                            aVoid -> {
                                CouponCenterActivity.start(getContext());
                                HomeFragment.this.backRefresh = true;
                            });
                }
            });
            // Impression recording is attached once, and only when game_record_BenefitGamePlay is
            // enabled. The bridge reads the list from the adapter at call time and returns null
            // when the adapter is not a BenefitGamePlayAdapter.
            if (GameRecord.isEnable("game_record_BenefitGamePlay")) {
                GameRecord.attach(this, mBenefitGamePlayView.getRecycleView(), new RecordBridge<BenefitCenterGameBean>() {
                    @Override
                    @Nullable
                    public List<BenefitCenterGameBean> data() {
                        RecyclerView.Adapter<?> adapter = mBenefitGamePlayView.getRecycleView().getAdapter();
                        if (adapter instanceof BenefitGamePlayAdapter) {
                            return ((BenefitGamePlayAdapter) adapter).data();
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void record(@NonNull List<? extends BenefitCenterGameBean> list) {
                        RecordGame.show("welfare", BenefitGamePlayView.title(theUserInfo), list);
                    }
                }, null, null);
            }
        }
        mBenefitGamePlayView.bind(userInfo, beanList);
    }

    private void showErrorPage() {
        // Needs both a context and the container. The retry widget is created once, and its click
        // runs a full fetchData.
        if (getContext() != null && mFlErrorContainer != null) {
            mFlErrorContainer.setVisibility(View.VISIBLE);
            if (mNetErrorWidget == null) {
                mNetErrorWidget = new NetErrorWidget(getContext(), v -> {
                    fetchData();
                });
                mFlErrorContainer.addView(mNetErrorWidget);
            }
        }
    }

    private void hideErrorPage() {
        // Only hides the container; the retry widget stays inside it for the next failure.
        if (mFlErrorContainer != null) {
            mFlErrorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels the start button's animation only if its anim_scale_tag holds an AnimatorSet,
        // then releases the bottom delegate created in initWidget.
        if (getView(R.id.ibStart).getTag(R.id.anim_scale_tag) instanceof AnimatorSet) {
            ((AnimatorSet) getView(R.id.ibStart).getTag(R.id.anim_scale_tag)).cancel();
        }

        mBottomDelegate.onDestroy();
    }

    @Override
    public void refreshData() {
        // A full fetchData plus the bottom delegate's fetchInfo; the delegate call is skipped
        // while the delegate is null.
        fetchData();
        if (mBottomDelegate != null) {
            mBottomDelegate.fetchInfo();
        }
    }

    @Nullable
    @Override
    public HomeActivity homeActivity() {
        // Null when detached or hosted by another activity; game starts check for this and skip
        // clickGame.
        FragmentActivity activity = getActivity();
        return (activity instanceof HomeActivity) ? (HomeActivity) activity : null;
    }

    @Override
    public void refreshWithdrawGuide(int experimentType) {
        // Returns early when the guide layout is not yet bound. Type 1 shows 0.3 and records
        // amount 30, type 2 shows 5 and records 500, and any other type hides the guide.
        if (mWithdrawGuideLayout == null) {
            return;
        }
        switch (experimentType) {
            case 1:
                mWithdrawGuideLayout.setVisibility(View.VISIBLE);
                mRedeemAmountTv.setText("0.3");
                StatRec.record("Path_withdraw_cash", "withdraw_guide_banner_show", new Pair("amount", "30"), new Pair("page", "benefit_center"));
                break;
            case 2:
                mWithdrawGuideLayout.setVisibility(View.VISIBLE);
                mRedeemAmountTv.setText("5");
                StatRec.record("Path_withdraw_cash", "withdraw_guide_banner_show", new Pair("amount", "500"), new Pair("page", "benefit_center"));
                break;
            default:
                mWithdrawGuideLayout.setVisibility(View.GONE);
                break;
        }
    }

    static {
        // Runs at class load, so onClickJoinPoint is set before any onClick call builds a join
        // point from it.
        initJoinPoints();
    }

    /**
     * Builds the AspectJ static join point used to weave onClick.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.smartdialer.gamecenter.fragment.HomeFragment", "android.view.View", "v", "", "void"), 434);
    }

    /**
     * Declared after the static block with no initializer, so the value initJoinPoints assigns
     * there is kept; an initializer here would run afterwards and overwrite it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
}
