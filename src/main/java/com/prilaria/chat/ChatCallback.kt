/*
 * Shows ChatHelper's audio permission dialog on denial; a grant does nothing here.
 */
package com.prilaria.chat

import com.prilaria.utils.PermissionRequester

class ChatCallback(
    private val chatHelper: ChatHelper
) : PermissionRequester.PermissionCallback {
    override fun onDenied() {
        chatHelper.showAudioPermissionDialog()
    }

    override fun onGranted() {
    }
}
