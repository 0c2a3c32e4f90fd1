/*
 * ListView that registers itself as its own scroll listener and calls an optional OnRetryListener
 * when a scroll callback finds the last item on screen.
 */
package com.telvavo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class ScrollListView extends ListView implements AbsListView.OnScrollListener {

    private OnRetryListener bottomReachedListener;

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnBottomReachedListener(OnRetryListener listener) {
        bottomReachedListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires on every onScroll call while the end is visible, not just once. For example, 10
        // rows visible from position 5 of 15 gives 5+10>=15. An empty list never fires.
        if (bottomReachedListener != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            bottomReachedListener.onRetry();
        }
    }
}
