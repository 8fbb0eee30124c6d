/*
 * Handles the two outcomes of the send-offer bottom sheet for one pending-order notification.
 * Either outcome first clears the fragment's chat dialog reference; on confirm it also builds the
 * offer data for that notification and opens the chat screen with it.
 */
package com.prilaria.courier;

import android.content.Intent;

import com.prilaria.bean.SendOfferData;
import com.prilaria.bean.couriernotification.PendingOrderNotificationBean;
import com.prilaria.chat.ChatActivity;
import com.prilaria.chat.SendOfferBottomSheet;

import app.common.AppConstants;

class PendingOrderSendOfferListener implements SendOfferBottomSheet.SendOfferListener {

    final private CourierPendingOrdersFragment fragment;
    final private PendingOrderNotificationBean notification;

    PendingOrderSendOfferListener(CourierPendingOrdersFragment fragment, PendingOrderNotificationBean notification) {
        this.fragment = fragment;
        this.notification = notification;
    }

    @Override
    public void onConfirmed() {
        CourierPendingOrdersFragment.setChatDialog(fragment, null);
        final SendOfferData sendOfferData = CourierPendingOrdersFragment.buildSendOfferDataFor(fragment, notification);
        final Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        intent.putExtra(AppConstants.sendOfferDataKey, sendOfferData);
        // The order id travels as a separate extra alongside the offer data.
        intent.putExtra(AppConstants.orderIdKey, notification.orderId);
        fragment.startActivity(intent);
    }

    @Override
    public void onClosed() {
        CourierPendingOrdersFragment.setChatDialog(fragment, null);
    }
}
