/*
 * Serializable holder for one name search: its letter, keyword and gender filters, a current list
 * position, and its paging and loaded-count progress.
 */
package com.telvavo.model;

import java.io.Serializable;

public class SearchState implements Serializable {
    public String letter;
    public String keyword;
    public int gender;

    public int index = 0;

    public int pageNo = 0;
    public int pageTotal = 0;
    public int pageRecordLimit = 0;

    public int totalCount = 0;
    public int loadedCount = 0;

    public int totalResults = 0;
    public int resultCount = 0;
}
