package com.prilaria.bean.chatMessages

import java.io.Serializable

/**
 * One chat message as the chat screens hold it; MessageMapper turns it into and out of the
 * XMPP payload.
 */
class Messages(
    var id: String = "",
    var messageId: String = "",
    var fromUserId: String = "",
    var toUserId: String = "",
    var type: String = "",
    var title: String = "",
    var msgContent: String = "",
    var timestamp: String = "",
    var read: Boolean = false,
    var thumbImgType: String = "",
    var mediaInfo: MediaInfoBean = MediaInfoBean(),
    var locationInfo: LocationInfoBean = LocationInfoBean(),
    var isAdmin: Boolean = false,
    var isSent2Server: Boolean = true,
    var isDateVisible: Boolean = false,
    var isImageLoaded: Boolean = true,
    var orderId: String = "",
    var iToOrderID: String = "",
    var audioState: Int = AudioState.IDLE.ordinal,
    var currentValue: Int = 0,
    var totalDuration_2: Double = 0.0,
    var actions: ArrayList<ActionsBean> = ArrayList()
) : Serializable
