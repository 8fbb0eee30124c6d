package com.prilaria.chat

import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewLayoutWaiter

import com.prilaria.R

/**
 * Fetches imageUrl as a circle crop, with hint_userpic shown meanwhile. The result goes to
 * BitmapTarget, which sets typingPic.
 */
class UserPicLoader(
    private val chatHelper: ChatHelper,
    private val imageUrl: String
) : ViewLayoutWaiter.LayoutReadyCallback {
    override fun onReady() {

        // Load user profile image after view is ready
        ImageLoader.with(chatHelper.activity)
            .dataToLoad(imageUrl)
            .placeholder(R.drawable.hint_userpic)
            .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
            .addCustomTarget(BitmapTarget(chatHelper))
            .build().load()
    }
}
