// Stand-in for TwinklingRefreshLayout (the library is not served by any registry).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. Pulling the child down while it is at its top opens the header and,
 * past a threshold, calls onRefresh; pulling it up at its bottom (when load-more is enabled)
 * shows a spinner and calls onLoadMore. The header or spinner stays until finishRefreshing or
 * finishLoadmore. A disabled layout starts no pull.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(TwinklingRefreshLayout refreshLayout);

        void onLoadMore(TwinklingRefreshLayout refreshLayout);
    }

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float headHeight = 60 * getResources().getDisplayMetrics().density;
    private final float bottomHeight = 50 * getResources().getDisplayMetrics().density;
    private View content;
    private View header;
    private ProgressBar footer;
    private OnRefreshListener listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        footer = new ProgressBar(getContext());
        footer.setVisibility(GONE);
        int size = (int) (bottomHeight * 0.7f);
        addView(footer, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setHeaderView(View headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public void finishRefreshing() {
        refreshing = false;
        moveContent(0);
    }

    public void finishLoadmore() {
        loadingMore = false;
        footer.setVisibility(GONE);
        moveContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadingMore || content == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                pulling = 1;
            } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                pulling = -1;
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touches the content leaves to the layout itself can start a pull as well
        if (pulling == 0 && !onInterceptTouchEvent(event)) {
            return event.getAction() == MotionEvent.ACTION_DOWN;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // the content follows the finger at half its speed, up to twice the threshold
                float max = pulling > 0 ? headHeight * 2 : bottomHeight * 2;
                moveContent(pulling * Math.min(max, Math.max(0, pulling * (event.getY() - downY) / 2)));
                if (pulling < 0) {
                    footer.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling > 0 && offset >= headHeight) {
                    refreshing = true;
                    moveContent(headHeight);
                    if (listener != null) listener.onRefresh(this);
                } else if (pulling < 0 && -offset >= bottomHeight) {
                    loadingMore = true;
                    moveContent(-bottomHeight);
                    if (listener != null) listener.onLoadMore(this);
                } else {
                    footer.setVisibility(GONE);
                    moveContent(0);
                }
                pulling = 0;
                break;
        }
        return true;
    }

    /** Shifts the content by y: down opens the header by as much, up uncovers the spinner. */
    private void moveContent(float y) {
        offset = y;
        content.setTranslationY(y);
        if (header != null) {
            header.getLayoutParams().height = (int) Math.max(0, y);
            header.requestLayout();
        }
    }
}
