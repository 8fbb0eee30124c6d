package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Promotion entry parsed from JSON: its content text, read from the "content" key, and its id from
 * "promotion_id".
 */
public class PromotionBean {

    private String content;

    @SerializedName("promotion_id")
    private String promotionId;

    public PromotionBean() {
    }


    public String getPromotionId() {
        return promotionId;
    }

    public String getContent() {
        return content;
    }

}
