package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * A confirmation dialog: title, message, an optional icon, a positive button that the listener
 * hears and a negative button that closes it. The builder's setters carry the names that its
 * callers use.
 */
class ConfirmationDialog3 private constructor(private val builder: Builder) {

    private var dialog: Dialog? = null

    fun show(): Dialog = show5()

    fun show5(): Dialog {
        val b = builder
        val alert = AlertDialog.Builder(b.context)
            .setTitle(b.title)
            .setMessage(listOfNotNull(b.message, b.warningText).joinToString("\n\n"))
            .setCancelable(b.cancelable)
            .setPositiveButton(b.positiveText ?: b.context.getString(android.R.string.ok), null)
            .apply { if (b.negativeText != null) setNegativeButton(b.negativeText, null) }
            .apply { b.iconResId?.let { setIcon(it) } }
            .create()
        alert.setOnShowListener {
            styleButton(alert.getButton(DialogInterface.BUTTON_POSITIVE), b.positiveColorRes, b.positiveColorHex, b.positiveTintHex)
            styleButton(alert.getButton(DialogInterface.BUTTON_NEGATIVE), b.negativeColorRes, b.negativeColorHex, b.negativeTintHex)
            alert.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                b.listener?.onPositive(alert)
                if (b.dismissOnClick) alert.dismiss()
            }
            b.typeface?.let { face -> alert.findViewById<TextView>(android.R.id.message)?.typeface = face }
        }
        b.listener?.onDialogCreated(alert)
        alert.show()
        dialog = alert
        return alert
    }

    private fun styleButton(button: TextView?, colorRes: Int?, colorHex: String?, tintHex: String?) {
        if (button == null) return
        colorRes?.let { button.setTextColor(ContextCompat.getColor(button.context, it)) }
        colorHex?.let { button.setTextColor(Color.parseColor(it)) }
        tintHex?.let { button.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it)) }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /** While loading (the positive action's request runs), neither button takes clicks. */
    fun setLoading(isLoading: Boolean) {
        (dialog as? AlertDialog)?.let {
            it.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = !isLoading
            it.getButton(DialogInterface.BUTTON_NEGATIVE)?.isEnabled = !isLoading
        }
    }

    /** A failed positive action: the message replaces the dialog's text and the buttons work again. */
    fun showError(message: String?) {
        setLoading(false)
        (dialog as? AlertDialog)?.setMessage(message)
    }

    class Builder(val context: Context) {

        companion object {
            @JvmStatic
            fun create(context: Context): Builder = Builder(context)
        }

        internal var title: String? = null
        internal var message: String? = null
        internal var warningText: String? = null
        internal var positiveText: String? = null
        internal var negativeText: String? = null
        internal var cancelable: Boolean = true
        internal var iconResId: Int? = null
        internal var positiveColorRes: Int? = null
        internal var negativeColorRes: Int? = null
        internal var positiveColorHex: String? = null
        internal var negativeColorHex: String? = null
        internal var positiveTintHex: String? = null
        internal var negativeTintHex: String? = null
        internal var listener: DialogListener? = null
        internal var dismissOnClick: Boolean = true
        internal var typeface: Typeface? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setDescription(description: String?) = setMessage(description)
        /** A warning shown below the message. */
        fun setWarningText(text: String?) = apply { warningText = text }
        fun setPositiveText(text: String?) = apply { positiveText = text }
        fun setPositiveButtonText(text: String?) = setPositiveText(text)
        fun setNegativeText(text: String?) = apply { negativeText = text }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setCancelable3(cancelable: Boolean) = setCancelable(cancelable)
        fun setIconResId(iconResId: Int?) = apply { this.iconResId = iconResId }
        /** The dialog shows icons from resources only; a URL icon is not loaded. */
        fun setIconUrl(iconUrl: String?) = apply { }
        /** Applies to the URL icon, which this dialog does not load (see setIconUrl). */
        fun setIconScaleType(scaleType: android.widget.ImageView.ScaleType) = apply { }
        fun setPositiveTextColorRes(colorRes: Int?) = apply { positiveColorRes = colorRes }
        fun setPositiveButtonColor(colorRes: Int?) = setPositiveTextColorRes(colorRes)
        fun setPositiveColor(colorRes: Int?) = setPositiveTextColorRes(colorRes)
        fun setNegativeTextColorRes(colorRes: Int?) = apply { negativeColorRes = colorRes }
        fun setNegativeColor(colorRes: Int?) = setNegativeTextColorRes(colorRes)
        fun setPositiveTextColorHex(color: String?) = apply { positiveColorHex = color }
        fun setNegativeTextColorHex(color: String?) = apply { negativeColorHex = color }
        fun setPositiveTintHex(color: String?) = apply { positiveTintHex = color }
        fun setNegativeTintHex(color: String?) = apply { negativeTintHex = color }
        fun setListener(listener: DialogListener?) = apply { this.listener = listener }
        fun setDismissOnClick(dismiss: Boolean) = apply { dismissOnClick = dismiss }

        /** Buttons one above the other; AlertDialog stacks them by itself when they do not fit. */
        fun setStacked(stacked: Boolean) = apply { }
        fun setTypeface(typeface: Typeface?) = apply { this.typeface = typeface }

        fun build(): ConfirmationDialog3 = ConfirmationDialog3(this)
    }
}
