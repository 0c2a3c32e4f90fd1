// Stand-in for the Android support library's ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescRes;
    private final int closeDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar,
            int openDescRes, int closeDescRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescRes = openDescRes;
        this.closeDescRes = closeDescRes;
    }

    public void syncState() {
        // Clicks only toggle once syncState runs, unlike the support library, which sets this
        // listener in its constructor; the icon is a fixed platform drawable.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
        updateDescription();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        updateDescription();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        updateDescription();
    }

    // The button describes what a click will do.
    private void updateDescription() {
        toolbar.setNavigationContentDescription(
                drawer.isDrawerOpen(Gravity.START) ? closeDescRes : openDescRes);
    }
}
