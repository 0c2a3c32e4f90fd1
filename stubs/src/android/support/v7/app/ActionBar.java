// Stand-in for the Android support library's ActionBar: a thin wrapper around the platform's android.app.ActionBar.
package android.support.v7.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setIcon(int resId) {
        actionBar.setIcon(resId);
    }

    public int getDisplayOptions() {
        return actionBar.getDisplayOptions();
    }

    public void setDisplayOptions(int options) {
        actionBar.setDisplayOptions(options);
    }

    public Context getThemedContext() {
        return actionBar.getThemedContext();
    }

    public void setCustomView(View view) {
        // Keep the layout params the caller gave the view (e.g. its gravity).
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof android.app.ActionBar.LayoutParams) {
            actionBar.setCustomView(view, (android.app.ActionBar.LayoutParams) params);
        } else {
            actionBar.setCustomView(view);
        }
    }

    public void hide() {
        actionBar.hide();
    }

    public static class LayoutParams extends android.app.ActionBar.LayoutParams {

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }
}
