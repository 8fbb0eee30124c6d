package com.prilaria.bean;

import json.JsonField;

/**
 * Read-only rating entry; the JSON keys keep their prefixed names such as fRating and txReview.
 */
public class Feedback {

    /**
     * Boxed Float, so a missing rating stays null rather than zero.
     */
    @JsonField("fRating") private Float fRating;
    @JsonField("iRaterName") private String iRaterName;
    @JsonField("txReview") private String txReview;
    @JsonField("vRaterPic") private String vRaterPic;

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
