package com.telvavo.model;

public class AppState {
    public int currentPage = 0;
    public int totalPages = 0;

    private int selectedIndex;
    private AppConfig config = new AppConfig();
    private static AppState instance;

    private AppState() {

    }

    public static AppState getInstance() {
        if (instance == null) instance = new AppState();
        return instance;
    }

    public void setSelectedIndex(int pos) {
        selectedIndex = pos;
    }


    public void setConfig(AppConfig config) {
        this.config = config;
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public AppConfig getConfig() {
        return config;
    }

}
