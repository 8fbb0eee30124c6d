/*
 * Serializable id and url pair. With no setters, its fields get values only through
 * deserialization or reflection.
 */
package com.prilaria.bean;

import java.io.Serializable;

public class ImageBean implements Serializable{
    private String id;
    private String url;

    public ImageBean() {

    }

    public String getId() {
        return id;
    }



    public String getUrl() {
        return url;
    }
}
