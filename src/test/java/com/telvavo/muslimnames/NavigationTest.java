/*
 * Robolectric test of the navigation drawer and the action bar icons. openDrawer taps the
 * toolbar's image buttons to open the drawer. choose opens it, taps an item, checks that the
 * drawer closed, and returns the shown fragment's class. The test covers back closing the drawer,
 * each item's fragment, the boys item switching key colours, and the website item starting a VIEW
 * intent. It also checks that the two custom icons open favorites and search.
 */
package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.telvavo.namelists.ContactUsFragment;
import com.telvavo.namelists.DashboardFragment;
import com.telvavo.namelists.FavoriteListFragment;
import com.telvavo.namelists.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static void openDrawer(MainActivity main) {
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        // Matching by type avoids needing an id for the toolbar's navigation button; any other
        // ImageButton in the toolbar would be tapped as well.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Screens.tap(toolbar.getChildAt(i));
            }
        }
    }

    private static Class<?> choose(MainActivity main, int item) {
        openDrawer(main);
        Screens.tap(main, item);
        // Every drawer choice must close the drawer, whichever screen it shows.
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        return DashboardTest.shownFragment(main).getClass();
    }

    @Test
    public void drawerItemsHeaderIconsWebsiteAndBack() {
        MainActivity main = Screens.launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        openDrawer(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        assertEquals(FavoriteListFragment.class, choose(main, R.id.nav_favorite));
        assertEquals(SearchFragment.class, choose(main, R.id.nav_name_search));
        assertEquals(ContactUsFragment.class, choose(main, R.id.nav_contact_us));
        assertEquals(DashboardFragment.class, choose(main, R.id.nav_boys_names));
        assertEquals(main.getColor(R.color.boysKeyBGColor), DashboardTest.background(main.findViewById(R.id.letter_holder_layout).findViewWithTag("B")));
        assertEquals(DashboardFragment.class, choose(main, R.id.nav_girls_names));
        assertEquals(DashboardFragment.class, choose(main, R.id.nav_dashboard));

        // The returned fragment class is ignored here; what matters is the VIEW intent that the
        // website item starts.
        choose(main, R.id.nav_web);
        Intent website = Screens.started(main);
        assertEquals(Intent.ACTION_VIEW + " https://www.sample-app.example/", website.getAction() + " " + website.getData());

        // The action bar's custom view holds the icons in order, favorites first and search
        // second.
        LinearLayout icons = (LinearLayout) main.getActionBar().getCustomView();
        Screens.tap(icons.getChildAt(0));
        assertEquals(FavoriteListFragment.class, DashboardTest.shownFragment(main).getClass());
        Screens.tap(icons.getChildAt(1));
        assertEquals(SearchFragment.class, DashboardTest.shownFragment(main).getClass());
    }
}
