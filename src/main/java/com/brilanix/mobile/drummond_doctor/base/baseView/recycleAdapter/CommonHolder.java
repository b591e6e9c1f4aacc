package com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Row holder of a BaseRecyclerAdapter: inflates its layout into root (not attached) and binds the
 * subclass's @Bind fields through its checked-in $$ViewBinder.
 */
public abstract class CommonHolder<T> extends RecyclerView.ViewHolder {

    public CommonHolder(Context context, ViewGroup root, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, root, false));
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindData(T t);
}
