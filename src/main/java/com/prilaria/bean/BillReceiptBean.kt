/*
 * Holds a bill receipt with Gson field names: heading, order and invoice title rows, an invoice
 * image string, a list of invoice rows and a warning row. Parcelable is implemented by hand. Each
 * row is written as a Serializable, and the list is written as a count followed by its entries.
 * createFromParcel reads them back in exactly that order, so any added field must take the same
 * position on both sides.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Parcelable to store bill receipt
 */
data class BillReceiptBean(
    @SerializedName("receipt_heading")
    val receiptHeading: BillRowBean? = null,

    @SerializedName("order_title")
    val orderTitle: BillRowBean? = null,

    @SerializedName("receipt_invoice_title")
    val receiptInoviceTitle: BillRowBean? = null,

    @SerializedName("invoice_image")
    val invoiceImage: String? = null,

    @SerializedName("invoice")
    val invoice: ArrayList<BillRowBean>,

    @SerializedName("bill_warning_label")
    val billWarningLabel: BillRowBean? = null
) : Parcelable, Serializable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BillReceiptBean> = object : Parcelable.Creator<BillReceiptBean> {
            // The list is built as ArrayList<Any?> and cast to ArrayList<BillRowBean>, a cast the
            // compiler cannot check.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BillReceiptBean {
                val receiptHeading = parcel.readSerializable() as BillRowBean?
                val orderTitle = parcel.readSerializable() as BillRowBean?
                val receiptInoviceTitle = parcel.readSerializable() as BillRowBean?
                val invoiceImage = parcel.readString()
                // This is the size written by writeToParcel, telling how many list entries follow,
                // and 0 yields an empty list.
                val count = parcel.readInt()
                // Entries are kept as read, null ones included
                val invoice = ArrayList<Any?>(count)
                for (i in 0 until count) {
                    invoice.add(parcel.readSerializable())
                }
                // The warning row is read after the list because writeToParcel writes it last.
                val billWarningLabel = parcel.readSerializable() as BillRowBean?
                return BillReceiptBean(
                    receiptHeading,
                    orderTitle,
                    receiptInoviceTitle,
                    invoiceImage,
                    invoice as ArrayList<BillRowBean>,
                    billWarningLabel
                )
            }

            override fun newArray(size: Int): Array<BillReceiptBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(receiptHeading)
        parcel.writeSerializable(orderTitle)
        parcel.writeSerializable(receiptInoviceTitle)
        parcel.writeString(invoiceImage)
        // The size goes first so the reader knows how many entries to take; for example, three
        // rows are written as 3 followed by three serialized rows.
        parcel.writeInt(invoice.size)
        invoice.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeSerializable(billWarningLabel)
    }

    override fun describeContents(): Int = 0
}
