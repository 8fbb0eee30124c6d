/*
 * Passes a modal dialog's button presses to SendOfferBottomSheet: the positive press opens
 * linkAddress only when the bean is marked as a weblink, and the other press dismisses the sheet.
 */
package com.prilaria.chat

import android.app.Dialog
import app.dialog.DialogListener
import com.prilaria.bean.ModalLabelsBean

class WeblinkDialogListener(private val bean: ModalLabelsBean,private val connection: SendOfferBottomSheet) : DialogListener
{
    override fun onPositive(dialog: Dialog) {
        if (bean.isWeblink) {
            connection.openUrl(bean.linkAddress)
        }
    }

    // ClientConfig reports its second button through onNegative
    override fun onNegative(dialog: Dialog) {
        connection.dismissSheet()
    }
}
