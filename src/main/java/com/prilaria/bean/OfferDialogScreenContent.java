package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * What the waiting-for-offer dialog shows: a cover, a background gradient and three texts.
 */
public class OfferDialogScreenContent {

    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("bg_color")
    private List<String> bgColor;
    @SerializedName("title")
    private ColoredText title;
    @SerializedName("description")
    private ColoredText description;
    @SerializedName("first_button")
    private ColoredText firstButton;

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<String> getBgColor() {
        return bgColor;
    }

    public ColoredText getTitle() {
        return title;
    }

    public ColoredText getDescription() {
        return description;
    }

    public ColoredText getFirstButton() {
        return firstButton;
    }

    /**
     * A text and its colour; either may be null or empty.
     */
    public static class ColoredText {
        @SerializedName("text")
        private String text;
        @SerializedName("color")
        private String color;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }
}
