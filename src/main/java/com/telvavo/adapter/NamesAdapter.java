/*
 * Shows a growable list of names, each row with a gender icon, a colored name, a favorite icon and
 * a details label. Each item's favorite flag is set from FavoritesStore when it enters the list,
 * either at construction or through addNames. refresh reloads the store and resets every flag.
 * addNames and clearNames change the list in place and redraw, so results can be appended or the
 * list emptied.
 */
package com.telvavo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavo.model.FavoritesStore;
import com.telvavo.model.AppState;
import com.telvavo.model.NameItem;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.muslimnames.FragmentCallbacks;
import com.telvavo.muslimnames.R;

import java.util.ArrayList;
import java.util.List;

public class NamesAdapter extends ArrayAdapter {

	/**
	 * The constructor replaces this with the caller's list, which is also handed to the
	 * superclass, so the adapter edits that same list.
	 */
	List names = new ArrayList();
	private List favorites = new ArrayList();

	private Context context;

	private LayoutInflater inflater;
	public static int ACTION_OPEN = 1;
	public static int ACTION_FAVORITE = 2;
	FragmentCallbacks listener;
	/**
	 * Holder of the row bound most recently; getView reassigns it on every call.
	 */
	private NameViewHolder2 holder;

	public NamesAdapter(Activity context, FragmentCallbacks listener, List names) {
		super(context, R.layout.name_list_layout, names);
		this.names = names;
		this.context = context;
		this.listener = listener;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		favorites = FavoritesStore.getInstance().loadFavorites(context);

		// With a null favorites list the flags keep their old values.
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
	
	/**
	 * Appends in order, and nothing checks for duplicates. A null argument changes nothing and
	 * skips the redraw.
	 */
	public void addNames(List names){
		if (names !=null){
			favorites = FavoritesStore.getInstance().loadFavorites(context);
			for(int i=0;i<names.size();i++){
				// If the store returns null, items are still appended but their flags are left as
				// they were.
				if (favorites !=null){
					((NameItem)names.get(i)).favorite = favorites.contains(((NameItem)names.get(i)).name);
				}
				this.names.add(names.get(i));
			}
			
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Empties the shared list itself, so the caller's list is emptied too.
	 */
	public void clearNames(){
		this.names.clear();
		notifyDataSetChanged();
	}
	
	public List getNames(){
		return names;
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
		// Ids are positions and change when the list is cleared or appended to.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.name_list_layout, null);
			holder = new NameViewHolder2();

			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.genderLogo = (ImageView) convertView.findViewById(R.id.gender_logo);
			holder.favoriteLogo = (ImageView) convertView.findViewById(R.id.favorite_logo);
			holder.details = (TextView) convertView.findViewById(R.id.details);
			
			convertView.setTag(holder);
		} else {
			holder = (NameViewHolder2) convertView.getTag();
		}

		// TYPE_ERROR selects the boys icon and boysColor; other codes select the girls ones.
		holder.genderLogo.setImageResource((((NameItem) names.get(position)).genderCode == AppSettings.TYPE_ERROR)? R.mipmap.ic_mn_namelist_boys: R.mipmap.ic_mn_namelist_girls); 
		holder.genderLogo.setOnClickListener(new NameGenderListener(this, position));
		holder.nameText.setText(((NameItem)names.get(position)).nameArabic);
		
		// Color.parseColor throws if the configured color string cannot be parsed.
		holder.nameText.setTextColor(Color.parseColor(
				(((NameItem) names.get(position)).genderCode == AppSettings.TYPE_ERROR) ? 
						AppState.getInstance().getConfig().boysColor:
							AppState.getInstance().getConfig().girlsColor));
		
		holder.nameText.setOnClickListener(new NameTextListener(this, position));
		
		holder.favoriteLogo.setImageResource((((NameItem) names.get(position)).favorite )? R.mipmap.mn_namelist_fev_active: R.mipmap.mn_namelist_fev);
		// The favorite icon reports the item itself; the other three views report the position.
		holder.favoriteLogo.setOnClickListener(new NameFavoriteListener(this, position));
		holder.details.setText(AppState.getInstance().getConfig().detailsLabel);
		holder.details.setOnClickListener(new NameDetailsListener(this, position));
		return convertView;
	}

}
