/*
 * Robolectric test of the dashboard, plus two helpers other tests share: shownFragment returns the
 * fragment in the main holder, and background reads a view's plain colour. The test checks five
 * key rows in girls colours at start, boys colours after the boys tab, and a favorite count of 0.
 * It also checks that the favorite and search panels swap in their fragments.
 */
package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavo.namelists.FavoriteListFragment;
import com.telvavo.namelists.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    public static Fragment shownFragment(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /**
     * Casts to ColorDrawable, so it works only for views with a plain colour background; any other
     * background throws ClassCastException.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsTabsLetterKeysFavoriteCountAndPanels() {
        MainActivity main = Screens.launch();
        LinearLayout keys = main.findViewById(R.id.letter_holder_layout);
        assertEquals(5, keys.getChildCount());
        assertEquals(main.getColor(R.color.girlsKeyBGColor), background(keys.findViewWithTag("A")));

        Screens.tap(main, R.id.boys_tab);
        assertEquals(main.getColor(R.color.boysKeyBGColor), background(keys.findViewWithTag("Z")));
        assertEquals("0", Screens.text(main, R.id.favorite_num));

        Screens.tap(main, R.id.favorite_layout);
        assertTrue(shownFragment(main) instanceof FavoriteListFragment);
        Screens.tap(main, R.id.nav_dashboard);
        Screens.tap(main, R.id.search_layout_some);
        assertTrue(shownFragment(main) instanceof SearchFragment);
    }
}
