/*
 * Handles the Yes button of the delete confirmation by closing the dialog and sending the removal
 * request. The row leaves the list only after the server reports success.
 */
package com.telvavo.adapter;

import android.content.DialogInterface;

import com.telvavo.model.NameItem;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final FavoriteAdapter adapter;
	final NameItem name;

	ConfirmDeleteListener(FavoriteAdapter adapter, NameItem name) {
		this.adapter = adapter;
		this.name = name;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		adapter.removeFavorite(name.name);
		
	}
}
