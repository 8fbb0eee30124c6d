/*
 * Response for saving a bookmarked place: status code, message and the saved place from
 * "bookmark".
 */
package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedBookmarkedBean {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("bookmark")
    private BookmarkPlaceBean bookmark;

    public BookmarkPlaceBean getBookmark() {
        return bookmark;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
