/*
 * Runs when the chat's view-swap animation ends: it hides the sliding and overlay views, shows the
 * revealed one, puts every moved view back at rest, unlocks the list and input, then settles the
 * delivered and pay views by order status before scrolling to the last message.
 */
package com.prilaria.chat;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

/**
 * Chat animation listener for replacing views after translating one layout with another
 */

class ChatAnimationListener implements Animation.AnimationListener {
    private final ChatActivity chatActivity;

    ChatAnimationListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        ChatActivity.setViewsVisibility(chatActivity, View.GONE, new View[]{ChatActivity.getSlidingView(chatActivity), ChatActivity.getOverlayView(chatActivity)});
        ChatActivity.getRevealedView(chatActivity).setVisibility(View.VISIBLE);

        // Resetting alpha and translation here lets the next animation start from the views'
        // normal positions.
        ChatActivity.getSlidingView(chatActivity).setAlpha(1.0f);
        ChatActivity.getSlidingView(chatActivity).setTranslationY(0);
        ChatActivity.getDeliveredView(chatActivity).setTranslationY(0);
        ChatActivity.getOverlayView(chatActivity).setTranslationY(0);
        ChatActivity.getBottomView(chatActivity).setTranslationY(0);
        ChatActivity.getOverlayView(chatActivity).setVisibility(View.GONE);

        ChatActivity.setViewsEnabled(chatActivity, true, new View[]{chatActivity.chatRecyclerView, ChatActivity.getChatInputView(chatActivity)});

        // Status checks ignore case: "finalized" shows the pay view when isShowPay is true and
        // otherwise hides the delivered view; any status other than "delivered" also hides it.
        if (ChatActivity.getOrderDetails(chatActivity).getOrder().getvStatus().equalsIgnoreCase("finalized")) {
            if (ChatActivity.getOrderDetails(chatActivity).isShowPay()) {
                ChatActivity.setPayViewVisible(chatActivity, true);
            } else {
                ChatActivity.getDeliveredView(chatActivity).setVisibility(View.GONE);
            }
        } else if (!ChatActivity.getOrderDetails(chatActivity).getOrder().getvStatus().equalsIgnoreCase("delivered")) {
            ChatActivity.getDeliveredView(chatActivity).setVisibility(View.GONE);
        } // else its case of delivered, so let delivered view as visible

        // Scroll to the last item after a short delay
        new Handler().postDelayed(this::scrollToBottom, 50);

    }


    /**
     * Runs 50 ms after the animation ends, after the visibility changes above; it targets position
     * item count minus one.
     */
    private void scrollToBottom() {
        chatActivity.chatRecyclerView.y1(chatActivity.chatRecyclerView.getAdapter().getItemCount() - 1);

    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
