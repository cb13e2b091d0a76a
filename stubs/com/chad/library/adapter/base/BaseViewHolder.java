// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseViewHolder (not served by any registry).
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final BaseQuickAdapter adapter;

    public BaseViewHolder(View view, BaseQuickAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    public <V extends View> V getView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder addOnClickListener(@IdRes int id) {
        // The library skips a view id that is not found, but this stub throws NullPointerException
        // on one.
        getView(id).setOnClickListener(v -> {
            BaseQuickAdapter.OnItemChildClickListener l = adapter.getOnItemChildClickListener();
            if (l != null) {
                l.onItemChildClick(adapter, v, getAbsoluteAdapterPosition());
            }
        });
        return this;
    }
}
