/*
 * Handles the name text of a NameAdapter row. It forwards the position captured at bind time with
 * ACTION_OPEN when a listener is set.
 */
package com.telvavo.adapter;

import android.view.View;

class SearchTextListener implements View.OnClickListener {
	final NameAdapter adapter;
	final int position;

	SearchTextListener(NameAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onAction(position, NameAdapter.ACTION_OPEN);
		}

	}
}
