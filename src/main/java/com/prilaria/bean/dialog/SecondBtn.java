/*
 * Gson-mapped model of a popup's second button, laid out like the first button but with its own
 * label key; color setters take either a ready string or an int.
 */
package com.prilaria.bean.dialog;



import com.google.gson.annotations.SerializedName;
public class SecondBtn {

    @SerializedName(value = "bar_color_bg_android")
    private String barColorBg;

    @SerializedName(value = "bar_color_text_android")
    private String barColorText;

    @SerializedName(value = "popup_second_btn_text")
    private String popupSecondBtnText;

    public String getBarColorBg() {
        return barColorBg;
    }

    public String getBarColorText() {
        return barColorText;
    }

    public String getPopupSecondBtnText() {
        return popupSecondBtnText;
    }

    public void setBarColorBg(String barColorBg) {
        this.barColorBg = barColorBg;
    }

    public void setBarColorText(String barColorText) {
        this.barColorText = barColorText;
    }

    public void setPopupSecondBtnText(String popupSecondBtnText) {
        this.popupSecondBtnText = popupSecondBtnText;
    }

    /**
     * Only the low 24 bits are kept and printed as six uppercase hex digits: 0x80FF0000 becomes
     * "#FF0000", 0x0000AB becomes "#0000AB".
     */
    public void setBarColorBg(int i) {
        this.barColorBg = String.format("#%06X", (0xFFFFFF & i));
    }

    /**
     * Same masking and format as the int background setter.
     */
    public void setBarColorText(int i) {
        this.barColorText = String.format("#%06X", (0xFFFFFF & i));
    }
}
