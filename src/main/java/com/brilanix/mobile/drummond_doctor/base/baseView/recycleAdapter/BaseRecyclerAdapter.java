/*
 * Keeps the rows' items in an internal list that setDataList() replaces and addItems() extends.
 * Both call notifyDataSetChanged(), so every visible row is bound again, appended or not.
 */
package com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are CommonHolders: subclasses only create the holder, and each
 * row is bound with the item at its position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonHolder> {

    /**
     * Items are copied in with addAll, so later changes to a caller's list do not reach the
     * adapter until the list is passed in again.
     */
    private List<T> dataList = new ArrayList<>();

    public abstract CommonHolder setViewHolder(ViewGroup parent);

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return setViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(CommonHolder holder, int position) {
        // Unchecked because the holder type is raw here; the holder from setViewHolder() must
        // accept T.
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 替换数据
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多，追加数据
     */
    public void addItems(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
