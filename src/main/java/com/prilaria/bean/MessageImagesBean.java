/*
 * Serializable holder that Gson fills with an image list and an img_for string; both stay null
 * when their JSON key is missing.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MessageImagesBean implements Serializable {

    @SerializedName("images")
    private List<ImageBean> images;
    @SerializedName("img_for")
    private String imgFor;


    public List<ImageBean> getImages() {
        return images;
    }
    public String getImgFor() {
        return imgFor;
    }

}
