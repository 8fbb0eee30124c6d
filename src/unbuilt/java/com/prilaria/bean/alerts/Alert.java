package com.prilaria.bean.alerts;

import ij.JsonField;

import java.util.List;

/**
 * Alert payload made of an icon, styled title and body, and buttons; any part may be null.
 */
public class Alert {

    @JsonField("icon")
    private Icon icon;

    @JsonField("title")
    private TextStyle title;

    @JsonField("body")
    private TextStyle body;

    /**
     * The list is returned as held, with no copy, and may be null.
     */
    @JsonField("buttons")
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
