/*
 * Shows a paged list of names for one starting letter and gender, loaded from the server with POST
 * requests. searchState holds the letter, gender, page and counts. loadNames queues a request
 * whose NamesListResponseListener passes the JSON to parseNamesResponse, which either replaces the
 * list (reset) or appends the next page. The tabs, the letter picker (AToZActivity) and the
 * details screen all change searchState and reload or rebuild the list. Adding or removing a
 * favourite sends a separate request, handled by the FavoriteToggle listeners.
 */
package com.telvavo.namelists;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvavo.adapter.NamesAdapter;
import com.telvavo.model.NameItem;
import com.telvavo.model.SearchState;
import com.telvavo.muslimnames.AToZActivity;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.muslimnames.FragmentCallbacks;
import com.telvavo.muslimnames.MuslimNamesApplication;
import com.telvavo.muslimnames.NameDetails2Activity;
import com.telvavo.muslimnames.R;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;
import com.telvavo.widget.ScrollListView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NamesListFragment extends BaseFragment implements FragmentCallbacks {

	ProgressBar progressBar;
	private ScrollListView namesListView;
	private TextView boysTab;
	private TextView girlsTab;
	NamesAdapter adapter;
	/**
	 * Current query and paging state; created in onCreate from the arguments and replaced by the
	 * state returned from the details screen.
	 */
	SearchState searchState;
	/**
	 * True while a names request is queued; stops a second page request when the list hits bottom
	 * again.
	 */
	boolean requestInFlight = false;
	/**
	 * Shared by list and favourite requests; the favourite listeners dismiss it.
	 */
	ProgressDialog progressDialog;
	boolean refreshing;
	private Tracker tracker;
	/**
	 * Request code for AToZActivity, kept apart from 200, which the details screen uses.
	 */
	private int aToZRequestCode = 100;

	LinearLayout noInternetLayout;

	private NameListener listener;

	/**
	 * Runs from onStart, so the listeners are rebound on every start; views must be inflated by
	 * then.
	 */
	private void bindViews() {
		boysTab = (TextView) getView().findViewById(R.id.boys_tab);
		boysTab.setOnClickListener(new GenderOneClickListener(this));
		girlsTab = (TextView) getView().findViewById(R.id.girls_tab);
		girlsTab.setOnClickListener(new GenderTwoClickListener(this));

		namesListView = (ScrollListView) getView().findViewById(R.id.list);
		namesListView
				.setOnBottomReachedListener(new RetryListener(this));

		getView().findViewById(R.id.txt).setOnClickListener(new ReloadClickListener(this));
		getView().findViewById(R.id.dropdown_iv).setOnClickListener(new RefreshClickListener(this));

		progressBar = (ProgressBar) getView().findViewById(R.id.progressbar);
		noInternetLayout = (LinearLayout) getView().findViewById(
				R.id.no_internet_layout);

		getView().findViewById(R.id.try_again_button).setOnClickListener(
				new RetryLoadClickListener(this));

		// The footer colour is only set while attached.
		if (listener != null) {
			listener.setFooterColor(getTag(), 0xffffffff);
		}
	}

	/**
	 * Styles the tabs, headers and letter labels for the current gender: a gender equal to
	 * AppSettings.TYPE_ERROR selects the boys styling, any other value the girls styling. It uses
	 * views bound in bindViews.
	 */
	void updateTabs() {
		boolean isBoyTab = searchState.gender == AppSettings.TYPE_ERROR;
		boysTab.setTextColor(ContextCompat.getColor(getActivity(),
				(isBoyTab ? R.color.textColorWhite : R.color.textColorGray)));
		girlsTab.setTextColor(ContextCompat.getColor(getActivity(), (isBoyTab ? R.color.textColorGray
				: R.color.textColorWhite)));

		boysTab.setCompoundDrawablesWithIntrinsicBounds(
				(isBoyTab ? R.mipmap.mn_maintab_boy
						: R.mipmap.mn_maintab_boy_inactive), 0, 0, 0);
		girlsTab.setCompoundDrawablesWithIntrinsicBounds(
				(isBoyTab ? R.mipmap.mn_maintab_girl_inactive
						: R.mipmap.mn_maintab_girl), 0, 0, 0);

		boysTab.setBackgroundColor(ContextCompat.getColor(getActivity(), (isBoyTab ? R.color.boysTabSeletedColor
				: R.color.tabNonSelectedColor)));
		girlsTab.setBackgroundColor(ContextCompat.getColor(getActivity(), (isBoyTab ? R.color.tabNonSelectedColor
				: R.color.girlsTabSeletedColor)));

		LinearLayout holderLayout = (LinearLayout) getView().findViewById(R.id.holder_layout);
		holderLayout
				.setBackgroundColor(ContextCompat.getColor(getActivity(), (isBoyTab ? R.color.boysTabSeletedColor
						: R.color.girlsTabSeletedColor)));

		TextView letterTxt = (TextView) getView().findViewById(R.id.letter);
		letterTxt.setText(searchState.letter);
		letterTxt.setBackgroundColor(ContextCompat.getColor(
				getActivity(),
				(isBoyTab ? R.color.boysTabSeletedColor
						: R.color.girlsTabSeletedColor)));

		LinearLayout optionLayout = (LinearLayout) getView()
				.findViewById(R.id.option_layout);
		optionLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), (isBoyTab ? R.color.boysKeyBGColor
				: R.color.girlsKeyBGColor)));

		TextView txt = (TextView) getView().findViewById(R.id.txt);
		txt.setText("Starting with " + searchState.letter);
	}

	/**
	 * Arguments are read back in onCreate, where true maps to gender AppSettings.TYPE_ERROR and
	 * false to TYPE_SUCCESS. Create the fragment through this method, since every other method
	 * reads searchState.
	 */
	public static NamesListFragment newInstance(String letter, boolean isBoys) {
		NamesListFragment fragment = new NamesListFragment();
		Bundle args = new Bundle();
		args.putString("SEARCH_KEY", letter);
		args.putBoolean("IS_BOYS", isBoys);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Builds a new adapter over the given list, treating null as empty, and resets the letter
	 * labels. Used for a reset load and for the list returned from the details screen.
	 */
	private void showNames(List<NameItem> result) {
		if (result == null) {
			result = new ArrayList<>();
		}

		TextView letterTxt = (TextView) getView().findViewById(R.id.letter);
		letterTxt.setText(searchState.letter);

		TextView txt = (TextView) getView().findViewById(R.id.txt);
		txt.setText("Starting with " + searchState.letter);

		adapter = new NamesAdapter(getActivity(), this, result);
		namesListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * With reset, starts over: requests tagged with this fragment are cancelled and the shown list
	 * cleared. Without reset, it fetches another page only while loadedCount is below totalCount;
	 * for example, with 40 of 40 loaded it returns at once.
	 */
	void loadNames(boolean reset) {
		refreshing = reset;

		if (reset) {
			// A new list: the answer to a request still in flight is no longer wanted
			((MuslimNamesApplication) getActivity().getApplication()).getRequestQueue().cancelAll(this);
			requestInFlight = false;
			if (adapter != null) {
				adapter.clear();
				TextView letterTxt = (TextView) getView()
						.findViewById(R.id.letter);
				letterTxt.setText(searchState.letter);

				TextView txt = (TextView) getView().findViewById(R.id.txt);
				txt.setText("Starting with " + searchState.letter);
			}
		} else {
			if (searchState.loadedCount >= searchState.totalCount) {
				return;
			}
		}

		// Checked after the reset branch, which has just cleared the flag, so a reset always goes
		// on to send a request.
		if (requestInFlight) {
			return;
		}

		// Only page loads, not resets, count toward an interstitial and may show one.
		if (!reset && listener != null) {
			listener.countAdTrigger(getTag(), 2);
			listener.showInterstitialIfDue(getTag(), 2);
		}

		requestInFlight = true;

		progressDialog = CommonUtils.createProgressDialog(getActivity(),
				"Please wait", "Request Processing...", false);

		String host = "https://api.service-host.example/names/list";
		NameListRequest request = new NameListRequest(this,
				Request.Method.POST, host, new NamesListResponseListener(
						this, reset), new NetworkErrorListener(
						this));
		// The tag lets a later reset cancel this request through cancelAll(this).
		request.setTag(this);
		RequestQueue myQueue = ((MuslimNamesApplication) getActivity().getApplication()).getRequestQueue();
		progressBar.setVisibility(View.VISIBLE);
		myQueue.add(request);

		// Reports the page after pageNo, e.g. pageNo 2 on the boys tab for A gives "Boys Name A |
		// Page : 3".
		int page = searchState.pageNo + 1;
		String name = "Boys";
		if (searchState.gender != AppSettings.TYPE_ERROR) {
			name = "Girls";
		}

		name += " Name " + searchState.letter + " | Page : " + page;

		// Listing Screen
		MuslimNamesApplication application = (MuslimNamesApplication) getActivity()
				.getApplication();
		tracker = application.getTracker();
		tracker.setScreenName(name);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Status 0 updates the paging fields, each 0 when absent, then builds the NameItems. Here one
	 * bad entry sends the whole reply to the outer catch and an alert, unlike the favourites
	 * parser. Other statuses go to showMessage.
	 */
	void parseNamesResponse(String response, boolean reset) {
		try {
			JSONObject json = new JSONObject(response);
			int responseStatus = json.getInt(JsonKeys.status);
			if (responseStatus == 0) {
				// Success
				JSONObject dataJson = json.getJSONObject(JsonKeys.response);

				searchState.pageNo = CommonUtils.optInt(dataJson, JsonKeys.pageNo, 0);
				searchState.pageTotal = CommonUtils.optInt(dataJson,
						JsonKeys.pageTotal, 0);
				searchState.pageRecordLimit = CommonUtils.optInt(dataJson,
						JsonKeys.pageRecordLimit, 0);
				searchState.totalCount = CommonUtils.optInt(dataJson,
						JsonKeys.nameTotal, 0);

				List<NameItem> nameList = new ArrayList<>();
				JSONArray arr = CommonUtils.optJSONArray(dataJson, JsonKeys.nameList,
						new JSONArray());
				for (int index = 0; index < arr.length(); index++) {
					JSONObject obj = arr.getJSONObject(index);
					NameItem nameItem = new NameItem(obj);
					nameList.add(nameItem);
				}

				// A reset sets loadedCount to this page's size, and a later page adds to it. For
				// example, pages of 20 and then 15 give 35, shown as "Showing 1 to 35 of"
				// totalCount.
				if (reset) {
					searchState.loadedCount = nameList.size();
					showNames(nameList);
				} else {
					searchState.loadedCount += nameList.size();
					appendNames(nameList);
				}

				TextView statusTxt = (TextView) getView().findViewById(
						R.id.status_txt);
				statusTxt.setText("Showing 1 to " + (searchState.loadedCount)
						+ " of " + (searchState.totalCount));
			} else {
				showMessage(CommonUtils.optString(json, JsonKeys.errorMsg, ""),
						CommonUtils.optString(json, JsonKeys.errorMsgPublic, ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
			showAlert(AppSettings.WARNING_TITLE, e.getMessage(), true);
		}
	}

	private void appendNames(List<NameItem> nameList) {
		adapter.addNames(nameList);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		return inflater
				.inflate(R.layout.fragment_nameslist, container, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// From AToZActivity, a chosen letter sets the page to 0 and reloads from scratch; a null
		// data intent is ignored.
		if (requestCode == aToZRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					searchState.letter = data
							.getStringExtra(AToZActivity.SELECTED_CHAR);
					searchState.pageNo = 0;
					loadNames(true);
				}
			}
		} else if (requestCode == 200) {
			// From the details screen, with an adapter already built, the returned state and list
			// replace the local ones and the list scrolls to the returned index.
			if (resultCode == Activity.RESULT_OK && adapter != null) {
				if (listener != null) {
					listener.showInterstitialIfDue(getTag(), 1);
				}

				if (data != null) {
					searchState = (SearchState) data
							.getSerializableExtra(NameDetails2Activity.SEARCH_INFO_EXTRA);
					ArrayList<NameItem> nameList = (ArrayList<NameItem>) data
							.getSerializableExtra(NameDetails2Activity.NAME_INFO_LIST_EXTRA);
					showNames(nameList);
					namesListView.setSelection(searchState.index);

					TextView statusTxt = (TextView) getView().findViewById(
							R.id.status_txt);
					statusTxt.setText("Showing 1 to "
							+ (searchState.loadedCount) + " of "
							+ (searchState.totalCount));
					System.out.println("This is coming here.");
				}
			}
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
			searchState = new SearchState();
			searchState.letter = getArguments().getString("SEARCH_KEY");
			// TYPE_ERROR marks the boys list here and in updateTabs, openAToZ and loadNames.
			searchState.gender = getArguments().getBoolean("IS_BOYS") ? AppSettings.TYPE_ERROR
					: AppSettings.TYPE_SUCCESS;
		}
	}

	@Override
	public void onAction(Object object, int type) {
		// ACTION_OPEN sends the clicked position and the adapter's list to the details screen
		// under code 200. ACTION_FAVORITE uses the item's current favorite flag to choose removal
		// (true) or addition (false).
		if (type == NamesAdapter.ACTION_OPEN) {
			if (listener != null) {
				listener.countAdTrigger(getTag(), 1);
			}
			Intent intent = new Intent(getActivity(), NameDetails2Activity.class);
			searchState.index = (int) object;
			intent.putExtra(NameDetails2Activity.SEARCH_INFO_EXTRA, searchState);
			intent.putExtra(NameDetails2Activity.NAME_INFO_LIST_EXTRA,
					(ArrayList<NameItem>) adapter.getNames());
			startActivityForResult(intent, 200);
		} else if (type == NamesAdapter.ACTION_FAVORITE) {
			if (object instanceof NameItem) {
				toggleFavorite(((NameItem) object).name,
						((NameItem) object).favorite);
			}
		}
	}

	public void openAToZ() {
		Intent intent = new Intent(getActivity(), AToZActivity.class);
		// Tells the picker which gender is shown; the chosen letter returns to onActivityResult
		// under aToZRequestCode.
		boolean isBoy = searchState.gender == AppSettings.TYPE_ERROR;
		intent.putExtra(AToZActivity.IS_BOY, isBoy);
		startActivityForResult(intent, aToZRequestCode);
	}

	/**
	 * isUnfavorite true selects the remove path and false the add path. The dialog is shown at
	 * once and dismissed by either toggle listener.
	 */
	private void toggleFavorite(String name, boolean isUnfavorite) {
		progressDialog = CommonUtils.createProgressDialog(getActivity(),
				"Please wait", "Request Processing...", false);

		String addFavoriteUrl = "names/favorite/add";
		if (isUnfavorite) {
			addFavoriteUrl = "names/favorite/remove";
		}

		String host = "https://api.service-host.example/" + addFavoriteUrl;
		NameDetailRequest request = new NameDetailRequest(this,
				Request.Method.POST, host, new FavoriteToggleResponseListener(
						this, isUnfavorite, name),
				new FavoriteToggleErrorListener(this), name);
		RequestQueue myQueue = ((MuslimNamesApplication) getActivity().getApplication()).getRequestQueue();
		progressDialog.show();
		myQueue.add(request);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.listener = null;
	}

	/**
	 * Views are rebound and tabs restyled on every start, but names load only while no adapter
	 * exists, so later starts keep the loaded list.
	 */
	@Override
	public void onStart() {
		super.onStart();
		bindViews();
		updateTabs();
		if (adapter == null) {
			loadNames(true);
		}
	}

}
