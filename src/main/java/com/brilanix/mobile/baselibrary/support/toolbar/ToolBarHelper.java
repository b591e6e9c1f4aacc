/*
 * Builds a full-size FrameLayout that holds an inflated user layout and, when one is given, a
 * toolbar layout on top of it, and hands both out to the caller. The constructor must create the
 * frame first, since the user view and the toolbar are both added to it. The user view goes in
 * before the toolbar, so the toolbar is drawn above it.
 */
package com.brilanix.mobile.baselibrary.support.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilanix.mobile.baselibrary.R;
import com.brilanix.mobile.baselibrary.support.utils.DensityUtil;

/**
 * 将toolbar与用户的view组合到同一个FrameLayout中
 */
public class ToolBarHelper {

    private Context mContext;

    private FrameLayout mContentView;

    private View mUserView;

    private LayoutInflater mInflater;

    private Toolbar mToolBar;
    /**
     * 读取的主题属性
     */
    private static int[] ATTRS = new int[]{R.attr.windowActionBarOverlay, R.attr.actionBarSize};

    public ToolBarHelper(Context context, int layoutId, int toolBarLayoutId) {

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initContentView();
        initUserView(layoutId);
        initToolBar(toolBarLayoutId);

    }

    /**
     * FrameLayout 初始化
     */
    private void initContentView() {

        // frame
        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the frame take system-window insets as padding so its content keeps clear of the
        // system bars.
        mContentView.setFitsSystemWindows(true);
        mContentView.setLayoutParams(params);
    }

    /**
     * toolbar view ,来自于不同的layout
     */
    private void initToolBar(int toolBarLayoutId) {
        // 0 is the default from AppNavigationActivity.getToolbarLayoutId and means no toolbar.
        if (toolBarLayoutId != 0) {
            // When a root is passed, inflate attaches to mContentView and returns it, so the
            // lookup searches the whole frame for the view with the toolbar id.
            View toolbarView = mInflater.inflate(toolBarLayoutId, mContentView);
            // mToolBar stays null when toolBarLayoutId is 0 or its layout has no R.id.toolbar.
            mToolBar = (Toolbar) toolbarView.findViewById(R.id.toolbar);
        }
    }

    /**
     * 用户自定义的view，来源于新Layout
     */
    private void initUserView(int layoutId) {
        mUserView = mInflater.inflate(layoutId, null);
        FrameLayout.LayoutParams userParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //读取主题属性
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(ATTRS);
        // Index 0 of ATTRS is windowActionBarOverlay; when the theme does not set it, the value is
        // false.
        boolean overlay = typedArray.getBoolean(0, false);
        // The toolbar offset is a fixed 56 dip, converted to pixels by DensityUtil.
        int toolbarHeight = DensityUtil.dip2px(mContext, 56);
        typedArray.recycle();
        // Without overlay the user view starts below the toolbar area; with overlay it starts at
        // the top, and the toolbar covers it.
        userParam.topMargin = overlay ? 0 : toolbarHeight;
        mContentView.addView(mUserView, userParam);
    }

    /**
     * 上层的Layout
     */
    public FrameLayout getContentView() {
        return mContentView;
    }

    /**
     * Callers must handle a null result here.
     */
    public Toolbar getToolBar() {
        return mToolBar;
    }

}
