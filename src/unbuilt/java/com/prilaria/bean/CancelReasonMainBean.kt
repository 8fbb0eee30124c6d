package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.graphql.CancelReasonQuery
import java.util.ArrayList

/**
 * Parcelable bundle for the cancel-order screen; writeToParcel and createFromParcel must keep the
 * exact same field order.
 */
data class CancelReasonMainBean(
    @SerializedName("code")
    val code : Int=0,
    @SerializedName("reasons")
    var reasons : List<CancelReasonBean>?=null,
    @SerializedName("message")
    val message : String?=null,
    @SerializedName("service_manual")
    val serviceManual : SearviceManualCommonBean?=null,
    @SerializedName("icon")
    var icon : String?=null,
    @SerializedName("header")
    var headerItem : CancelReasonListItem?=null,
    @SerializedName("title")
    var titleItem : CancelReasonListItem?=null,
    @SerializedName("sub_header")
    var subHeaderItem : CancelReasonListItem?=null,
    @SerializedName("positive_button")
    var positiveButton : CancelReasonButtonItem?=null,
    @SerializedName("negative_button")
    var negativeButton : CancelReasonButtonItem?=null,
    @SerializedName("reason_color")
    var reasonListColors : CancelReasonListColors?=null
):Parcelable {
    /**
     * Missing header text or colour becomes an empty string, so the Label never holds null.
     */
    val headerLabel:Label
    get() {
        return Label(headerItem?.label?:"",headerItem?.labelColor?:"")
    }
    val subHeaderLabel:Label
        get() {
            return Label(subHeaderItem?.label?:"",subHeaderItem?.labelColor?:"")
        }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(code);
        // A leading 0/1 flag tells the reader whether the list follows, so a null list and an
        // empty list both survive the round trip.
        if (reasons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            // Size is written before the items so the reader knows how many CancelReasonBean
            // entries to consume.
            dest.writeInt(reasons!!.size)
            for (bean in reasons!!) {
                bean.writeToParcel(dest,flags);
            }
        }
        dest.writeString(message)
        // serviceManual goes through Java serialization, so its class has to be Serializable.
        dest.writeSerializable(serviceManual)
        dest.writeString(icon)
        // Each nullable child is preceded by a 0/1 presence flag; adding, removing or reordering
        // one means changing the matching read in createFromParcel.
        if (headerItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            headerItem!!.writeToParcel(dest,flags)
        }
        if (titleItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            titleItem!!.writeToParcel(dest,flags)
        }
        if (subHeaderItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            subHeaderItem!!.writeToParcel(dest,flags)
        }
        if (positiveButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            positiveButton!!.writeToParcel(dest,flags)
        }
        if (negativeButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            negativeButton!!.writeToParcel(dest,flags)
        }
        if (reasonListColors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            reasonListColors!!.writeToParcel(dest,flags)
        }
    }
    class Creator : Parcelable.Creator<CancelReasonMainBean> {
        public override fun createFromParcel(parcel: Parcel): CancelReasonMainBean {
            val code = parcel.readInt()
           val list : ArrayList<CancelReasonBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                var len = parcel.readInt()
                list = ArrayList(len)
                 for (i in 0 until len) {
                     val bean = parcelableCreator<CancelReasonBean>().createFromParcel(parcel)
                        list.add(bean)
                 }
            }
            val message = parcel.readString()
            val serviceManual = parcel.readSerializable() as SearviceManualCommonBean?
            val icon = parcel.readString()

           // A flag of 0 means the item was null when written; any other value means its fields
           // follow.
           val headerItem = if(parcel.readInt()==0)null else CancelReasonListItem.CREATOR.createFromParcel(parcel)
           val titleItem = if(parcel.readInt()==0)null else CancelReasonListItem.CREATOR.createFromParcel(parcel)
           val subHeadedItem = if(parcel.readInt()==0)null else CancelReasonListItem.CREATOR.createFromParcel(parcel)
           val positiveButton = if(parcel.readInt()==0)null else parcelableCreator<CancelReasonButtonItem>().createFromParcel(parcel)
           val negativeButton = if(parcel.readInt()==0)null else parcelableCreator<CancelReasonButtonItem>().createFromParcel(parcel)
           val listColors = if(parcel.readInt()==0)null else parcelableCreator<CancelReasonListColors>().createFromParcel(parcel)

            return CancelReasonMainBean(code = code,
                reasons =list,
                message =message, serviceManual = serviceManual, icon =icon,
                headerItem=headerItem,
                titleItem =titleItem ,
                subHeaderItem =subHeadedItem ,
                positiveButton =positiveButton,
                negativeButton =negativeButton,
                reasonListColors = listColors)
        }
        public override fun newArray(i: Int): Array<CancelReasonMainBean?> {
            return arrayOfNulls(i)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReasonMainBean> = Creator()

         /**
          * Builds the bean from the GraphQL result; when the order or its cancelReasons is null an
          * empty list is mapped, so reasons is never null here.
          */
         fun mapTo(reasonData : CancelReasonQuery.Data) : CancelReasonMainBean{
            val cancelBean = CancelReasonMainBean()
            val reasons = reasonData.order?.cancelReasons
            val list = reasons?:ArrayList()
             cancelBean.reasons =  CancelReasonBean.mapTo(list)
             // These labels are read without null checks, unlike the order path above.
             cancelBean.icon = reasonData.labels.orderDispatcher.cancelReasons.iconUrl
             cancelBean.headerItem =CancelReasonListItem(reasonData.labels.orderDispatcher.cancelReasons.header.label,reasonData.labels.orderDispatcher.cancelReasons.header.labelColor)
             cancelBean.titleItem = CancelReasonListItem(reasonData.labels.orderDispatcher.cancelReasons.title.label,reasonData.labels.orderDispatcher.cancelReasons.title.color)
             cancelBean.subHeaderItem = CancelReasonListItem(reasonData.labels.orderDispatcher.cancelReasons.subHeader.label,reasonData.labels.orderDispatcher.cancelReasons.subHeader.labelColor)
             cancelBean.positiveButton =  CancelReasonButtonItem.mapTo(reasonData.labels.orderDispatcher.cancelReasons.positiveButton)
             cancelBean.negativeButton = CancelReasonButtonItem.mapTo(reasonData.labels.orderDispatcher.cancelReasons.negativeButton)
             // Selected and deselected reason colours are passed in that order to
             // CancelReasonListColors.
             cancelBean.reasonListColors = CancelReasonListColors(reasonData.labels.orderDispatcher.cancelReasons.reasonColor.selectedColor,reasonData.labels.orderDispatcher.cancelReasons.reasonColor.deselectedColor)
            return cancelBean

        }

     }
}
