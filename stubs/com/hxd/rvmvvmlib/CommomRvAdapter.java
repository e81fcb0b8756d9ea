// Stand-in for com.hxd.rvmvvmlib, which no registry here serves: a RecyclerView adapter over a
// list and an item layout, bound through data binding, that calls onBind for each row.
package com.hxd.rvmvvmlib;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommomRvAdapter<T> extends RecyclerView.Adapter<CommomViewHolder> {

    private final List<T> items;
    private final int layoutId;

    public CommomRvAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void onBind(CommomViewHolder holder, T item, int position);

    @Override
    public CommomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommomViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommomViewHolder holder, int position) {
        onBind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
