package com.prilaria.bean;

import ij.ImageSetEntryBuilder;
import ij.JsonField;

/**
 * Generic response with a code and a message; only those two are exposed through getters.
 */
public class DefaultBean {

    @ImageSetEntryBuilder
    @JsonField("code")
    private Integer code;

    @ImageSetEntryBuilder
    @JsonField("message")
    private String message;

    /**
     * The Integer fields are null when their key is missing, while terms_accepted defaults to
     * false.
     */
    @ImageSetEntryBuilder
    @JsonField("current_terms_version")
    private Integer current_terms_version;

    @ImageSetEntryBuilder
    @JsonField("messages")
    private String messages;

    @ImageSetEntryBuilder
    @JsonField("terms_accepted")
    private boolean terms_accepted;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
