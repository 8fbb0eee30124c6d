package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
/**
 * Paging of a list response: how many items there are in all and the next page to ask for
 * (0 when there is none).
 */
public class PaginationBean {

    @SerializedName("total_count")
    private int totalCount;

    @SerializedName("next_page")
    private int nextPage;

    @SerializedName("current_page")
    private int currentPage;

    public int getTotalCount() {
        return totalCount;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
