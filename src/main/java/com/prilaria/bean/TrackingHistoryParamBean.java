/*
 * Request parameters for tracking history, set once in the constructor with no getters. courier_id
 * is not a constructor parameter, so it stays null.
 */
package com.prilaria.bean;

public class TrackingHistoryParamBean {


    private String channel;
    private String token  ;
    private String courier_ids;
    private String current_user_id;
    private String courier_id;

    public TrackingHistoryParamBean(String channel, String token, String courier_ids, String current_user_id) {
        this.channel = channel;
        this.token = token;
        this.courier_ids = courier_ids;
        this.current_user_id = current_user_id;
    }
}
