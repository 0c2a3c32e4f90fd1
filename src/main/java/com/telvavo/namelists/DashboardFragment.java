/*
 * Main screen with a boys/girls tab pair and an on-screen A to Z keyboard. Tapping a letter
 * replaces this fragment with a NamesListFragment for that letter and the selected gender. The
 * isBoy flag starts from the IS_BOY argument and is changed by BoysTabClickListener and
 * GirlsTabClickListener; it also picks the keyboard that onStart builds. onStart runs setupTabs
 * before the keyboard build, and both keyboard builders clear and refill the same
 * letter_holder_layout. Favorites and search taps go to the host's NameListener, and each start
 * and resume reports a screen view to the analytics tracker.
 */
package com.telvavo.namelists;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.model.AppState;
import com.telvavo.muslimnames.MuslimNamesApplication;
import com.telvavo.muslimnames.R;
import com.telvavo.util.CommonUtils;
import com.telvavo.widget.SquareTextView;

public class DashboardFragment extends Fragment {


    /**
     * Set to the host activity in onAttach and null after onDetach. The favorites and search
     * listeners check it for null before use.
     */
    NameListener listener;
    /**
     * Fetched in onStart and reused in onResume. The fragment lifecycle runs onStart before
     * onResume, so it is set by then.
     */
    private com.google.android.gms.analytics.Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    /**
     * Assigned in setupTabs and restyled directly by the two tab click listeners. Both tab fields
     * are null until the first onStart.
     */
    TextView boysTab;
    TextView girlsTab;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NameListener) {
            listener = (NameListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Selected gender. It stays false (girls) when no arguments are given, and letter keys read it
     * when they are tapped.
     */
    boolean isBoy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing IS_BOY key also yields false, the Bundle default.
            isBoy = getArguments().getBoolean("IS_BOY");
        }
    }

    /**
     * Puts the gender into the fragment arguments, which the framework keeps when it recreates the
     * fragment; onCreate reads it back.
     */
    public static DashboardFragment newInstance(boolean isBoy) {
        DashboardFragment fragment = new DashboardFragment();

        Bundle args = new Bundle();
        args.putBoolean("IS_BOY", isBoy);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sizes the keys from the screen width in dp: 90 dp is taken off and the rest is split into
     * six columns. For a 360 dp wide screen, usableWidth is 270 and fitWidth is 45.
     */
    final void buildBoysKeyboard() {

        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        float dpHeight = metrics.heightPixels / metrics.density;
        float dpWidth = metrics.widthPixels / metrics.density;

        System.out.println("Height: "+dpHeight+" width: "+dpWidth);

        float usableWidth = (dpWidth-70-20);

        // The cast applies before the division, so the truncated width is divided as an int. For
        // example, 321.4 becomes 321, and 321/6 gives 53.
        int fitWidth = (int)usableWidth/6;

        System.out.println("usableWidth: "+usableWidth+" fitWidth: "+fitWidth);

        LinearLayout letterHolderLayout = (LinearLayout) getView().findViewById(R.id.letter_holder_layout);
        letterHolderLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.boysTabSeletedColor));
        // Clears the holder first, so switching tabs replaces the keys instead of adding a second
        // keyboard.
        letterHolderLayout.removeAllViews();

        // four rows of six letters (A to X), then a last row with Y and Z
        for(int i=0; i<4; i++) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            for(int j=0; j<6; j++) {
                // Code 65 is 'A', and row i, column j gives 65+6i+j. For example, i=3 and j=5 give
                // 88, which is 'X'.
                View v = createLetterKey(fitWidth,
                        String.valueOf(
                                Character.toChars(65 + 6 * i + j)  ),
                        ContextCompat.getColor(getActivity(), R.color.boysKeyBGColor));
                linearLayout.addView(v);
            }

            letterHolderLayout.addView(linearLayout);
        }

        // The last row holds the two letters left after the first 24.
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Y",
                        ContextCompat.getColor(getActivity(), R.color.boysKeyBGColor)));

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Z",
                        ContextCompat.getColor(getActivity(), R.color.boysKeyBGColor)));

        letterHolderLayout.addView(linearLayout);

    }

    /**
     * Static, so it holds the fragment through an explicit field. It reads fragment.isBoy at tap
     * time rather than when the key is built.
     */
    static class LetterClickListener implements View.OnClickListener {

        final DashboardFragment fragment;

        LetterClickListener(final DashboardFragment df) {
            fragment = df;
        }

        @Override
        public void onClick(View v) {
            // The letter comes from the tag that createLetterKey set on the view.
            fragment.openNameList((String)v.getTag(), fragment.isBoy);
            System.out.println("Char: "+(String)v.getTag()+ " "+fragment.isBoy );
        }
    }

    /**
     * Builds one key: bold white 20sp text centred on bgColor, tagged with its letter so
     * LetterClickListener can read it back.
     */
    private SquareTextView createLetterKey(int fitWidth, String letter, int bgColor) {
        SquareTextView tv = new SquareTextView(getActivity());
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams((int) CommonUtils.dpToPx(40, getActivity()), (int) CommonUtils.dpToPx(40, getActivity()), 1f);
        // setMargins takes raw pixels, so these margins are not scaled by density.
        lp.setMargins(10,10,10,10);
        lp.height = (int) CommonUtils.dpToPx(fitWidth, getActivity());
        // The weight gets the same pixel value as the height. Every key in a keyboard gets the
        // same value, so the keys share any extra row width equally.
        lp.weight = (int) CommonUtils.dpToPx(fitWidth, getActivity());
        tv.setLayoutParams(lp);
        tv.setTextColor(0xffffffff);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(bgColor);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(letter);
        tv.setTag(letter);
        tv.setOnClickListener(new LetterClickListener(this));

        return tv;
    }

    /**
     * Looks up the tab views, attaches their listeners and styles both tabs from isBoy, matching
     * what the tab click listeners do on a tap. It also shows the favorites count and wires the
     * favorites and search areas.
     */
    private void setupTabs() {
        boysTab = (TextView) getView().findViewById(R.id.boys_tab);
        boysTab.setOnClickListener(new BoysTabClickListener(this));
        girlsTab = (TextView) getView().findViewById(R.id.girls_tab);
        girlsTab.setOnClickListener(new GirlsTabClickListener(this));

        boysTab.setTextColor(ContextCompat.getColor(getActivity(), isBoy? R.color.textColorWhite:R.color.textColorGray));
        girlsTab.setTextColor(ContextCompat.getColor(getActivity(), !isBoy? R.color.textColorWhite:R.color.textColorGray));

        boysTab.setCompoundDrawablesWithIntrinsicBounds(
                isBoy?R.mipmap.mn_maintab_boy:R.mipmap.mn_maintab_boy_inactive, 0, 0, 0);
        girlsTab.setCompoundDrawablesWithIntrinsicBounds(
                isBoy?R.mipmap.mn_maintab_girl_inactive:R.mipmap.mn_maintab_girl, 0, 0, 0);

        boysTab.setBackgroundColor(ContextCompat.getColor(getActivity(), isBoy?R.color.boysTabSeletedColor:R.color.tabNonSelectedColor));
        girlsTab.setBackgroundColor(ContextCompat.getColor(getActivity(), !isBoy?R.color.girlsTabSeletedColor:R.color.tabNonSelectedColor));


        ((TextView)getView().findViewById(R.id.favorite_num))
                .setText(""+AppState.getInstance().getFavoriteTotal());

        getView().findViewById(R.id.favorite_layout).setOnClickListener(new FavoritesClickListener(this));
        getView().findViewById(R.id.search_layout_some).setOnClickListener(new SearchClickListener2(this));

    }

    /**
     * Replaces whatever is in fragment_holder, this dashboard included, with the name list for
     * letter pr. The transaction is not added to the back stack.
     */
    private void openNameList(final String pr, boolean isBoy) {
        NamesListFragment namesListFragment = NamesListFragment.newInstance(pr, isBoy);
        getFragmentManager().beginTransaction().replace(
                R.id.fragment_holder, namesListFragment, "NameListFragment").commit();
    }

    /**
     * Same layout and sizing as buildBoysKeyboard, with girls' colors for the holder and the keys.
     * A layout change in one method needs the same change in the other.
     */
    final void buildGirlsKeyboard() {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        float dpHeight = metrics.heightPixels / metrics.density;
        float dpWidth = metrics.widthPixels / metrics.density;

        System.out.println("Height: "+dpHeight+" width: "+dpWidth);

        float usableWidth = (dpWidth-70-20);

        int fitWidth = (int)usableWidth/6;

        System.out.println("usableWidth: "+usableWidth+" fitWidth: "+fitWidth);

        LinearLayout letterHolderLayout = (LinearLayout) getView().findViewById(R.id.letter_holder_layout);
        letterHolderLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.girlsTabSeletedColor));
        letterHolderLayout.removeAllViews();

        // four rows of six letters (A to X), then a last row with Y and Z
        for(int i=0; i<4; i++) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            for(int j=0; j<6; j++) {
                View v = createLetterKey(fitWidth,
                        String.valueOf(
                                Character.toChars(65 + 6 * i + j)  ),
                        ContextCompat.getColor(getActivity(), R.color.girlsKeyBGColor));
                linearLayout.addView(v);
            }

            letterHolderLayout.addView(linearLayout);
        }

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Y",
                        ContextCompat.getColor(getActivity(), R.color.girlsKeyBGColor)));

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Z",
                        ContextCompat.getColor(getActivity(), R.color.girlsKeyBGColor)));

        letterHolderLayout.addView(linearLayout);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        System.out.println("Dashboard Open");
        MuslimNamesApplication application = (MuslimNamesApplication) getActivity().getApplication();

        // Kept in the field because onResume reports the same screen again.
        tracker = application.getTracker();

        tracker.setScreenName("Dashboard Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        // Sets this fragment's footer to a near-white color (ARGB 0xfffafafa).
        listener.setFooterColor(getTag(), 0xfffafafa);

        // setupTabs runs first, so the tab views and listeners exist before either keyboard is
        // shown.
        setupTabs();

        if(isBoy) {
            buildBoysKeyboard();
        } else {
            buildGirlsKeyboard();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        System.out.println("Dashboard Open - R");
        tracker.setScreenName("Dashboard Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
