package com.prilaria.bean;

import ij.ImageSetEntryBuilder;
import ij.JsonField;

public class serviceManualStepsBean {

    /**
     * Only iconUrl carries a JsonField key here.
     */
    private String description;
    @ImageSetEntryBuilder
    @JsonField("icon_url")
    private String iconUrl;

    private String title;

    /**
     * Local read state, set through setRead and carrying no JSON key.
     */
    private boolean isRead;


    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
