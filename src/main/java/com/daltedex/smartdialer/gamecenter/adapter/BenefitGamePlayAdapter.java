/*
 * Recycler adapter whose rows are built in code, each a horizontal row with the game's name and a
 * start button. setData swaps the whole list and rebinds every row. A tap on a row's button passes
 * that row's game to the start action given at construction.
 */
package com.daltedex.smartdialer.gamecenter.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.baseutil.withdraw.model.BenefitCenterGameBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/** Game rows: name and a start button. */
public class BenefitGamePlayAdapter extends RecyclerView.Adapter<BenefitGamePlayAdapter.Holder> {
    private final Action1<BenefitCenterGameBean> start;
    /**
     * Starts as an empty list so the adapter can be bound before data arrives; setData may later
     * store null, which getItemCount treats as zero rows.
     */
    private List<BenefitCenterGameBean> data = new ArrayList<>();

    public BenefitGamePlayAdapter(Action1<BenefitCenterGameBean> start) {
        this.start = start;
    }

    public void setData(List<BenefitCenterGameBean> list) {
        data = list;
        // A full refresh: every row is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    /**
     * Returns the stored list itself, so callers such as a RecordBridge see exactly the items the
     * rows show.
     */
    public List<BenefitCenterGameBean> data() {
        return data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // LinearLayout is horizontal by default, so the name and button sit side by side.
        LinearLayout row = new LinearLayout(parent.getContext());
        TextView name = new TextView(parent.getContext());
        Button button = new Button(parent.getContext());
        button.setText("开始");
        row.addView(name);
        row.addView(button);
        return new Holder(row, name, button);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BenefitCenterGameBean bean = data.get(position);
        // A game without gameInfo shows an empty name instead of failing.
        holder.name.setText(bean.gameInfo != null ? bean.gameInfo.name : null);
        // The listener is set again on each bind, so a recycled row starts the game it now shows
        // and not the one it showed before.
        holder.button.setOnClickListener(v -> start.call(bean));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the row's two views so binding doesn't search the row again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final Button button;

        Holder(LinearLayout row, TextView name, Button button) {
            super(row);
            this.name = name;
            this.button = button;
        }
    }
}
