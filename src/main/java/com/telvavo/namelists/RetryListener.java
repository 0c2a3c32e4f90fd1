/*
 * Retry callback that reloads names with false, whereas the gender tabs pass true.
 */
package com.telvavo.namelists;

import com.telvavo.widget.OnRetryListener;

class RetryListener implements OnRetryListener {
    final NamesListFragment owner;

    RetryListener(NamesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.loadNames(false);
    }
}
