/*
 * Holds a payment receipt: the invoice lines, a grand total row of the same InvoiceBean type, and
 * a tax number, all settable for local building. The invoice list is the only field without
 * @Expose, so a Gson instance set to exclude unannotated fields would leave it null.
 */
package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentReceiptBean implements Serializable {

    /**
     * Read from the JSON key "invoice" by field name.
     */
    private List<InvoiceBean> invoice;

    @SerializedName("grand_total")
    @Expose
    private InvoiceBean grandTotal;

    @SerializedName("tax_number")
    @Expose
    private String taxNumber;

    public List<InvoiceBean> getInvoice() {
        return invoice;
    }

    public InvoiceBean getGrandTotal() {
        return grandTotal;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setInvoice(List<InvoiceBean> invoice) {
        this.invoice = invoice;
    }

    public void setGrandTotal(InvoiceBean grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }
}
