package com.prilaria.bean;

import ij.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so ImageBean must also be serializable for the list to serialize.
 */
public class MessageImagesBean implements Serializable {

    @c_2("images")
    private List<ImageBean> images;
    @c_2("img_for")
    private String imgFor;


    public List<ImageBean> getImages() {
        return images;
    }
    public String getImgFor() {
        return imgFor;
    }

}
