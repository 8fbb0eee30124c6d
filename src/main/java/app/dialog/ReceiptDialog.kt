/*
 * Builds and shows a rounded Material alert dialog that renders an order's bill receipt: a
 * heading, an order title, an invoice title, one inflated row per invoice entry, an optional
 * warning and an optional receipt image. Callers configure it through the chained setters and must
 * call setOrderDetail before show, because show reads the lateinit orderDetail and assigns the
 * lateinit mDialog and viewHolder. Each piece of text carries its own bold flag, size and color,
 * which applyStyle turns into typeface, text size and text color. The done button closes the
 * dialog through dismiss, while tapping the receipt image reports to the Callback instead.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.prilaria.R
import com.prilaria.bean.ChatInitModel
import app.common.AppConstants
import com.prilaria.utils.AppUtils
import app.common.ImageLoader
import app.common.dpToPx
import app.common.tryOrNull
import app.extensions.notNull
import app.extensions.runIfNull
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ReceiptDialog constructor(private val context: Context) {

    private val helper = AppUtils

    /**
     * Must be set through setOrderDetail before show, since reading a lateinit property before it
     * is assigned throws.
     */
    private lateinit var orderDetail: ChatInitModel
    private var callback: Callback? = null
    private lateinit var viewHolder: ViewHolder
    /**
     * Assigned only inside show, so dismiss needs show to have run first.
     */
    private lateinit var mDialog: Dialog

    fun setCallback(callback: Callback?): ReceiptDialog {
        this.callback = callback
        return this
    }

    fun setOrderDetail(orderDetail: ChatInitModel): ReceiptDialog {
        this.orderDetail = orderDetail
        return this
    }

    /**
     * Fills every view from orderDetail.billReceipt, shows the dialog and returns it as the result
     * of the tryOrNull block.
     */
    fun show() = tryOrNull {
        val alertDialog = MaterialAlertDialogBuilder(context, R.style.RoundedDialog)
            .setView(R.layout.dialog_order_reciept)
            .setCancelable(true)
            .create()
        alertDialog.create()
        mDialog = alertDialog

        // The holder is built only after create(), so the views from setView are in place for
        // findViewById.
        viewHolder = ViewHolder(alertDialog)

        orderDetail.billReceipt.receiptHeading.notNull {
            viewHolder.receiptLabel.text = orderDetail.billReceipt.receiptHeading!!.value

            applyStyle(
                orderDetail.billReceipt.receiptHeading!!.isBold,
                orderDetail.billReceipt.receiptHeading!!.fontSize,
                orderDetail.billReceipt.receiptHeading!!.fontColor,
                viewHolder.receiptLabel
            )
        }

        orderDetail.billReceipt.orderTitle.notNull {
            viewHolder.orderId.text =
                "${orderDetail.billReceipt.orderTitle!!.key} ${orderDetail.billReceipt.orderTitle!!.value}"

            applyStyle(
                orderDetail.billReceipt.orderTitle!!.isBold,
                orderDetail.billReceipt.orderTitle!!.fontSize,
                orderDetail.billReceipt.orderTitle!!.fontColor,
                viewHolder.orderId
            )
        }

        orderDetail.billReceipt.receiptInoviceTitle.notNull {
            viewHolder.invoice2.text = orderDetail.billReceipt.receiptInoviceTitle!!.value

            applyStyle(
                orderDetail.billReceipt.receiptInoviceTitle!!.isBold,
                orderDetail.billReceipt.receiptInoviceTitle!!.fontSize,
                orderDetail.billReceipt.receiptInoviceTitle!!.fontColor,
                viewHolder.invoice2
            )
        }

        // Starts the container empty so that only the rows built below appear in it.
        viewHolder.receiptContainer.removeAllViews()

        for (i in 0 until orderDetail.billReceipt.invoice.size) {
            val bean =
                orderDetail.billReceipt.invoice[i]

            // The cast requires the context passed to the constructor to be an Activity.
            val receiptView = (context as Activity).layoutInflater.inflate(
                R.layout.row_receipt_element, null
            )

            val title = receiptView.findViewById<TextView>(R.id.tvLabel)!!
            val value = receiptView.findViewById<TextView>(R.id.tvValue)!!
            val divider = receiptView.findViewById<View>(R.id.vDivider)!!

            title.text = bean.key
            value.text = bean.value

            applyStyle(bean.isBold, bean.fontSize, bean.fontColor, title)
            // The value text uses the same bold flag and color as the key, but its size comes from
            // fetchValueFontSize.
            applyStyle(bean.isBold, bean.fetchValueFontSize(), bean.fontColor, value)

            // A strike value makes the discount view visible with struck-through text, and ORing
            // the flag keeps any paint flags already set.
            bean.strikeValue.notNull {
                with(receiptView.findViewById<TextView>(R.id.tvDiscountValue)!!) {
                    visibility = View.VISIBLE
                    text = bean.strikeValue!!.value

                    applyStyle(
                        bean.strikeValue!!.isBold,
                        bean.strikeValue!!.fontSize,
                        bean.strikeValue!!.fontColor,
                        this
                    )
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // For example, with five invoice rows, index 3 gets a 20 dp top margin and every other
            // row with a divider gets 8 dp.
            if (bean.hasDividerBelow) {
                val params = (divider.layoutParams as ViewGroup.MarginLayoutParams)
                // The divider under the second-to-last row gets a larger gap
                if (i == (orderDetail.billReceipt.invoice.size - 2)) {
                    params.topMargin = 20.dpToPx()
                } else {
                    params.topMargin = 8.dpToPx()
                }

                // Reassigning layoutParams makes the view apply the changed margin.
                divider.layoutParams = params

                divider.visibility = View.VISIBLE
            }

            viewHolder.receiptContainer.addView(receiptView)
        }

        viewHolder.doneButton.setOnClickListener {
            dismiss()
        }

        // Tapping the receipt image only notifies the callback and does not dismiss the dialog
        // here.
        viewHolder.receiptImage.setOnClickListener {
            callback?.onCancel()
        }

        // Warning visibility is set in both the present and the absent case, so the layout's
        // default never decides it.
        orderDetail.billReceipt.billWarningLabel.notNull {
            viewHolder.warningLayout.visibility = View.VISIBLE
            viewHolder.warningText.text = orderDetail.billReceipt.billWarningLabel!!.value

            applyStyle(
                orderDetail.billReceipt.billWarningLabel!!.isBold,
                orderDetail.billReceipt.billWarningLabel!!.fontSize,
                orderDetail.billReceipt.billWarningLabel!!.fontColor,
                viewHolder.warningText
            )
        }

        orderDetail.billReceipt.billWarningLabel.runIfNull {
            viewHolder.warningLayout.visibility = View.GONE
        }

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the image
        // card.
        if (!TextUtils.isEmpty(orderDetail.billReceipt.invoiceImage)) {
            viewHolder.receiptImageCard.visibility = View.VISIBLE
            ImageLoader.with(viewHolder.receiptImage)
                .dataToLoad(orderDetail.billReceipt.invoiceImage)
                .placeholder(R.drawable.ic_price_walkthrough_place_holder)
                .error(R.drawable.ic_price_walkthrough_place_holder)
                .build()
                .loadWithoutAnimation()
        } else {
            viewHolder.receiptImageCard.visibility = View.GONE
        }

        alertDialog.show()

        alertDialog
    }

    /**
     * Maps a receipt element's style fields onto a TextView, and a null color falls back to black.
     */
    private fun applyStyle(
        bold: Boolean, fontSize: Int,
        fontColor: String?, textView: TextView
    ) {
        textView.typeface =
            if (bold) AppConstants.boldTypeface else AppConstants.mediumTypeface

        // TextView.setTextSize with a float takes scaled pixels, so a fontSize of 14 becomes 14
        // sp.
        textView.textSize = fontSize.toFloat()

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // fontColor must be a color string such as "#RRGGBB".
        textView.setTextColor(
            Color.parseColor(
                fontColor ?: "#000000"
            )
        )
    }

    /**
     * The isShowing check makes a call on a dialog that is already closed do nothing.
     */
    fun dismiss() {
        if (mDialog.isShowing)
            mDialog.dismiss()
    }

    /**
     * Looks up the dialog's fixed views once, and each lookup is asserted non-null, so the layout
     * must contain every id.
     */
    class ViewHolder constructor(dialog: Dialog) {
        val receiptLabel: TextView = dialog.findViewById<TextView>(R.id.tvOrderReceiptLabel)!!

        val orderId: TextView = dialog.findViewById<TextView>(R.id.tvOrderID)!!

        val invoice2: TextView = dialog.findViewById<TextView>(R.id.tvInvoice)!!

        val receiptContainer: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llReceiptContainer)!!

        val doneButton: TextView = dialog.findViewById<TextView>(R.id.btnDone)!!

        val receiptImage: ImageView = dialog.findViewById<ImageView>(R.id.ivReceipt)!!

        val warningLayout: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llWarning)!!

        val warningText: TextView = dialog.findViewById<TextView>(R.id.tvWarning)!!

        val receiptImageCard: CardView = dialog.findViewById<CardView>(R.id.cvReceiptImage)!!
    }

    /**
     * Implemented by the caller to react when the receipt image is tapped.
     */
    interface Callback {
        fun onCancel()
    }

    companion object Factory {

        /**
         * Does the same as the constructor and lets callers start a setter chain from
         * ReceiptDialog.create(context).
         */
        fun create(context: Context): ReceiptDialog {
            return ReceiptDialog(context)
        }

    }
}
