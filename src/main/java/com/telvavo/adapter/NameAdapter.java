/*
 * Shows search results as rows with a gender icon, a colored name, a favorite icon and a details
 * label. Favorite flags come from FavoritesStore: an item is marked when the stored favorites
 * contain its name. This happens at construction and again in refresh, which reloads the store and
 * redraws. Small listener classes bound to each row's position turn taps into FragmentCallbacks
 * actions.
 */
package com.telvavo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavo.model.AppState;
import com.telvavo.model.FavoritesStore;
import com.telvavo.model.NameItem;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.muslimnames.FragmentCallbacks;
import com.telvavo.muslimnames.R;
import com.telvavo.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NameAdapter extends ArrayAdapter {

	List names = new ArrayList();
	/**
	 * The last list loaded from FavoritesStore, used only to set the items' favorite flags.
	 */
	private List favorites = new ArrayList();

	private Context context;

	private LayoutInflater inflater;
	/**
	 * Action codes passed to FragmentCallbacks.onAction.
	 */
	public static int ACTION_OPEN = 1;
	public static int ACTION_FAVORITE = 2;
	FragmentCallbacks listener;
	private NameViewHolder holder;

	public NameAdapter(Context context, FragmentCallbacks listener, List names) {
		super(context, R.layout.search_list_layout, names);
		this.names = names;
		this.context = context;
		this.listener = listener;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Flags are rewritten only when both lists exist; with a null favorites list the items
		// keep whatever flag they already had.
		favorites = FavoritesStore.getInstance().loadFavorites(context);

		if ((this.names != null) && (favorites != null)) {
			for (int i = 0; i < this.names.size(); i++) {
				((NameItem) this.names.get(i)).favorite = favorites
								.contains(((NameItem) this.names.get(i)).name);
			}
		}

	}

	public NameItem getNameAt(int position) {
		return (NameItem) names.get(position);
	}

	
	
	public List getNames() {
		return names;
	}


	/**
	 * Call this after the stored favorites change, so the favorite icons match the store again.
	 */
	public void refresh(){
		
		favorites = FavoritesStore.getInstance().loadFavorites(context);

		if ((this.names != null) && (favorites != null)) {
			for (int i = 0; i < this.names.size(); i++) {
				((NameItem) this.names.get(i)).favorite = favorites
								.contains(((NameItem) this.names.get(i)).name);
			}
		}
		
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return getNameAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row has its child views looked up once and cached in the row's tag; a recycled row
		// reuses them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_list_layout, null);
			holder = new NameViewHolder();

			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.genderIcon = (ImageView) convertView
					.findViewById(R.id.gender_logo);
			holder.favoriteIcon = (ImageView) convertView
					.findViewById(R.id.favorite_logo);

			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.details);
			convertView.setTag(holder);
		} else {
			holder = (NameViewHolder) convertView.getTag();
		}

		// Same rule as the favorite list: TYPE_ERROR means the boys icon and color, anything else
		// the girls ones.
		holder.genderIcon.setImageResource((((NameItem) names.get(position)).genderCode == AppSettings.TYPE_ERROR)? R.mipmap.ic_mn_namelist_boys: R.mipmap.ic_mn_namelist_girls); 
		holder.genderIcon.setOnClickListener(new SearchGenderListener(this, position));
		// Unlike the other two adapters, this one passes the shown name through
		// CommonUtils.capitalize.
		holder.nameText.setText(CommonUtils.capitalize(((NameItem)names.get(position)).nameArabic));
		
		holder.nameText.setTextColor(Color.parseColor(
				(((NameItem) names.get(position)).genderCode == AppSettings.TYPE_ERROR) ? 
						AppState.getInstance().getConfig().boysColor:
							AppState.getInstance().getConfig().girlsColor));
		
		holder.nameText.setOnClickListener(new SearchTextListener(this, position));
		
		// Items flagged favorite get the active icon, others the plain one; the flag is only as
		// fresh as the last load or refresh.
		holder.favoriteIcon.setImageResource((((NameItem) names.get(position)).favorite )? R.mipmap.mn_namelist_fev_active: R.mipmap.mn_namelist_fev);
		holder.favoriteIcon.setOnClickListener(new NameClickListener(this, position));
		holder.subtitleText.setText(AppState.getInstance().getConfig().detailsLabel);
		holder.subtitleText.setOnClickListener(new PositionClickListener(this, position));
		return convertView;
	}

}
