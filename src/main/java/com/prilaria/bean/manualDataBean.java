/*
 * Gson model holding the list of service manual steps, which stays null when the JSON lacks the
 * key.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.List;

public class manualDataBean {

    @SerializedName("service_manual_steps")
    private List<serviceManualStepsBean> serviceManualSteps;

    public List<serviceManualStepsBean> getServiceManualSteps() {
        return serviceManualSteps;
    }
}
