/*
 * Gson-mapped model of a popup's first button, holding its background color, text color and label.
 * Each color has a string setter that stores the value as given and an int setter that formats it
 * as a "#RRGGBB" string.
 */
package com.prilaria.bean.dialog;



import com.google.gson.annotations.SerializedName;
public class FirstBtn {

    @SerializedName(value = "bar_color_bg_android")
    private String barColorBg;

    @SerializedName(value = "bar_color_text_android")
    private String barColorText;

    @SerializedName(value = "popup_first_btn_text")
    private String popupFirstBtnText;

    public String getBarColorBg() {
        return barColorBg;
    }

    public String getBarColorText() {
        return barColorText;
    }

    public String getPopupFirstBtnText() {
        return popupFirstBtnText;
    }

    /**
     * Masking drops the alpha byte, so 0xFF336699 becomes "#336699" and -1 becomes "#FFFFFF".
     */
    public void setBarColorBg(int i) {
        this.barColorBg = String.format("#%06X", (0xFFFFFF & i));
    }

    public void setBarColorText(String barColorText) {
        this.barColorText = barColorText;
    }

    public void setPopupFirstBtnText(String popupFirstBtnText) {
        this.popupFirstBtnText = popupFirstBtnText;
    }

    public void setBarColorBg(String barColorBg) {
        this.barColorBg = barColorBg;
    }

    public void setBarColorText(int i) {
        this.barColorText = String.format("#%06X", (0xFFFFFF & i));
    }
}
