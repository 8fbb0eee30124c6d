package com.prilaria.bean

import ij.JsonField
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailedBillBean(

    @field:JsonField("bill_title")
    val billTitle: BillRowBean? = null,

    @field:JsonField("change_bill_title")
    val changeBillTitle: BillRowBean? = null,

    @field:JsonField("invoice")
    val invoice: ArrayList<BillRowBean>,

    @field:JsonField("show_vat_details")
    val showVatDetails: Boolean = false,

    @field:JsonField("vat_title")
    val vatTitle: BillRowBean,

    @field:JsonField("vat_invoice_title")
    val vatInvoiceTitle: BillRowBean?= null,

    @field:JsonField("order_number")
    val orderNumber: BillRowBean?= null,

    @field:JsonField("invoice_date")
    val invoiceDate: BillRowBean?= null,

    @field:JsonField("vat_invoice_sub_title")
    val vatInvoiceSubTitle: BillRowBean?= null,

    @field:JsonField("vat_invoice")
    val vatInvoice: ArrayList<BillRowBean>,

    @field:JsonField("vat_invoice_extra_info")
    val vatInvoiceExtraInfo: ArrayList<BillRowBean>,
) : java.io.Serializable
