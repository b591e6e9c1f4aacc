/*
 * ListView that adds a pull-down header and a load-more footer, both built in code. onTouchEvent
 * turns drags at the top into header height. The height is scaled by OFFSET_RADIO, and a release
 * past mHeaderHeight starts a refresh. Upward drags at the bottom build up mFooterPull, and a
 * release past mPullLoadDelta starts a load. Reaching the end by scrolling, or tapping the footer,
 * also loads. mPullRefreshing and mPullLoading block new requests until the caller calls
 * stopRefresh or stopLoadMore after handling onRefresh or onLoadMore.
 */
package com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 构造时加入一个刷新头（列表位置0）和一个加载更多的尾，二者都不可点击，
 * 所以数据项的列表位置比adapter下标大1。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Finger movement is divided by this, so a 90 px downward drag lengthens the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f; // 拖动距离与头部伸出距离之比

    /**
     * -1 means there is no last position. The first event after a reset records its Y and so
     * produces a zero delta.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;
    private IMoveListener mMoveListener;

    // 刷新头：mHeaderContainer的高度即头部露出的高度
    private LinearLayout mHeaderContainer;
    private TextView mHeaderText;
    private ProgressBar mHeaderProgress;
    /**
     * Header height in px that a release must exceed to refresh, and the height held while
     * refreshing. It is 60 dp, for example 180 px at density 3.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    // 加载更多的尾
    private LinearLayout mFooterContent;
    private TextView mFooterText;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    private float mFooterPull; // 在底部向上拖动的距离
    /**
     * Upward drag in px needed at the bottom before a release loads more. It is 50 dp, for example
     * 100 px at density 2.
     */
    private int mPullLoadDelta;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mPullLoadDelta = (int) (50 * density);
        // The list listens to its own scrolling. A later setOnScrollListener call replaces this
        // listener, and loading at the end of a scroll then stops.
        super.setOnScrollListener(this);

        // header
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderText = new TextView(context);
        mHeaderContainer = indicator(context, mHeaderProgress, mHeaderText);
        // The header content starts at height 0, so none of it shows until it is pulled.
        LinearLayout header = listItem(context, mHeaderContainer, 0);
        addHeaderView(header, null, false);
        setHeaderState(false);

        // footer
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterText = new TextView(context);
        mFooterContent = indicator(context, mFooterProgress, mFooterText);
        LinearLayout footer = listItem(context, mFooterContent, (int) (50 * density));
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the footer goes through the same canLoadMore checks as a drag.
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        // The list starts with loading disabled, which hides the footer content.
        setPullLoadEnable(false);
    }

    /**
     * 是否允许下拉刷新（默认允许）
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // INVISIBLE hides the header's content but keeps whatever height it currently has.
        mHeaderContainer.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 是否允许加载更多（默认不允许）
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Any load in progress is cleared and the footer label reset. GONE collapses the footer,
        // because its wrapper wraps its content.
        mPullLoading = false;
        setFooterState(false, false);
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 结束刷新，收起头部
     */
    public void stopRefresh() {
        // This must follow each onRefresh. While mPullRefreshing is true, no refresh or load can
        // start.
        mPullRefreshing = false;
        setHeaderState(false);
        setHeaderVisibleHeight(0);
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        // This must follow each onLoadMore, otherwise canLoadMore stays false.
        mPullLoading = false;
        setFooterState(false, false);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    public void setMoveListener(IMoveListener moveListener) {
        mMoveListener = moveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mFooterPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved down since the last event.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mMoveListener != null) {
                    mMoveListener.onMove();
                }
                // The header branch is taken only at the top, and only when the header is already
                // out or the finger moves down. An upward drag with the header out shrinks it,
                // down to 0.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // At the top: the drag pulls the header out (or pushes it back).
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    if (!mPullRefreshing) {
                        // The label switches to the release text once the header passes
                        // mHeaderHeight. A refresh already running keeps its label.
                        setHeaderState(getHeaderVisibleHeight() > mHeaderHeight);
                    }
                    // The list stays pinned at its first row while the header changes size.
                    setSelection(0);
                } else if (canLoadMore() && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    // At the bottom: an upward drag past the threshold loads more on release.
                    mFooterPull -= deltaY;
                    // At density 2, upward moves of 60 px and then 50 px make 110 > 100, so the
                    // footer shows its ready label.
                    setFooterState(mFooterPull > mPullLoadDelta, false);
                }
                break;
            default: // ACTION_UP, ACTION_CANCEL
                mLastY = -1;
                if (getHeaderVisibleHeight() > 0) {
                    // A refresh starts only from a header pulled beyond mHeaderHeight when no
                    // refresh is running. At 180 px, a 200 px header starts one and a 150 px
                    // header just collapses.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        setHeaderState(false);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    // A refreshing header stays out at its full height until stopRefresh.
                    setHeaderVisibleHeight(mPullRefreshing ? mHeaderHeight : 0);
                }
                // startLoadMore checks canLoadMore again, so passing the threshold while loading
                // is disabled does nothing.
                if (mFooterPull > mPullLoadDelta) {
                    startLoadMore();
                } else if (!mPullLoading) {
                    // When no load is running, the footer drops its ready label.
                    setFooterState(false, false);
                }
                mFooterPull = 0;
                break;
        }
        // The event still reaches ListView, so the list scrolls normally.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scrolled (not just laid out) to the end of a list longer than the screen: load more.
        if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() > 0
                && getLastVisiblePosition() == getCount() - 1) {
            // Position 0 is the header, so a first visible position above 0 means it has scrolled
            // away. The last position is the footer row.
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * getCount includes the header and footer rows, so at least one data row is needed: with only
     * those two rows, 2 > 1 + 1 is false.
     */
    private boolean canLoadMore() {
        return mEnablePullLoad && !mPullLoading && !mPullRefreshing
                && getCount() > getHeaderViewsCount() + getFooterViewsCount();
    }

    private void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        // The flag is set before the listener runs, so further releases or scroll stops start
        // nothing until stopLoadMore.
        mPullLoading = true;
        setFooterState(false, true);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int getHeaderVisibleHeight() {
        // The visible height is read from the content's layout params, which listItem set to 0.
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        // Negative heights clamp to 0, so pushing the header back stops at closed.
        lp.height = Math.max(height, 0);
        mHeaderContainer.setLayoutParams(lp);
    }

    /**
     * @param ready 已拉过阈值，松开即刷新
     */
    private void setHeaderState(boolean ready) {
        // The spinner shows only while refreshing. The label prefers the refreshing text, then the
        // ready text, then the idle text.
        mHeaderProgress.setVisibility(mPullRefreshing ? View.VISIBLE : View.GONE);
        mHeaderText.setText(mPullRefreshing ? "正在刷新..." : ready ? "松开刷新数据" : "下拉刷新");
    }

    private void setFooterState(boolean ready, boolean loading) {
        mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The loading label takes precedence over the ready label.
        mFooterText.setText(loading ? "正在加载..." : ready ? "松开载入更多" : "查看更多");
    }

    /**
     * 列表被拖动时的回调
     */
    public interface IMoveListener {
        /**
         * Called on every move event, before the header or footer reacts.
         */
        void onMove();
    }

    /** A centred row of a hidden spinner and a text: the header's and the footer's content. */
    private static LinearLayout indicator(Context context, ProgressBar progress, TextView text) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        progress.setVisibility(View.GONE);
        text.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        row.addView(progress);
        row.addView(text);
        return row;
    }

    /** Wraps the content as a list item, the content height given (the header grows from 0). */
    private static LinearLayout listItem(Context context, View content, int height) {
        LinearLayout item = new LinearLayout(context);
        item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        item.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return item;
    }
}
