package com.telvavo.namelists;

public interface NameListener {
    void onTitleChanged(String title);
    void onNameSelected(String title, int tab);
    void onNameFavorited(String title, int tab);

    void setTabColor(String title, int tabColor);
    void onScreenHidden();
    void onScreenShown();
}
