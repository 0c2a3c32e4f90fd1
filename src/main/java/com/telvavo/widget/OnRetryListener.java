/*
 * Single no-argument callback, which ScrollListView fires when the end of its list is visible.
 */
package com.telvavo.widget;

public interface OnRetryListener {
    void onRetry();
}
