/*
 * Handles the gender icon of a favorite row. It forwards the position captured at bind time with
 * ACTION_OPEN, or does nothing when the adapter has no listener.
 */
package com.telvavo.adapter;

import android.view.View;

class FavoriteGenderListener implements View.OnClickListener {
	final FavoriteAdapter adapter;
	final int position;

	FavoriteGenderListener(FavoriteAdapter adapter, int position) {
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
