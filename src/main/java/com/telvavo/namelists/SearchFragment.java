/*
 * Search screen that sends a typed keyword to the names search service and lists the matching
 * names. Either search button reads one of two mirrored input fields. requestSearch then queues a
 * POST behind a progress dialog, and parseSearchResponse turns the reply into NameItem objects for
 * showResults, which builds a fresh NameAdapter. The adapter reports row taps through onAction: an
 * open action starts the details screen with request code 200, and a favorite action queues an add
 * or remove request. The host activity must implement NameListener.
 */
package com.telvavo.namelists;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavo.adapter.NameAdapter;
import com.telvavo.model.NameItem;
import com.telvavo.model.SearchState;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.muslimnames.FragmentCallbacks;
import com.telvavo.muslimnames.MuslimNamesApplication;
import com.telvavo.muslimnames.NameDetails2Activity;
import com.telvavo.muslimnames.R;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class SearchFragment extends BaseFragment implements FragmentCallbacks {
    private ListView resultList;

    /**
     * Recreated and shown for each search or favorite request.
     */
    ProgressDialog progressDialog;
    LinearLayout noInternetLayout;
    SearchState searchState;
    NameAdapter adapter;
    private com.google.android.gms.analytics.Tracker tracker;
    private NameListener listener;
    /**
     * While true, requestSearch returns without sending anything; it is set as soon as a search is
     * queued.
     */
    boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    public SearchFragment() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 is the request code onAction uses for the details screen, so only results from that
        // screen reach the refresh below.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                if (adapter != null) {
                    // Only an OK result with an existing adapter triggers the host's interstitial
                    // check and a row refresh; for example, RESULT_CANCELED leaves the list
                    // untouched.
                    if (listener != null) listener.showInterstitialIfDue(getTag(), 1);
                    adapter.refresh();
                }
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment needs the host callbacks, so attaching to any other context throws.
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

        // A fresh SearchState starts with an empty keyword and zero results each time the fragment
        // is created.
        searchState = new SearchState();
        searchState.keyword = "";
        searchState.totalResults = 0;
    }

    @Override
    public void onAction(Object item, int action) {
        // For an open action, item is the row index boxed by PositionClickListener; for a favorite
        // action, it is the NameItem sent by NameClickListener.
        if (action == NameAdapter.ACTION_OPEN) {
            if (listener != null) listener.countAdTrigger(getTag(), 1);
            searchState.index = (Integer) item;
            // The chosen index and result count travel with the full name list, and the ArrayList
            // cast lets the list go in as a Serializable extra.
            searchState.resultCount = adapter.getCount();
            Intent intent = new Intent(getActivity(), NameDetails2Activity.class);
            intent.putExtra(NameDetails2Activity.SEARCH_INFO_EXTRA, searchState);
            intent.putExtra(NameDetails2Activity.NAME_INFO_LIST_EXTRA, (ArrayList) adapter.getNames());
            startActivityForResult(intent, 200);
        } else if (action == NameAdapter.ACTION_FAVORITE) {
            // The item's current favorite flag picks the request, so a favorite name is removed
            // and any other name is added.
            if (item instanceof NameItem) sendFavoriteRequest(((NameItem) item).name, ((NameItem) item).favorite);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later callbacks skip the host; onAction and onActivityResult check it
        // for null.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        tracker = ((MuslimNamesApplication) getActivity().getApplication()).getTracker();
        tracker.setScreenName("Search Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        listener.setFooterColor(getTag(), -6933916);

        // Views are looked up and handlers attached on every start, which needs the fragment's
        // view to exist already.
        bindViews();
    }

    public void onSearchClick(View view) {
        hideKeyboard();
        // Only a view tagged "2" reads the second field; in both branches the keyword is copied
        // into the other field, so both fields show the same text.
        if (view.getTag() !=  null && view.getTag().toString().equalsIgnoreCase("2")){
            searchState.keyword = ((EditText) getView().findViewById(R.id.search_edit_2)).getText().toString();
            ((EditText) getView().findViewById(R.id.search_edit)).setText(searchState.keyword);
        } else {
            searchState.keyword = ((EditText) getView().findViewById(R.id.search_edit)).getText().toString();
            ((EditText) getView().findViewById(R.id.search_edit_2)).setText(searchState.keyword);
        }

        // Only an empty string is rejected here; a keyword made of spaces is still sent.
        if (TextUtils.isEmpty(searchState.keyword)) {
            showAlert(AppSettings.WARNING_TITLE, "Please type search keyword.", true);
        } else {
            requestSearch(searchState.keyword);
        }
    }

    private void sendFavoriteRequest(final String nameId, boolean isFavorite) {

        String url = "https://api.sample-app.example/";
        // For example, a name that is not yet a favorite posts to the add path.
        if (!isFavorite) {
            url += "names/favorite/add";
        } else {
            url += "names/favorite/remove";
        }

        progressDialog = CommonUtils.createProgressDialog(getActivity(), "Please wait", "Request Processing...", false);
        NameDetailRequest2 request = new NameDetailRequest2(this, Request.Method.POST, url, new FavoriteResponseListener(this, isFavorite, nameId), new ErrorDialogListener(this), nameId);
        RequestQueue queue = ((MuslimNamesApplication) getActivity().getApplication()).getRequestQueue();

        progressDialog.show();
        queue.add(request);
    }

    private void showResults(List results) {
        // A null list is treated as no results, so the empty-state views are shown.
        if (results == null) {
            results = new ArrayList();
        }

        // A new adapter is built for each result set, so onAction and later refreshes work on the
        // latest names.
        adapter = new NameAdapter(getActivity(), this, results);
        resultList.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // With no results, the list is hidden and the keyword appears in the no-result text, e.g.
        // "No Names Found For “abc”". Otherwise the status line shows the server's total count and
        // keyword.
        if (results.size() == 0) {
            ((LinearLayout) getView().findViewById(R.id.no_search_result_layout)).setVisibility(View.VISIBLE);
            ((LinearLayout) getView().findViewById(R.id.main_layout)).setVisibility(View.GONE);
            ((TextView) getView().findViewById(R.id.text_1)).setText("No Names Found For “" + searchState.keyword + "”");
            ((TextView) getView().findViewById(R.id.text_2)).setVisibility(View.VISIBLE);
            listener.setFooterColor(getTag(), -6933916);
        } else {
            listener.setFooterColor(getTag(), -328966);
            ((LinearLayout) getView().findViewById(R.id.no_search_result_layout)).setVisibility(View.GONE);
            ((LinearLayout) getView().findViewById(R.id.main_layout)).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.status_txt)).setText(searchState.totalResults + " Names Matched “" + searchState.keyword + "”");
        }
    }

    private void bindViews(){
        resultList = (ListView) getView().findViewById(R.id.list);

        getView().findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));
        getView().findViewById(R.id.search_button_2).setOnClickListener(new SearchSecondClickListener(this));

        ((TextView) getView().findViewById(R.id.text_2)).setVisibility(View.GONE);

        noInternetLayout = (LinearLayout) getView().findViewById(R.id.no_internet_layout);
        getView().findViewById(R.id.try_again_button).setOnClickListener(new ViewHidingClickListener(this));
    }

    void requestSearch(String keyword) {
        if (loading) return;
        loading = true;

        String url = "https://api.sample-app.example/names/search";

        progressDialog = CommonUtils.createProgressDialog(getActivity(), "Please wait", "Request Processing...", false);
        SearchRequest request = new SearchRequest(this, Request.Method.POST, url, new StringResponseListener(this), new ConnectionErrorListener(this), keyword);
        RequestQueue queue = ((MuslimNamesApplication) getActivity().getApplication()).getRequestQueue();

        progressDialog.show();
        queue.add(request);
    }

    /**
     * Status 0 is the success branch. The server's search key and total replace the local keyword
     * and count (an absent key gives an empty keyword), and each list element becomes a NameItem.
     */
    void parseSearchResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.getInt(JsonKeys.status) == 0) {
                JSONObject respObj = responseObj.getJSONObject(JsonKeys.response);

                searchState.keyword = CommonUtils.optString(respObj, JsonKeys.searchKey, "");
                searchState.totalResults = CommonUtils.optInt(respObj, JsonKeys.nameTotal, 0);

                List results = new ArrayList();
                JSONArray resultsArray = CommonUtils.optJSONArray(respObj, JsonKeys.nameList, new JSONArray());
                // An element that fails to parse is printed and skipped, so the list can hold
                // fewer items than nameTotal.
                for (int i = 0; i < resultsArray.length(); i++) {
                    try {
                        NameItem item = new NameItem(resultsArray.getJSONObject(i));
                        results.add(item);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }

                showResults(results);
            } else {
                // Any other status shows errorMsgPublic, or errorMsg when the public text is
                // empty.
                showMessage(CommonUtils.optString(responseObj, JsonKeys.errorMsg, ""),
                        CommonUtils.optString(responseObj, JsonKeys.errorMsgPublic, ""));
            }
        } catch (Exception e) {
            // Malformed JSON or a missing status or response key ends up here, and the exception
            // message is shown in an alert.
            e.printStackTrace();
            showAlert(AppSettings.WARNING_TITLE, e.getMessage(), true);
        }
    }

}
