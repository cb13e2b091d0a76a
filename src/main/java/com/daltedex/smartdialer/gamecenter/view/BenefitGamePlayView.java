/*
 * Vertical block built in code: a title, a recycler list of games backed by
 * BenefitGamePlayAdapter, and a more button. bind sets the title from the user info and replaces
 * the list. A tap on a row's start button or on more goes to the OnActionListener, which both
 * lambdas read only when tapped.
 */
package com.daltedex.smartdialer.gamecenter.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.smartdialer.gamecenter.adapter.BenefitGamePlayAdapter;
import com.game.baseutil.withdraw.model.BenefitCenterGameBean;
import com.game.baseutil.withdraw.model.BenefitCenterUserInfoBean;

import java.util.List;

/** Title, game list and a "more" button. */
public class BenefitGamePlayView extends LinearLayout {
    public interface OnActionListener {
        void onStartGame(@Nullable BenefitCenterGameBean gameInfo);

        void onGetMore();
    }

    private final TextView titleView;
    private final RecyclerView recyclerView;
    private final BenefitGamePlayAdapter adapter;
    private OnActionListener listener;

    public BenefitGamePlayView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets a lambda rather than the listener, so the listener used is whichever is
        // set when the tap happens, even one set after construction.
        adapter = new BenefitGamePlayAdapter(bean -> listener.onStartGame(bean));
        recyclerView.setAdapter(adapter);
        Button more = new Button(context);
        more.setText("更多");
        more.setOnClickListener(v -> listener.onGetMore());
        addView(titleView);
        addView(recyclerView);
        addView(more);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Exposes the list for callers such as GameRecord.attach, which needs a recycler with the
     * LinearLayoutManager set here.
     */
    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void bind(@Nullable BenefitCenterUserInfoBean userInfo, List<BenefitCenterGameBean> games) {
        titleView.setText(title(userInfo));
        // Replaces the adapter's list outright; null shows no rows through getItemCount.
        adapter.setData(games);
    }

    /**
     * Static, so the title can be chosen without a view; null user info, or info whose
     * showNewerTask is false, picks the second title.
     */
    public static String title(@Nullable BenefitCenterUserInfoBean userInfo) {
        return userInfo != null && userInfo.showNewerTask() ? "新手游戏" : "推荐游戏";
    }
}
