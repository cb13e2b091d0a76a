// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseQuickAdapter (not served by any registry).
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private List<T> data;
    private OnItemChildClickListener listener;

    public BaseQuickAdapter(List<T> data) {
        this.data = data;
    }

    public void setNewData(List<T> data) {
        // The library replaces a null list with an empty one, but this stub keeps null, so
        // getItemCount then throws.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, getItem(position));
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return listener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
