/*
 * A mutable chat message record that Android can pass between components as a Parcelable.
 * writeToParcel writes every field in declaration order, with booleans as 1/0 ints, then the
 * actions list as a count followed by each ActionsBean. The secondary constructor reads that same
 * sequence back, and CREATOR calls it. The two sequences must stay in step: adding, removing or
 * reordering a field on one side only shifts every later read.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.bean.chatMessages.ActionsBean
import com.prilaria.bean.chatMessages.AudioState

/**
 * The defaults describe an empty message: blank strings and zero counters, with isSent2Server and
 * isImageLoaded true and audioState set to the IDLE ordinal.
 */
data class XmppPayload (
    var id: String = "",
    var vMessageId: String = "",
    var iFromUserId: String = "",
    var iToUserId: String = "",
    var txContent: String = "",
    var vtxTitle: String = "",
    var vType: String = "",
    var contentType: String = "",
    var created_at: String = "",
    var read: Boolean = false,
    var isSent2Server: Boolean = true,
    var sender_username: String = "",
    var stranzaId: String = "",
    var iToOrderID: String = "",
    var currentDuration: Int = 0,
    var bIsAdmin: Boolean = false,
    var image_type: String = "",
    var iAddress: String = "",
    var orderId: String = "",
    var isImageLoaded: Boolean = true,
    var messageDate: String = "",
    var messageTime: String = "",
    var isDateVisible: Boolean = false,
    var audioState: Int = AudioState.IDLE.ordinal,
    var currentValue: Int = 0,
    var totalDuration: Double = 0.0,
    var audioProgressState: Int = 0,
    var actions: ArrayList<ActionsBean> = ArrayList(),
) : Parcelable {

    /**
     * Each value is read in exactly the order writeToParcel writes it. The !! on readString throws
     * on a null string, but writeToParcel only writes the non-null String properties.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        vMessageId = parcel.readString()!!,
        iFromUserId = parcel.readString()!!,
        iToUserId = parcel.readString()!!,
        txContent = parcel.readString()!!,
        vtxTitle = parcel.readString()!!,
        vType = parcel.readString()!!,
        contentType = parcel.readString()!!,
        created_at = parcel.readString()!!,
        read = parcel.readInt() != 0,
        isSent2Server = parcel.readInt() != 0,
        sender_username = parcel.readString()!!,
        stranzaId = parcel.readString()!!,
        iToOrderID = parcel.readString()!!,
        currentDuration = parcel.readInt(),
        bIsAdmin = parcel.readInt() != 0,
        image_type = parcel.readString()!!,
        iAddress = parcel.readString()!!,
        orderId = parcel.readString()!!,
        isImageLoaded = parcel.readInt() != 0,
        messageDate = parcel.readString()!!,
        messageTime = parcel.readString()!!,
        isDateVisible = parcel.readInt() != 0,
        audioState = parcel.readInt(),
        currentValue = parcel.readInt(),
        totalDuration = parcel.readDouble(),
        audioProgressState = parcel.readInt(),
        actions = ArrayList<ActionsBean>().apply {
            // The leading Int is the list size that writeToParcel wrote. A stored 2, for example,
            // makes two createFromParcel calls, and each one consumes one ActionsBean's fields.
            repeat(parcel.readInt()) {
                this.add(ActionsBean.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Returns 0, which declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(vMessageId)
        parcel.writeString(iFromUserId)
        parcel.writeString(iToUserId)
        parcel.writeString(txContent)
        parcel.writeString(vtxTitle)
        parcel.writeString(vType)
        parcel.writeString(contentType)
        parcel.writeString(created_at)
        // Booleans are written as 1 or 0, and the constructor reads any nonzero Int as true.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeInt(if (isSent2Server) 1 else 0)
        parcel.writeString(sender_username)
        parcel.writeString(stranzaId)
        parcel.writeString(iToOrderID)
        parcel.writeInt(currentDuration)
        parcel.writeInt(if (bIsAdmin) 1 else 0)
        parcel.writeString(image_type)
        parcel.writeString(iAddress)
        parcel.writeString(orderId)
        parcel.writeInt(if (isImageLoaded) 1 else 0)
        parcel.writeString(messageDate)
        parcel.writeString(messageTime)
        parcel.writeInt(if (isDateVisible) 1 else 0)
        parcel.writeInt(audioState)
        parcel.writeInt(currentValue)
        // totalDuration is the only Double, so readDouble must sit at the matching position in the
        // constructor.
        parcel.writeDouble(totalDuration)
        parcel.writeInt(audioProgressState)
        // The size comes first so the reader knows how many entries follow. An empty list writes
        // only 0.
        parcel.writeInt(actions.size)
        actions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XmppPayload> = object : Parcelable.Creator<XmppPayload> {
            override fun createFromParcel(parcel: Parcel): XmppPayload {
                return XmppPayload(parcel)
            }

            override fun newArray(size: Int): Array<XmppPayload?> {
                // Returns a null-filled array of the requested size for the framework to populate.
                return arrayOfNulls(size)
            }
        }
    }
}
