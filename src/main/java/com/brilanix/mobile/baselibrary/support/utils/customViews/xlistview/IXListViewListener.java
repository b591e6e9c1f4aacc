package com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview;

/**
 * XListView的回调监听
 */
public interface IXListViewListener {

	/**
	 * 当手指离开屏幕后， 被触发
	 */
	public void onRefresh();

    /**
     * 自动加载在滑动到listview底部时候触发
     */
	public void onLoadMore();

}
