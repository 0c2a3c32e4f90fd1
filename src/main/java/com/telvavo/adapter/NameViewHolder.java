/*
 * Plain holder for one list row's two image views and two text views.
 */
package com.telvavo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NameViewHolder {
    ImageView favoriteIcon;
    ImageView genderIcon;
    TextView nameText;
    TextView subtitleText;
}
