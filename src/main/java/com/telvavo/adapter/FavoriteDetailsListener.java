/*
 * Handles the details label of a favorite row. It reports the row position with ACTION_OPEN to the
 * adapter's callbacks and does nothing when no listener was given.
 */
package com.telvavo.adapter;

import android.view.View;

class FavoriteDetailsListener implements View.OnClickListener {
	final FavoriteAdapter adapter;
	final int position;

	FavoriteDetailsListener(FavoriteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onAction(position, FavoriteAdapter.ACTION_OPEN);
		}

	}
}
