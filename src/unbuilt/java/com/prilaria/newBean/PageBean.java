package com.prilaria.newBean;

import json.JsonField;

/**
 * Reads 0 pages when total_pages is absent.
 */
public class PageBean {

    @JsonField(value = "total_pages")
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }

}
