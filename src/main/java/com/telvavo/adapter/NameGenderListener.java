/*
 * Handles the gender icon of a NamesAdapter row. It forwards the position captured at bind time
 * with ACTION_OPEN when a listener is set.
 */
package com.telvavo.adapter;

import android.view.View;

class NameGenderListener implements View.OnClickListener {
	final NamesAdapter adapter;
	final int position;

	NameGenderListener(NamesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onAction(position, NamesAdapter.ACTION_OPEN);
		}

	}
}
