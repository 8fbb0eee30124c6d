/*
 * Response holding a code, a message and a halalah_error flag. All three have setters, so callers
 * can build or adjust an instance after parsing.
 */
package com.prilaria.bean;



import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class DefaultBeanWithhalalahError {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;


    /**
     * Primitive, so an absent key leaves it false.
     */
    @Expose
    @SerializedName("halalah_error")
    private boolean halalahError;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isHalalahError() {
        return halalahError;
    }

    public void setHalalahError(boolean halalahError) {
        this.halalahError = halalahError;
    }
}
