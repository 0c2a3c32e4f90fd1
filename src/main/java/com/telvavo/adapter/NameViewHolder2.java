/*
 * Caches a NamesAdapter row's child views, kept in the row's tag.
 */
package com.telvavo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NameViewHolder2 {

	TextView nameText;
	ImageView genderLogo;
	ImageView favoriteLogo;
	TextView details;
}
