/*
 * Gson-mapped popup content: title, text, an image string and two nested button objects whose own
 * fields carry each button's colors and label.
 */
package com.prilaria.bean.dialog;



import com.google.gson.annotations.SerializedName;
public class Popup {

    /**
     * Gson fills this from the nested "first_btn" object; if that key is absent the field stays
     * null.
     */
    @SerializedName(value = "first_btn")
    private FirstBtn firstBtn;

    @SerializedName(value = "image")
    private String image;

    @SerializedName(value = "popup_text")
    private String popupText;

    private String popupTitle;

    @SerializedName(value = "second_btn")
    private SecondBtn secondBtn;

    public FirstBtn getFirstBtn() {
        return firstBtn;
    }

    public String getImage() {
        return image;
    }

    public String getPopupText() {
        return popupText;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public SecondBtn getSecondBtn() {
        return secondBtn;
    }

    public void setFirstBtn(FirstBtn firstBtn) {
        this.firstBtn = firstBtn;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPopupText(String popupText) {
        this.popupText = popupText;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public void setSecondBtn(SecondBtn secondBtn) {
        this.secondBtn = secondBtn;
    }
}
