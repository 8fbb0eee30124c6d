/*
 * Holds one order's detailed bill as BillRowBean rows: a plain invoice list, a VAT invoice section
 * with titles, order number, date and extra info, and a flag saying whether VAT details are shown.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps each field from its snake_case JSON key. The three lists and vatTitle have no default,
 * so Kotlin callers must supply them.
 */
@Serializable
data class OrderDetailedBillBean(

    @field:SerializedName("bill_title")
    val billTitle: BillRowBean? = null,

    @field:SerializedName("change_bill_title")
    val changeBillTitle: BillRowBean? = null,

    @field:SerializedName("invoice")
    val invoice: ArrayList<BillRowBean>,

    @field:SerializedName("show_vat_details")
    val showVatDetails: Boolean = false,

    @field:SerializedName("vat_title")
    val vatTitle: BillRowBean,

    @field:SerializedName("vat_invoice_title")
    val vatInvoiceTitle: BillRowBean?= null,

    @field:SerializedName("order_number")
    val orderNumber: BillRowBean?= null,

    @field:SerializedName("invoice_date")
    val invoiceDate: BillRowBean?= null,

    @field:SerializedName("vat_invoice_sub_title")
    val vatInvoiceSubTitle: BillRowBean?= null,

    @field:SerializedName("vat_invoice")
    val vatInvoice: ArrayList<BillRowBean>,

    @field:SerializedName("vat_invoice_extra_info")
    val vatInvoiceExtraInfo: ArrayList<BillRowBean>,
) : java.io.Serializable
