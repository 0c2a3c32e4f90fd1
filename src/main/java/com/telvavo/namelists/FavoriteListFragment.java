/*
 * Shows the user's favourite names, fetched from the server by a POST request that carries the app
 * secret and a stored device id. loadFavorites queues the request; the response and error
 * listeners hide the progress bar and clear the loading flag. A successful reply is parsed into
 * share fields and name items, saved to FavoritesStore and shown through a new FavoriteAdapter.
 * Package-private fields are shared with those listeners and with the click listeners bound in
 * bindViews. Each onStart rebinds views and reloads, and returning from the details screen with
 * RESULT_OK reloads again.
 */
package com.telvavo.namelists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.telvavo.adapter.FavoriteAdapter;
import com.telvavo.model.AppState;
import com.telvavo.model.FavoritesStore;
import com.telvavo.model.NameItem;
import com.telvavo.model.SearchState;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.muslimnames.FragmentCallbacks;
import com.telvavo.muslimnames.MuslimNamesApplication;
import com.telvavo.muslimnames.NameDetails2Activity;
import com.telvavo.muslimnames.R;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteListFragment extends BaseFragment implements FragmentCallbacks {

	ProgressBar progressBar;
	private ListView listView;
	private FavoriteAdapter adapter;
	private NameListener listener;
	private Tracker tracker;
	LinearLayout noInternetLayout;
	/**
	 * Blocks a second fetch while one is running; set by loadFavorites and cleared by both
	 * FavoritesResponseListener and FavoritesErrorListener.
	 */
	boolean loading = false;
	/**
	 * Created by the Facebook share listener and used here to receive activity results that are
	 * not from the details screen.
	 */
	CallbackManager callbackManager;
	ShareDialog shareDialog;
	/**
	 * Filled from the favourites reply and read by the share and web link listeners.
	 */
	String shareUrl = "", shareTitle = "", shareDescription = "", shareImageUrl = "";

	public FavoriteListFragment() {

	}

	/**
	 * Returns at once while a fetch is running, so taps on the retry button during a fetch do
	 * nothing.
	 */
	void loadFavorites() {
		if (loading) {
			return;
		}

		loading = true;
		String host = "https://api.service-host.example/names/favorite/list";
		FavoritesRequest request = new FavoritesRequest(this,
				Request.Method.POST, host, new FavoritesResponseListener(this),
				new FavoritesErrorListener(this));
		// Uses the application-wide Volley queue; the listeners are called back on the main
		// thread, where they touch the views.
		RequestQueue queue = ((MuslimNamesApplication) getActivity().getApplication()).getRequestQueue();
		progressBar.setVisibility(View.VISIBLE);
		queue.add(request);
	}

	/**
	 * Builds a new adapter each time instead of updating the old one, so every load rebuilds the
	 * whole list. A null list counts as empty.
	 */
	private void showFavorites(List<NameItem> result) {
		if (result == null) {
			result = new ArrayList<>();
		}

		adapter = new FavoriteAdapter(getActivity(), this, result);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		if (result.size() == 0) {
			LinearLayout noFavoriteLayout = (LinearLayout) getView()
					.findViewById(R.id.no_favorite_layout);
			noFavoriteLayout.setVisibility(View.VISIBLE);

			// Only the empty case changes the footer colour; onStart sets it back to 0xffffffff on
			// the next start.
			listener.setFooterColor(getTag(), 0xff963264);
		} else {
			LinearLayout noFavoriteLayout = (LinearLayout) getView()
					.findViewById(R.id.no_favorite_layout);
			noFavoriteLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs getView(), so it runs from onStart after onCreateView has inflated the layout. The
	 * no-favourites layout starts hidden until showFavorites decides.
	 */
	private void bindViews() {
		LinearLayout noFavoriteLayout = (LinearLayout) getView().findViewById(
				R.id.no_favorite_layout);
		noFavoriteLayout.setVisibility(View.GONE);

		progressBar = (ProgressBar) getView().findViewById(R.id.progressbar);
		noInternetLayout = (LinearLayout) getView().findViewById(
				R.id.no_internet_layout);
		listView = (ListView) getView().findViewById(R.id.list);

		getView().findViewById(R.id.email_button)
				.setOnClickListener(new EmailClickListener(this));

		getView().findViewById(R.id.weblink_button)
				.setOnClickListener(new WebLinkClickListener(this));

		// Facebook
		getView().findViewById(R.id.facebook_button)
				.setOnClickListener(new FacebookShareClickListener(this));

		getView().findViewById(R.id.try_again_button).setOnClickListener(
				new RetryFavoritesClickListener(this));
	}

	/**
	 * A status of 0 means success; any other status is ignored with no message. An exception, such
	 * as a missing status or response object, is shown as an alert with its message.
	 */
	void parseFavorites(String response) {
		try {
			JSONObject json = new JSONObject(response);
			int responseStatus = json.getInt(JsonKeys.status);
			if (responseStatus == 0) {
				// Success
				JSONObject dataJson = json.getJSONObject(JsonKeys.response);

				shareUrl = CommonUtils.optString(dataJson, JsonKeys.webUrl, "");
				shareTitle = CommonUtils.optString(dataJson, JsonKeys.shareTitle, "");
				shareDescription = CommonUtils.optString(dataJson,
						JsonKeys.shareDetails, "");
				shareImageUrl = CommonUtils.optString(dataJson,
						JsonKeys.shareDetailsImage, "");

				List<NameItem> nameList = new ArrayList<>();
				JSONArray nameArray = CommonUtils.optJSONArray(dataJson, JsonKeys.nameList,
						new JSONArray());
				// Set from the raw array length before any entry is parsed.
				AppState.getInstance().setFavoriteTotal(nameArray.length());
				for (int i = 0; i < nameArray.length(); i++) {
					try {
						NameItem name = new NameItem(nameArray.getJSONObject(i));
						nameList.add(name);
					} catch (Exception e) {
						e.printStackTrace();
						// A bad entry is skipped and sets the total to 0, which later entries do
						// not raise again. For example, with three entries and a bad second one,
						// the total ends at 0 while the list holds two names.
						AppState.getInstance().setFavoriteTotal(0);
					}
				}
				// Saved locally before display, so the store and the screen hold the same parsed
				// list.
				FavoritesStore.getInstance().saveFavorites(getActivity(), nameList);
				showFavorites(nameList);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showAlert(AppSettings.WARNING_TITLE, e.getMessage(), true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		return inflater
				.inflate(R.layout.fragment_favoritelist, container, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 200 is the request code onAction uses for the details screen; RESULT_OK from there may
		// show an interstitial and then reloads the list. Any other code goes to the Facebook
		// callback manager, if a share has created one.
		if (requestCode == 200) {
			if (resultCode == Activity.RESULT_OK) {
				if (listener != null) {
					listener.showInterstitialIfDue(getTag(), 1);
				}
				loadFavorites();
			}
		} else if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement NameListener, otherwise attaching throws a
		// RuntimeException.
		if (context instanceof NameListener) {
			listener = (NameListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}
	}

	@Override
	public void onAction(Object object, int type) {
		// object is the clicked position from FavoriteAdapter. It is sent as the index together
		// with the adapter's whole list, which must be an ArrayList for the cast to hold.
		if (type == FavoriteAdapter.ACTION_OPEN) {
			if (listener != null) {
				listener.countAdTrigger(getTag(), 1);
			}
			// Open Name Details
			SearchState searchState = new SearchState();
			searchState.index = (int) object;

			Intent intent = new Intent(getActivity(), NameDetails2Activity.class);
			intent.putExtra(NameDetails2Activity.SEARCH_INFO_EXTRA, searchState);
			intent.putExtra(NameDetails2Activity.NAME_INFO_LIST_EXTRA,
					(ArrayList<NameItem>) adapter.getNames());
			startActivityForResult(intent, 200);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped on detach; onActivityResult and onAction check it for null before use.
		listener = null;
	}

	/**
	 * Sends a screen-view hit, resets the footer colour, then binds views and fetches. bindViews
	 * must run first because loadFavorites uses progressBar.
	 */
	@Override
	public void onStart() {
		super.onStart();

		MuslimNamesApplication application = (MuslimNamesApplication) getActivity()
				.getApplication();
		tracker = application.getTracker();
		tracker.setScreenName("Favorite Screen");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		listener.setFooterColor(getTag(), 0xffffffff);
		bindViews();
		loadFavorites();
	}

}
