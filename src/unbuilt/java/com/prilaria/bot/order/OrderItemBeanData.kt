/*
 * Carries an order line's quantity and description across Android Parcels; fromItemBeans copies
 * OrderItemBean lists into this type, and the private Parcel constructor reads back the two
 * strings writeToParcel writes.
 */
package com.prilaria.bot.order

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.newBean.OrderItemBean

data class OrderItemBeanData(
    val qty: String? = null,
    val description: String? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemBeanData> = ParcelCreator()

        @JvmStatic
        fun fromItemBeans(itemBeans: ArrayList<OrderItemBean>): ArrayList<OrderItemBeanData> {
            // Builds a new list with one entry per input bean, in input order; an empty input
            // gives an empty list.
            val beanRequests = ArrayList<OrderItemBeanData>()
            for (bean in itemBeans) {
                val requestBean = (OrderItemBeanData(bean.qty, bean.description))
                beanRequests.add(requestBean)
            }
            return beanRequests
        }

        private class ParcelCreator : Parcelable.Creator<OrderItemBeanData> {
            override fun createFromParcel(source: Parcel): OrderItemBeanData {
                return OrderItemBeanData(source)
            }

            override fun newArray(size: Int): Array<OrderItemBeanData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads qty and then description, the same order writeToParcel writes them; changing either
     * order alone would swap the two fields.
     */
    private constructor(source: Parcel) : this(
        qty = source.readString(),
        description = source.readString()
    )


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qty)
        dest.writeString(description)
    }
}
