/*
 * Read-only holder for one review, filled by Gson from the JSON keys fRating, iRaterName, txReview
 * and vRaterPic. With no setters or constructor, a key missing from the JSON leaves its field
 * null, including the boxed Float rating.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
public class Feedback {

    @SerializedName("fRating") private Float fRating;
    @SerializedName("iRaterName") private String iRaterName;
    @SerializedName("txReview") private String txReview;
    @SerializedName("vRaterPic") private String vRaterPic;

    /**
     * @return
     *     The fRating
     */
    public Float getFRating() {
        return fRating;
    }

    /**
     * @return
     *     The iRaterName
     */
    public String getIRaterName() {
        return iRaterName;
    }

    /**
     * @return
     *     The txReview
     */
    public String getTxReview() {
        return txReview;
    }

    /**
     * @return
     *     The vRaterPic
     */
    public String getvRaterPic() {
        return vRaterPic;
    }

}
