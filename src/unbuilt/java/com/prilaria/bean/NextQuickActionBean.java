package com.prilaria.bean;

import ij.ImageSetEntryBuilder;
import ij.JsonField;

import java.io.Serializable;

/**
 * Read-only holder for a follow-up action; fields are filled only through the JSON mapping, since
 * the class has no setters or constructor.
 */
public class NextQuickActionBean implements Serializable {

    @ImageSetEntryBuilder
    @JsonField("action_name")
    private String actionName;

    @ImageSetEntryBuilder
    @JsonField("action_value")
    private String actionValue;

    @ImageSetEntryBuilder
    @JsonField("description_label")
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
