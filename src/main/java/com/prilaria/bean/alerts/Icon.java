package com.prilaria.bean.alerts;



import com.google.gson.annotations.SerializedName;
/**
 * The alert's icon: its address and size in dp.
 */
public class Icon {

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
