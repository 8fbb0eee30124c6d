/*
 * Models the help-center entries as a sealed hierarchy of two variants, each wrapping a Label,
 * that can be passed between Android components through a Parcel. createItems turns a HelpCenter
 * into the list of entries whose labels are marked visible. Each variant writes only its label
 * with Java serialization, and its CREATOR reads it back with a cast, so both directions rely on
 * Label being Serializable. Equality and hashing depend only on the concrete variant and its
 * label.
 */
package com.prilaria.chat.help

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.bean.HelpCenter
import com.prilaria.bean.Label

sealed class HelpCenterItem(open val label: Label) : Parcelable {

    class NeedSupport(override val label: Label) : HelpCenterItem(label) {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-type check means a NeedSupport never equals a CancelOrder, even when both
            // wrap the same label.
            if (other !is NeedSupport) return false

            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            return label.hashCode()
        }

        override fun toString(): String {
            return "NeedSupport(label=$label)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The label is the only value in the parcel, so createFromParcel reads back exactly
            // one serializable object.
            parcel.writeSerializable(label)
        }

        private class NeedSupportCreator : Parcelable.Creator<NeedSupport> {
            override fun createFromParcel(parcel: Parcel): NeedSupport {
                return NeedSupport(parcel.readSerializable() as Label)
            }

            override fun newArray(size: Int): Array<NeedSupport?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<NeedSupport> = NeedSupportCreator()
        }
    }

    class CancelOrder(override val label: Label) : HelpCenterItem(label) {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Same exact-type rule as NeedSupport.equals, so hashes can collide across variants
            // while equality stays false.
            if (other !is CancelOrder) return false

            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            return label.hashCode()
        }

        override fun toString(): String {
            return "CancelOrder(label=$label)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(label)
        }

        private class CancelOrderCreator : Parcelable.Creator<CancelOrder> {
            override fun createFromParcel(parcel: Parcel): CancelOrder {
                return CancelOrder(parcel.readSerializable() as Label)
            }

            override fun newArray(size: Int): Array<CancelOrder?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CancelOrder> = CancelOrderCreator()
        }
    }

    companion object {

        /**
         * Entries come out in a fixed order, needSupport then cancelMyOrder, and only when their
         * visible flag is set; if neither is visible the result is an empty list.
         */
        fun createItems(helpCenter: HelpCenter): List<HelpCenterItem> {
            val list: MutableList<HelpCenterItem> = arrayListOf()

            if (helpCenter.needSupport.visible) list.add(NeedSupport(helpCenter.needSupport))
            if (helpCenter.cancelMyOrder.visible) list.add(CancelOrder(helpCenter.cancelMyOrder))

            return list
        }
    }
}
