package com.telvavo.namelists;

/**
 * Callbacks the host activity implements; each fragment passes its own tag so the host can tell
 * callers apart.
 */
public interface NameListener {
    void showDashboard(String tag);
    void countAdTrigger(String tag, int trigger);
    void showInterstitialIfDue(String tag, int trigger);

    void setFooterColor(String tag, int color);
    void showFavorites();
    void showSearch();
}
