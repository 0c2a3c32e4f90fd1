/*
 * Handles the favorite icon of a NamesAdapter row. Unlike the open handlers, it passes the
 * NameItem itself, not its position, with ACTION_FAVORITE.
 */
package com.telvavo.adapter;

import android.view.View;

class NameFavoriteListener implements View.OnClickListener {
	final NamesAdapter adapter;
	final int position;

	NameFavoriteListener(NamesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onAction(adapter.names.get(position), NamesAdapter.ACTION_FAVORITE);
		}
	}
}
