package com.brilanix.mobile.baselibrary.support.wiget.loading;

import android.content.Context;
import android.view.View;

/**
 * 加载控制界面
 */
public interface IVaryViewHelper {
	// 返回view
	public View getView();

	// 显示界面
	public void showLayout(View view);

    // 显示是新界面，inflate layout
    public View inflate(int layoutId);

	// 恢复到初始状态
	public void restoreView();

	// 获取当前界面
	public View getCurrentLayout();

	// 获取context
	public Context getContext();

}
