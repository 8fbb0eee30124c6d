package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * A yes/no confirmation with the given message; callback runs on yes. A null yesText keeps the
 * dialog's own positive label.
 */
fun Context.showYesNoAlert(message: String, yesText: String?, callback: () -> Unit) {
    ClientConfig.Builder.create(this)
        .setMessage(message)
        .setPositiveText(yesText)
        .setListener(object : DialogListener {
            override fun onPositive(dialog: Dialog) {
                callback()
            }
        })
        .build()
        .show5()
}
