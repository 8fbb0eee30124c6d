/*
 * Converts chat messages between the Messages model and XmppPayload in both directions. txContent
 * carries the main value: the media URL for image and audio, "latitude,longitude" for location,
 * and the text otherwise. iAddress carries display text, which is a location's msgContent or an
 * audio's details. The reverse mapping rebuilds msgContent, mediaInfo and locationInfo from those
 * two fields.
 */
package app.chat

import com.prilaria.bean.XmppPayload
import com.prilaria.bean.chatMessages.LocationInfoBean
import com.prilaria.bean.chatMessages.MediaInfoBean
import com.prilaria.bean.chatMessages.Messages

class MessageMapper {

    /**
     * Types other than location and audio give an empty string.
     */
    fun toDisplayText(newPayload: Messages): String = when (newPayload.type) {
        "location" -> newPayload.msgContent
        "audio" -> newPayload.mediaInfo.details
        else -> ""
    }

    fun toXmppPayload(newPayload: Messages): XmppPayload =
        XmppPayload().apply {
            audioState = newPayload.audioState
            audioProgressState = 0
            bIsAdmin = newPayload.isAdmin
            // messageId fills both created_at and vMessageId, and toMessages reads vMessageId back
            // into both messageId and timestamp.
            created_at = newPayload.messageId
            currentValue = newPayload.currentValue
            iAddress = toDisplayText(newPayload)
            iFromUserId = newPayload.fromUserId
            iToOrderID = newPayload.iToOrderID
            iToUserId = newPayload.toUserId
            id = newPayload.id
            image_type = newPayload.thumbImgType
            isDateVisible = newPayload.isDateVisible
            isImageLoaded = newPayload.isImageLoaded
            isSent2Server = newPayload.isSent2Server
            orderId = newPayload.orderId
            read = newPayload.read
            totalDuration = newPayload.totalDuration_2
            txContent = toPayloadContent(newPayload)
            vMessageId = newPayload.messageId
            vType = newPayload.type
            actions = newPayload.actions
        }

    fun toMessages(oldPayload: XmppPayload): Messages =
        Messages().apply {
            audioState = oldPayload.audioState
            id = oldPayload.id
            messageId = oldPayload.vMessageId
            fromUserId = oldPayload.iFromUserId
            toUserId = oldPayload.iToUserId
            type = oldPayload.vType
            read = oldPayload.read
            thumbImgType = oldPayload.image_type
            title = ""
            msgContent = toMessageContent(oldPayload)
            mediaInfo = toMediaInfo(oldPayload)
            timestamp = oldPayload.vMessageId
            locationInfo = toLocationInfo(oldPayload)
            isAdmin = oldPayload.bIsAdmin
            isSent2Server = oldPayload.isSent2Server
            orderId = oldPayload.orderId
            currentValue = oldPayload.currentValue
            iToOrderID = oldPayload.iToOrderID
            actions = oldPayload.actions
        }

    fun toPayloadContent(newPayload: Messages): String = when (newPayload.type) {
        "image", "audio" -> newPayload.mediaInfo?.mediaUrl!!
        "location" -> "${newPayload.locationInfo?.latitude},${newPayload.locationInfo?.longitude}"
        else -> newPayload.msgContent
    }

    fun toMediaInfo(oldPayload: XmppPayload): MediaInfoBean =
        MediaInfoBean().apply {
            mediaUrl = oldPayload.txContent
            details = oldPayload.iAddress
        }

    fun toMessageContent(oldPayload: XmppPayload): String = when (oldPayload.vType) {
        "text" -> oldPayload.txContent
        "location" -> oldPayload.iAddress
        else -> ""
    }

    fun toLocationInfo(oldPayload: XmppPayload): LocationInfoBean =
        LocationInfoBean().apply {
            if (oldPayload.vType == "location" &&
                oldPayload.txContent.contains("")
            ) {
                // Example: "12.5,-3.25" sets 12.5 and -3.25. A third part is ignored, and if
                // either of the first two fails to parse, both coordinates keep their defaults.
                val list = oldPayload.txContent.split(",")
                val lat = list[0].toDoubleOrNull()
                val lng = list.getOrNull(1)?.toDoubleOrNull()
                if (list.size > 1 && lat != null && lng != null) {
                    latitude = lat
                    longitude = lng
                }
            }
        }
}
