package com.prilaria.bean;

import ij.JsonField;

public class CourierLastLocationParamBean {

    @JsonField("channel")
    private String channel;

    @JsonField("token")
    private String token;

    @JsonField("current_user_id")
    private String current_user_id;

    @JsonField("courier_id")
    private String courier_id;

    /**
     * The argument order differs from the field order: courier_id comes before current_user_id.
     */
    public CourierLastLocationParamBean(String channel, String token, String courier_id, String current_user_id) {
        this.channel = channel;
        this.token = token;
        this.courier_id = courier_id;
        this.current_user_id = current_user_id;
    }

    /**
     * The output includes the token value, so printing this object exposes it.
     */
    @Override
    public String toString() {
        return "CourierLastLocationParamBean{" +
                "channel='" + channel + '\'' +
                ", token='" + token + '\'' +
                ", current_user_id='" + current_user_id + '\'' +
                ", courier_id='" + courier_id + '\'' +
                '}';
    }
}
