package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
/**
 * An announcement as the announcement screen shows it: banner, texts and its action button.
 */
public class AnnouncementBean {

    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("action_button_type")
    private int action_button_type;
    @SerializedName("action_button_name")
    private String action_button_name;
    @SerializedName("action_button_value")
    private String action_button_value;
    @SerializedName("service_type")
    private String serviceType;
    @SerializedName("menu_type")
    private String menuType;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getAction_button_type() {
        return action_button_type;
    }

    public String getAction_button_name() {
        return action_button_name;
    }

    public String getAction_button_value() {
        return action_button_value;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getMenuType() {
        return menuType;
    }
}
