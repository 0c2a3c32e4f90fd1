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


    NameListener listener;
    private com.google.android.gms.analytics.u tracker;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    TextView boysTab;
    TextView girlsTab;

    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof NameListener) {
            listener = (NameListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    boolean isBoy = false;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        if (i() != null) {
            isBoy = i().getBoolean("IS_BOY");
        }
    }

    public static DashboardFragment newInstance(boolean isBoy) {
        DashboardFragment fragment = new DashboardFragment();

        Bundle args = new Bundle();
        args.putBoolean("IS_BOY", isBoy);

        fragment.g(args);

        return fragment;
    }

    final void buildBoysKeyboard() {

        DisplayMetrics metrics = j().getResources().getDisplayMetrics();
        float dpHeight = metrics.heightPixels / metrics.density;
        float dpWidth = metrics.widthPixels / metrics.density;

        System.out.println("Height: "+dpHeight+" width: "+dpWidth);

        float usableWidth = (dpWidth-70-20);

        int fitWidth = (int)usableWidth/6;

        System.out.println("usableWidth: "+usableWidth+" fitWidth: "+fitWidth);

        LinearLayout letterHolderLayout = (LinearLayout) s().findViewById(R.id.letter_holder_layout);
        letterHolderLayout.setBackgroundColor(ContextCompat.getColor(j(), R.color.boysTabSeletedColor));
        letterHolderLayout.removeAllViews();

        // four rows of six letters (A to X), then a last row with Y and Z
        for(int i=0; i<4; i++) {
            LinearLayout linearLayout = new LinearLayout(j());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            for(int j=0; j<6; j++) {
                View v = createLetterKey(fitWidth,
                        String.valueOf(
                                Character.toChars(65 + 6 * i + j)  ),
                        ContextCompat.getColor(j(), R.color.boysKeyBGColor));
                linearLayout.addView(v);
            }

            letterHolderLayout.addView(linearLayout);
        }

        LinearLayout linearLayout = new LinearLayout(j());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Y",
                        ContextCompat.getColor(j(), R.color.boysKeyBGColor)));

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Z",
                        ContextCompat.getColor(j(), R.color.boysKeyBGColor)));

        letterHolderLayout.addView(linearLayout);

    }

    static class LetterClickListener implements View.OnClickListener {

        final DashboardFragment fragment;

        LetterClickListener(final DashboardFragment df) {
            fragment = df;
        }

        @Override
        public void onClick(View v) {
            fragment.openNameList((String)v.getTag(), fragment.isBoy);
            System.out.println("Char: "+(String)v.getTag()+ " "+fragment.isBoy );
        }
    }

    private SquareTextView createLetterKey(int fitWidth, String letter, int bgColor) {
        SquareTextView tv = new SquareTextView(j());
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams((int) CommonUtils.dpToPx(40, j()), (int) CommonUtils.dpToPx(40, j()), 1f);
        lp.setMargins(10,10,10,10);
        lp.height = (int) CommonUtils.dpToPx(fitWidth, j());
        lp.weight = (int) CommonUtils.dpToPx(fitWidth, j());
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

    private void setupTabs() {
        boysTab = (TextView) s().findViewById(R.id.boys_tab);
        boysTab.setOnClickListener(new BoysTabClickListener(this));
        girlsTab = (TextView) s().findViewById(R.id.girls_tab);
        girlsTab.setOnClickListener(new GirlsTabClickListener(this));

        boysTab.setTextColor(ContextCompat.getColor(j(), isBoy? R.color.textColorWhite:R.color.textColorGray));
        girlsTab.setTextColor(ContextCompat.getColor(j(), !isBoy? R.color.textColorWhite:R.color.textColorGray));

        boysTab.setCompoundDrawablesWithIntrinsicBounds(
                isBoy?R.mipmap.mn_maintab_boy:R.mipmap.mn_maintab_boy_inactive, 0, 0, 0);
        girlsTab.setCompoundDrawablesWithIntrinsicBounds(
                isBoy?R.mipmap.mn_maintab_girl_inactive:R.mipmap.mn_maintab_girl, 0, 0, 0);

        boysTab.setBackgroundColor(ContextCompat.getColor(j(), isBoy?R.color.boysTabSeletedColor:R.color.tabNonSelectedColor));
        girlsTab.setBackgroundColor(ContextCompat.getColor(j(), !isBoy?R.color.girlsTabSeletedColor:R.color.tabNonSelectedColor));


        ((TextView)s().findViewById(R.id.favorite_num))
                .setText(""+AppState.getInstance().getSelectedIndex());

        s().findViewById(R.id.favorite_layout).setOnClickListener(new FavoritesClickListener(this));
        s().findViewById(R.id.search_layout_some).setOnClickListener(new SearchClickListener2(this));

    }

    private void openNameList(final String pr, boolean isBoy) {
        NamesListFragment namesListFragment = NamesListFragment.newInstance(pr, isBoy);
        j().f().a().b(
                R.id.fragment_holder, namesListFragment, "NameListFragment").a();
    }

    final void buildGirlsKeyboard() {
        DisplayMetrics metrics = j().getResources().getDisplayMetrics();
        float dpHeight = metrics.heightPixels / metrics.density;
        float dpWidth = metrics.widthPixels / metrics.density;

        System.out.println("Height: "+dpHeight+" width: "+dpWidth);

        float usableWidth = (dpWidth-70-20);

        int fitWidth = (int)usableWidth/6;

        System.out.println("usableWidth: "+usableWidth+" fitWidth: "+fitWidth);

        LinearLayout letterHolderLayout = (LinearLayout) s().findViewById(R.id.letter_holder_layout);
        letterHolderLayout.setBackgroundColor(ContextCompat.getColor(j(), R.color.girlsTabSeletedColor));
        letterHolderLayout.removeAllViews();

        // four rows of six letters (A to X), then a last row with Y and Z
        for(int i=0; i<4; i++) {
            LinearLayout linearLayout = new LinearLayout(j());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            for(int j=0; j<6; j++) {
                View v = createLetterKey(fitWidth,
                        String.valueOf(
                                Character.toChars(65 + 6 * i + j)  ),
                        ContextCompat.getColor(j(), R.color.girlsKeyBGColor));
                linearLayout.addView(v);
            }

            letterHolderLayout.addView(linearLayout);
        }

        LinearLayout linearLayout = new LinearLayout(j());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Y",
                        ContextCompat.getColor(j(), R.color.girlsKeyBGColor)));

        linearLayout.addView(
                createLetterKey(fitWidth,
                        "Z",
                        ContextCompat.getColor(j(), R.color.girlsKeyBGColor)));

        letterHolderLayout.addView(linearLayout);
    }

    @Override
    public void c() {
        super.c();
        listener = null;
    }

    @Override
    public void d() {
        super.d();

        System.out.println("Dashboard Open");
        MuslimNamesApplication application = (MuslimNamesApplication) j().getApplication();

        tracker = application.getTracker();

        tracker.a("Dashboard Screen");
        tracker.a(new com.google.android.gms.analytics.r().a());

        listener.setTabColor(h(), 0xfffafafa);

        setupTabs();

        if(isBoy) {
            buildBoysKeyboard();
        } else {
            buildGirlsKeyboard();
        }

    }

    @Override
    public void t() {
        super.t();

        System.out.println("Dashboard Open - R");
        tracker.a("Dashboard Screen");
        tracker.a(new com.google.android.gms.analytics.r().a());
    }
}
