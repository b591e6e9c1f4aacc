package com.brilanix.mobile.drummond_doctor.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that keeps one built row per position. Subclasses look a row up with
 * getViewCache().get(position) and put a new one in; after the data change, clearCache() drops the
 * cached rows so they are built again.
 */
public abstract class PAFBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> data;
    private SparseArray<View> viewCache = new SparseArray<>();

    public PAFBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public SparseArray<View> getViewCache() {
        return viewCache;
    }

    /**
     * 替换数据
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> more) {
        if (more != null) {
            data.addAll(more);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除全部缓存的行并刷新
     */
    public void clearCache() {
        viewCache.clear();
        notifyDataSetChanged();
    }

    /**
     * 清除一行缓存并刷新
     */
    public void clearCache(int position) {
        viewCache.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
