/*
 * Handles the close icon of a favorite row. It opens the delete confirmation and records the row
 * index that a successful removal will delete.
 */
package com.telvavo.adapter;

import android.view.View;

import com.telvavo.model.NameItem;

class FavoriteCloseListener implements View.OnClickListener {
	final FavoriteAdapter adapter;
	final int position;
	
	FavoriteCloseListener(FavoriteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;

	}

	@Override
	public void onClick(View view) {
		adapter.confirmDelete((NameItem) adapter.names.get(position));
		// Set after confirmDelete, which returns once the dialog is shown, so the index is in
		// place before Yes can be pressed.
		adapter.selectedPosition = position;
		
	}
}
