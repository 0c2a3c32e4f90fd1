/*
 * Handles the No button of the delete confirmation by closing the dialog, leaving the list and the
 * server untouched.
 */
package com.telvavo.adapter;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final FavoriteAdapter adapter;

	DialogCancelListener(FavoriteAdapter adapter) {
		this.adapter = adapter;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}
}
