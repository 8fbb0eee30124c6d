/*
 * Response carrying a URL, invoice image URLs, a no-chat flag and a service manual. Each field has
 * a getter except serviceManual.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DefaultBeanUrl {
    /**
     * Primitive int, so a missing code reads as 0, not null.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("url")
    private String url;

    @SerializedName("message")
    private String message;

    @SerializedName("messages")
    private String messages;

    @SerializedName("invoice_images_urls")
    private List<String> invoiceImagesUrls;

    @SerializedName("no_chat_in_order")
    private Boolean noChatInOrder;

    @SerializedName("service_manual")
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

    /**
     * Null when the key is absent, so unboxing the result directly would throw
     * NullPointerException.
     */
    public Boolean getNoChatInOrder() {
        return noChatInOrder;
    }
}
