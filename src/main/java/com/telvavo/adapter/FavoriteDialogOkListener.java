/*
 * Ok handler for the adapter's alerts; it does nothing, since pressing the button already closes
 * the alert.
 */
package com.telvavo.adapter;

import android.content.DialogInterface;

class FavoriteDialogOkListener implements DialogInterface.OnClickListener {
	final FavoriteAdapter adapter;

	FavoriteDialogOkListener(FavoriteAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
