/*
 * Caches a favorite row's child views, stored in the row's tag.
 */
package com.telvavo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FavoriteViewHolder	{

	TextView nameText;
	ImageView genderLogo;
	ImageView closeIcon;
	TextView details;
}
