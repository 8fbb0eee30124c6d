/*
 * Holds one quick action read from JSON, with its name, value and a description label. Gson fills
 * the fields through the annotated keys, and the getters only read them.
 */
package com.prilaria.bean;



import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NextQuickActionBean implements Serializable {

    @Expose
    @SerializedName("action_name")
    private String actionName;

    @Expose
    @SerializedName("action_value")
    private String actionValue;

    @Expose
    @SerializedName("description_label")
    private String descriptionLabel;

    public String getActionName() {
        return actionName;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getDescriptionLabel() {
        return descriptionLabel;
    }
}
