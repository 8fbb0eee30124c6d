/*
 * Reads "total_pages" from a pagination object, giving 0 when the key is missing.
 */
package com.prilaria.newBean;



import com.google.gson.annotations.SerializedName;
public class PageBean {

    @SerializedName(value = "total_pages")
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }

}
