package com.prilaria.chat

import android.app.Dialog
import app.dialog.DialogListener
import com.prilaria.bean.ModalLabelsBean

class WeblinkDialogListener(private val bean: ModalLabelsBean,private val connection: Connection) : DialogListener
{
    override fun onPositive(dialog: Dialog) {
        // A non-weblink modal does nothing on positive and does not close the sheet.
        if (bean.isWeblink) {
            connection.forwardOpenUrl(bean.linkAddress)
        }
    }

    override fun onNegative(dialog: Dialog) {
        connection.dismissSheet()
    }
}
