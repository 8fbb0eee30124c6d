/*
 * Carries the four string parameters of a courier last-location request, written under the
 * snake_case keys named in @SerializedName.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
public class CourierLastLocationParamBean {

    @SerializedName("channel")
    private String channel;

    @SerializedName("token")
    private String token;

    @SerializedName("current_user_id")
    private String current_user_id;

    @SerializedName("courier_id")
    private String courier_id;

    /**
     * The parameter order differs from the field order: courier_id comes before current_user_id.
     */
    public CourierLastLocationParamBean(String channel, String token, String courier_id, String current_user_id) {
        this.channel = channel;
        this.token = token;
        this.courier_id = courier_id;
        this.current_user_id = current_user_id;
    }

    @Override
    public String toString() {
        // Prints every field, the token included, in declaration order.
        return "CourierLastLocationParamBean{" +
                "channel='" + channel + '\'' +
                ", token='" + token + '\'' +
                ", current_user_id='" + current_user_id + '\'' +
                ", courier_id='" + courier_id + '\'' +
                '}';
    }
}
