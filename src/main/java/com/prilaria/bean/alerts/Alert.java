/*
 * Gson model of an alert: an icon, a title and a body each styled by TextStyle, and a list of
 * Button entries, all read through getters.
 */
package com.prilaria.bean.alerts;



import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Alert {

    @SerializedName("icon")
    private Icon icon;

    @SerializedName("title")
    private TextStyle title;

    @SerializedName("body")
    private TextStyle body;

    /**
     * Stays null when the JSON has no buttons key, and getButtons hands that null on.
     */
    @SerializedName("buttons")
    private List<Button> buttons;

    public TextStyle getBody() {
        return body;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public Icon getIcon() {
        return icon;
    }

    public TextStyle getTitle() {
        return title;
    }

}
