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

    public UserDetail() {
    }

    /** The profile kept for the user GetUserDetails returned (GetCurrentUserUseCase). */
    public UserDetail(com.prilaria.bean.User from) {
        User u = new User();
        u.iUserId = from.getIUserId();
        u.vEmail = from.getVEmail();
        u.vPhone = from.getVPhone();
        u.vFullName = from.getVFullName();
        u.vProfilePic = from.getVProfilePic();
        u.vGender = from.getVGender();
        u.countryCode = from.getCountryCode();
        u.currency = from.getCurrency();
        u.mode = from.getMode();
        u.isCourier = from.isCourier();
        u.isFullTimeCourier = from.isFullTimeCourier();
        u.activeOrdersCount = from.getActiveOrdersCount();
        u.deliveredOrdersCount = from.getTotalOrdersDelivered();
        u.totalOrderPlaced = from.getTotalOrdersPlaced();
        u.bNotification = from.getBNotification();
        u.nationalId = from.getNationalId();
        u.courierStatus = from.getCourierStatus();
        u.isBlocked = from.isBlocked();
        u.orderReceivingMode = from.getOrderReceivingMode();
        u.finalAccountBalance = from.getFinalAccountBalance();
        this.user = u;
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
        /** Whether the account is blocked (GetUserDetails' me.isBlocked). */
        public boolean isBlocked;
        /** How the courier receives orders (GetUserDetails' me.orderReceivingMode; SwitchReceivingModeHelper). */
        public app.graphql.input.OrderReceivingMode orderReceivingMode;
        /** When the account was made (GetUserDetails' me.createdAt), told on the deletion summary. */
        public String createdAt;
        /** The courier's balance (GetUserDetails' me.finalAccountBalance), shown on the earnings screen. */
        public double finalAccountBalance;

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
