/*
 * Click handler that passes its row index, boxed as an Integer, to the adapter's listener as an
 * open action; SearchFragment.onAction casts it back to Integer.
 */
package com.telvavo.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final NameAdapter adapter;
    final int position;

    PositionClickListener(NameAdapter owner, int index) {
        adapter = owner;
        position = index;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onAction(position, NameAdapter.ACTION_OPEN);
        }
    }
}
