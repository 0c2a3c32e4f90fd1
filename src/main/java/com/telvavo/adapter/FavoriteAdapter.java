/*
 * Shows the favorite names in a list whose rows can open a name or delete it. Deleting runs in
 * steps. The close icon stores the row index in selectedPosition and opens a confirmation. Yes
 * posts a removal request through the application's shared Volley queue behind a progress dialog.
 * The response listener then either removes the stored index from names or shows an alert.
 * selectedPosition and progressDialog each hold a single value, shared with those listener
 * classes.
 */
package com.telvavo.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.telvavo.model.AppState;
import com.telvavo.model.NameItem;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.muslimnames.FragmentCallbacks;
import com.telvavo.muslimnames.MuslimNamesApplication;
import com.telvavo.muslimnames.R;
import com.telvavo.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends ArrayAdapter {

	/**
	 * The constructor replaces this with the caller's list, which is also handed to the
	 * superclass, so changes here show in the caller's list too.
	 */
	List names = new ArrayList();
	private LayoutInflater inflater;
	private FavoriteViewHolder holder;

	Context context;
	/**
	 * Action code sent to FragmentCallbacks.onAction when a row's name, gender icon or details
	 * label is tapped.
	 */
	public static int ACTION_OPEN = 1;
	FragmentCallbacks listener;
	/**
	 * Index of the row whose close icon was tapped last; removeSelected deletes this index.
	 */
	int selectedPosition = 0;
	/**
	 * Set by removeFavorite and dismissed by the response and error listeners.
	 */
	ProgressDialog progressDialog;
	
	public FavoriteAdapter(Context context, FragmentCallbacks listener, List names) {
		super(context, R.layout.favorite_list_layout, names);
		this.names = names;
		this.context = context;
		this.listener = listener;
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Every item shown here is a favorite, so each flag is set true up front.
		if (this.names !=null){
			for(int i=0;i<this.names.size();i++){
				((NameItem)this.names.get(i)).favorite = true;
			}
		}
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return getNameAt(position);
	}
	
	public NameItem getNameAt(int position) {
		return (NameItem) names.get(position);
	}
	
	public List getNames() {
		return names;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when a row is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row has its child views looked up once and cached in a holder stored in its tag; a
		// recycled row reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.favorite_list_layout, null);
			holder = new FavoriteViewHolder();

			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.genderLogo = (ImageView) convertView.findViewById(R.id.gender_logo);
			holder.closeIcon = (ImageView) convertView.findViewById(R.id.close_icon);
			holder.details = (TextView) convertView.findViewById(R.id.details);
			
			convertView.setTag(holder);
		} else {
			holder = (FavoriteViewHolder) convertView.getTag();
		}

		// A genderCode equal to AppSettings.TYPE_ERROR picks the boys icon here and boysColor
		// below; any other code picks the girls ones.
		holder.genderLogo.setImageResource((((NameItem) names.get(position)).genderCode == AppSettings.TYPE_ERROR)? R.mipmap.ic_mn_namelist_boys: R.mipmap.ic_mn_namelist_girls); 
		// Listeners are rebuilt on each bind so they carry this row's current position.
		holder.genderLogo.setOnClickListener(new FavoriteGenderListener(this, position));
		holder.nameText.setText(((NameItem)names.get(position)).nameArabic);
		
		// Color.parseColor throws IllegalArgumentException if the configured color string cannot
		// be parsed.
		holder.nameText.setTextColor(Color.parseColor(
				(((NameItem) names.get(position)).genderCode == AppSettings.TYPE_ERROR) ? 
						AppState.getInstance().getConfig().boysColor:
							AppState.getInstance().getConfig().girlsColor));
		
		holder.nameText.setOnClickListener(new FavoriteNameListener(this, position));
		
		holder.details.setText(AppState.getInstance().getConfig().detailsLabel);
		holder.details.setOnClickListener(new FavoriteDetailsListener(this, position));
		holder.closeIcon.setOnClickListener(new FavoriteCloseListener(this, position));
		return convertView;
	}

	/**
	 * Only shows the dialog; the item is not touched until the user presses Yes.
	 */
	void confirmDelete(NameItem item){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle("Confirmation!")
         .setCancelable(true).setMessage("Are you sure to delete '" + item.nameArabic +  "' from your favorite list?")
        .setPositiveButton("Yes", new ConfirmDeleteListener(this, item)
        ).setNegativeButton("No", new DialogCancelListener(this));
         AlertDialog alter = builder.create();  
         alter.show();
	}
	
	void removeFavorite(String name){
		progressDialog = CommonUtils.createProgressDialog(context, "Please wait", "Request Processing...", false);
	    // Sends name as nameId, but the success listener removes the row at selectedPosition
	    // rather than looking the name up.
	    RemoveFavoriteRequest req = new RemoveFavoriteRequest(this, Request.Method.POST, "https://api.app.example/names/favorite/remove", new RemoveResponseListener(this), new RemoveErrorListener(this), name);   
		RequestQueue queue =  ((MuslimNamesApplication) context.getApplicationContext()).getRequestQueue();
		// Shown before queuing; both listeners dismiss it only if it is still showing.
		progressDialog.show();
		queue.add(req);
	}
	
	final void removeSelected() {
		
		try{
		// The int argument selects List.remove(int), so removal is by index. An out-of-range index
		// is caught and printed, and the list still refreshes.
		names.remove(selectedPosition);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		notifyDataSetChanged();
	}

	/**
	 * Prefers the public message and falls back to errorMsg when the public one is null or empty.
	 */
	public void showMessage(String errorMsg, String errorMsgPublic) {
		String message = "";
		if (TextUtils.isEmpty(errorMsgPublic)) {
			message = errorMsg;
		} else {
			message = errorMsgPublic;
		}

		showAlert(AppSettings.WARNING_TITLE, message, true);
	}

	/**
	 * The Ok button's listener does nothing more; the alert closes when the button is pressed.
	 */
	public void showAlert(String title, String message, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title).setCancelable(cancelable).setMessage(message)
				.setPositiveButton("Ok", new FavoriteDialogOkListener(this));
		AlertDialog box = builder.create();
		box.show();
	}
	
}
