/*
 * Base list adapter for a list of T. Subclasses supply getView, and this class holds the Context,
 * an inflater, and a list that setList and addList replace and that addList and add can grow. Each
 * change calls notifyDataSetChanged. jump starts another screen from the adapter's Context, which
 * must be an Activity when finish is requested.
 */
package com.brilanix.mobile.baselibrary.support.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter，子类实现getView
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater mInflater;
    protected List<T> list;

    public CommonAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this does not handle a null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position.
        return position;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 设置数据（保留传入的列表对象）并刷新
     */
    public void setList(List<T> list) {
        // After this call, add and addList modify the caller's own list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * @param append true追加到末尾（加载更多），false替换
     */
    public void addList(List<T> list, boolean append) {
        // Appending to a null list falls through to a plain replace. When appending, the current
        // list must accept addAll.
        if (append && this.list != null) {
            if (list != null) {
                this.list.addAll(list);
            }
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        if (list == null) {
            // The first add onto an empty adapter creates the list.
            list = new ArrayList<>();
        }
        list.add(item);
        notifyDataSetChanged();
    }

    /**
     * 跳转页面，context需为Activity
     */
    public void jump(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (finish) {
            ((Activity) context).finish();
        }
    }
}
