package com.prilaria.bean;

import ij.JsonField;

import java.util.List;

/**
 * Generic response carrying a URL, invoice image URLs and chat or manual flags.
 */
public class DefaultBeanUrl {
    /**
     * A primitive int, so a missing code reads as 0, unlike the Integer code in other beans.
     */
    @JsonField("code")
    private int code;

    @JsonField("url")
    private String url;

    @JsonField("message")
    private String message;

    @JsonField("messages")
    private String messages;

    @JsonField("invoice_images_urls")
    private List<String> invoiceImagesUrls;

    /**
     * Null when the key is missing; callers should not unbox getNoChatInOrder without checking for
     * null.
     */
    @JsonField("no_chat_in_order")
    private Boolean noChatInOrder;

    /**
     * Read from JSON but exposed through no getter.
     */
    @JsonField("service_manual")
    private SearviceManualCommonBean serviceManual;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getInvoiceImagesUrls() {
        return invoiceImagesUrls;
    }

    public String getMessage() {
        return message;
    }

    public String getMessages() {
        return messages;
    }

    public Boolean getNoChatInOrder() {
        return noChatInOrder;
    }
}
