package app.dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.tryOrNull
import com.google.android.material.button.MaterialButton
import com.prilaria.R

/**
 * Fluent builder; setters only store values, which are applied once build() creates and shows the
 * dialog.
 */
class ConfirmationDialog2(private val context: Context) {
    private var title: String? = ""
    private var subTitle: String? = ""
    private var message: String? = null
    private var iconUrl: String? = ""
    private lateinit var mDialog: Dialog
    private lateinit var viewHolder: ViewHolder

    companion object Factory {
        fun create(context: Context): ConfirmationDialog2 {
            return ConfirmationDialog2(context)
        }
    }

    interface ConfirmCallback {
        fun onConfirm(dialog: Dialog)
    }

    class ViewHolder(dialog: Dialog) {
        val titleView: TextView = dialog.findViewById(R.id.tvTitle)!!
        val subTitleView: TextView = dialog.findViewById(R.id.tvSubTitle)!!
        val messageView: TextView = dialog.findViewById(R.id.tvMessage)!!
        val iconView: ImageView = dialog.findViewById(R.id.ivIcon)!!
        val positiveButton: MaterialButton = dialog.findViewById(R.id.btnPositive)!!
        val progressBar: ProgressBar = dialog.findViewById(R.id.pbPositive)!!
    }

    private var callback: ConfirmCallback? = null

    fun setCallback(callback: ConfirmCallback?): ConfirmationDialog2 {
        this.callback = callback
        return this
    }

    fun setIconUrl(iconUrl: String): ConfirmationDialog2 {
        this.iconUrl = iconUrl
        return this
    }

    fun setMessage(message: String): ConfirmationDialog2 {
        this.message = message
        return this
    }

    fun setSubTitle(subTitle: String): ConfirmationDialog2 {
        this.subTitle = subTitle
        return this
    }

    fun setTitle(title: String): ConfirmationDialog2 {
        this.title = title
        return this
    }

    /**
     * Any exception while building yields null instead of propagating.
     */
    fun build() = tryOrNull {
        buildDialog(this)
    }

    /**
     * Has no effect before build() or once the dialog is no longer showing; calling it before
     * build() throws because mDialog is still uninitialized.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            showPositiveButton()
        }
    }

    private fun showPositiveButton() {
        if (!mDialog.isShowing) return
        viewHolder.positiveButton.visibility = View.VISIBLE
        viewHolder.positiveButton.isEnabled = true
        viewHolder.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        if (!mDialog.isShowing) return
        // INVISIBLE rather than GONE keeps the button's space so the progress bar appears in the
        // same spot.
        viewHolder.positiveButton.visibility = View.INVISIBLE
        viewHolder.positiveButton.isEnabled = false
        viewHolder.progressBar.visibility = View.VISIBLE
    }

    private fun buildDialog(host: ConfirmationDialog2): Dialog {
        // show() is called before views are looked up, because findViewById on the dialog needs
        // its content view installed.
        val builtDialog = MaterialAlertDialogBuilder(
            host.context,
            R.style.RoundedDialog
        )
            .setView(R.layout.dialog_order_confirmation)
            .setCancelable(true)
            .show()

        // Assign to host.mDialog for later access
        host.mDialog = builtDialog
        host.viewHolder = ViewHolder(builtDialog)

        // Set text values
        host.viewHolder.titleView.text = host.title
        host.viewHolder.subTitleView.text = host.subTitle
        host.viewHolder.messageView.text = host.message

        // Handle icon
        if (!TextUtils.isEmpty(host.iconUrl)) {
            host.viewHolder.iconView.visibility = View.VISIBLE
            ImageLoader
                .with(host.viewHolder.iconView)
                .dataToLoad(host.iconUrl)
                .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                .build()
                .load()
        } else {
            host.viewHolder.iconView.visibility = View.GONE
        }


        // The dialog is not dismissed here; the callback owns dismissal, typically after
        // setLoading(false).
        host.viewHolder.positiveButton.setOnClickListener { view ->
            host.callback?.onConfirm(builtDialog)
        }
        return builtDialog
    }


}
