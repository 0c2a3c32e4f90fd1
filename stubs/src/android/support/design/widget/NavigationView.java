// Stand-in for the design library's NavigationView: a vertical list of the header layout and one clickable row per menu item.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs == null) {
            return;
        }
        int headerRes = 0;
        int menuRes = 0;
        // Only the headerLayout and menu attributes are read here; other NavigationView attributes
        // are ignored.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("headerLayout".equals(name)) {
                headerRes = attrs.getAttributeResourceValue(i, 0);
            } else if ("menu".equals(name)) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (headerRes != 0) {
            LayoutInflater.from(context).inflate(headerRes, this, true);
        }
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            addRows(menu);
        }
    }

    public void setItemIconTintList(ColorStateList tint) {
        // Rows show no icons, so there is nothing to tint.
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void addRows(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(getContext());
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setText(item.getTitle());
            row.setId(item.getItemId());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener's return value is ignored, so no row is ever marked
                        // checked, unlike the design library, which checks a checkable item when
                        // the listener returns true.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            addView(row);
        }
    }
}
