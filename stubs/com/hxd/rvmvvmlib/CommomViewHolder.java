// Stand-in for com.hxd.rvmvvmlib, which no registry here serves: a view holder that keeps its
// row's data binding.
package com.hxd.rvmvvmlib;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommomViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding itemBinding;

    public CommomViewHolder(ViewDataBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }

    public ViewDataBinding getItemBinding() {
        return itemBinding;
    }
}
