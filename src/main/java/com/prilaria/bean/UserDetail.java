package com.prilaria.bean;

import app.user.UserMode;

/**
 * The signed-in user's profile as AppConstants keeps it (saved as JSON under "user_model").
 */
public class UserDetail {
    public User user;

    public User getUser() {
        return user;
    }

    public static class User {
        public String iUserId;
        public String vEmail;
        public String vPhone;
        public String vFullName;
        public String vProfilePic;
        public String vGender;
        public String countryCode;
        public String currency;
        public UserMode mode;
        public boolean isCourier;
        public boolean isFullTimeCourier;
        public int activeOrdersCount;
        public Integer deliveredOrdersCount;
        public int totalOrderPlaced;
        public boolean bNotification;
        /** The app's social pages shown with the coupon hint (CouponDialog). */
        public UserSocialPageBean userSocialPage;
        /** The courier's national ID and verification status, read by the Absher/Nafath screens. */
        public String nationalId;
        public com.prilaria.GetUserDetailsQuery.CourierStatus courierStatus;

        public String getIUserId() {
            return iUserId;
        }

        public int getTotalOrderPlaced() {
            return totalOrderPlaced;
        }

        public boolean isFullTimeCourier() {
            return isFullTimeCourier;
        }

        public void setBNotification(boolean bNotification) {
            this.bNotification = bNotification;
        }
    }
}
