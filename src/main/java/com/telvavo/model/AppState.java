package com.telvavo.model;

/**
 * Lazily created single holder of paging counters, the favorite count and the current AppConfig,
 * which is a default-built config until setConfig replaces it.
 */
public class AppState {
    public int currentPage = 0;
    public int totalPages = 0;

    private int favoriteTotal;
    private AppConfig config = new AppConfig();
    private static AppState instance;

    private AppState() {

    }

    public static AppState getInstance() {
        if (instance == null) instance = new AppState();
        return instance;
    }

    public void setFavoriteTotal(int total) {
        favoriteTotal = total;
    }


    /**
     * Later getConfig calls return exactly this object.
     */
    public void setConfig(AppConfig config) {
        this.config = config;
    }


    public int getFavoriteTotal() {
        return favoriteTotal;
    }

    public AppConfig getConfig() {
        return config;
    }

}
