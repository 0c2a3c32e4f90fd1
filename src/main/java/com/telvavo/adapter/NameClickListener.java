/*
 * Click handler for one list row that passes the NameItem at its fixed position to the adapter's
 * listener as a favorite action, doing nothing when no listener is set.
 */
package com.telvavo.adapter;

import android.view.View;

class NameClickListener implements View.OnClickListener {
    final NameAdapter adapter;
    final int position;

    NameClickListener(NameAdapter owner, int index) {
        adapter = owner;
        position = index;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onAction(adapter.names.get(position), NameAdapter.ACTION_FAVORITE);
        }
    }
}
