package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.CallOptionsBean
import app.binding.CallOptionRowBinding
import app.common.tryOrNull
import app.extensions.setVisible

/**
 * Dialog to select number in multiple phone number use case.
 *
 * @property context Context
 * @property negativeText String
 * @property positiveText String
 * @property title String
 * @property message String?
 * @property callOptionList List<CallOptionsBean>
 * @property dialog Dialog
 */
class CallOptionsDialog(

    private val context: Context,
    private val callOptionList: List<CallOptionsBean>

) {

    companion object Factory {

        /**
         * Create instance of dialog.
         *
         * @param context Context
         * @param callOptionList List<CallOptionsBean>
         * @return CallOptionsDialog
         */
        fun create(context: Context, callOptionList: List<CallOptionsBean>) = CallOptionsDialog(context, callOptionList)

    }

    interface Callback {

        /**
         * When a contact is clicked.
         *
         * @param phoneNumber String
         */
        fun dial(phoneNumber: String)

    }

    /**
     * Each field is non-null, so building this throws if the dialog layout lacks any of these ids.
     */
    class ViewHolder(dialog: Dialog) {

        private val titleView: TextView = dialog.findViewById(R.id.tvTitle)!!
        private val optionsLayout: LinearLayout = dialog.findViewById(R.id.llCallMultiple)!!
        private val messageView: TextView = dialog.findViewById(R.id.tvMessage)!!
        private val negativeButton: MaterialButton = dialog.findViewById(R.id.btnNegative)!!
        private val positiveButton: MaterialButton = dialog.findViewById(R.id.btnPositive)!!
        private val progressBar: ProgressBar = dialog.findViewById(R.id.pbPositive)!!

        /**
         * Returns negative button
         *
         * @return MaterialButton
         */
        fun getNegativeButton(): MaterialButton = negativeButton

        /**
         * Returns positive button
         *
         * @return MaterialButton
         */
        fun getPositiveButton(): MaterialButton = positiveButton

        /**
         * Returns options layout
         *
         * @return LinearLayout
         */
        fun getOptionsLayout(): LinearLayout = optionsLayout

        /**
         * Returns message view
         *
         * @return TextView
         */
        fun getMessageView(): TextView = messageView

        /**
         * Returns title view
         *
         * @return TextView
         */
        fun getTitleView(): TextView = titleView

    }

    /**
     * This is assigned only in createDialog, so calling dismiss before show throws.
     */
    private lateinit var dialog: Dialog
    private lateinit var viewHolder: ViewHolder

    /**
     * These are copied into the views once, in createDialog, so setters take effect only if they
     * are called before show.
     */
    private var title = ""
    private var message: String? = null
    private var negativeText = ""
    private var positiveText = ""

    /**
     * This is read at click time, so it may be set or replaced after show. When it is null, clicks
     * only dismiss or do nothing.
     */
    private var callback: Callback? = null

    /**
     * Create and display dialog view.
     *
     * @param callOptionsDialog CallOptionsDialog
     * @return Dialog
     *
     */
    private fun createDialog(callOptionsDialog: CallOptionsDialog): Dialog {
        // Create dialog body
        val layoutRes = R.layout.dialog_user_call
        // Back press or an outside tap closes the dialog without calling the callback. ViewHolder
        // is built only after this returns the shown dialog.
        dialog = MaterialAlertDialogBuilder(callOptionsDialog.context, R.style.RoundedDialog)
            .setView(layoutRes)
            .setCancelable(true)
            .show()

        // Initialize view holder
        viewHolder = ViewHolder(dialog)

        // Set dialog texts
        viewHolder.getTitleView().setText(callOptionsDialog.title)
        // The message stays null unless setMessage was called, and TextView shows null as empty
        // text.
        viewHolder.getMessageView().setText(callOptionsDialog.message)
        viewHolder.getPositiveButton().setText(callOptionsDialog.positiveText)
        viewHolder.getNegativeButton().setText(callOptionsDialog.negativeText)
        // Showing when click to call button and only one option available
        // When multiple options are available the positive button is hidden
        viewHolder.getPositiveButton().setVisible(callOptionsDialog.callOptionList.size == 1)

        // Adding call options to view
        if (callOptionsDialog.callOptionList.size > 1) {
            // Rows are added only for two or more options. The context must be an Activity for the
            // inflater cast.
            callOptionsDialog.callOptionList.forEachIndexed { index, callOption ->
                val itemView = CallOptionRowBinding.inflate((context as Activity).getLayoutInflater())
                // Setting phone number label
                itemView.tvPhone.setText(callOption.label.orEmpty())

                // On click listener for call option
                itemView.rootContainer.setOnClickListener { onOptionClick(callOptionsDialog, index, it) }
                // Adding view to layout
                viewHolder.getOptionsLayout().addView(itemView.root)
            }
        }

        // Positive button click listener
        viewHolder.getPositiveButton().setOnClickListener { onPrimaryClick(callOptionsDialog, it) }
        // Negative button click listener
        viewHolder.getNegativeButton().setOnClickListener { onNegativeClick(callOptionsDialog, it) }

        // This is the same instance stored in dialog, so later dismiss calls act on it.
        return dialog
    }

    /**
     * On option click dial to selected number
     *
     * @param callOptionsDialog CallOptionsDialog
     * @param index Int
     * @param view View
     */
    private fun onOptionClick(callOptionsDialog: CallOptionsDialog, index: Int, view: View) {
        // The index comes from forEachIndexed over the same list, so it is always in range. A row
        // click dials without closing the dialog.
        callback?.dial(callOptionsDialog.callOptionList[index].phoneNo.orEmpty())
    }

    /**
     * When click to call button clicked and there is only one option dismiss the dialog.
     *
     * @param callOptionsDialog CallOptionsDialog
     * @param view View
     */
    private fun onPrimaryClick(callOptionsDialog: CallOptionsDialog, view: View) {
        // The dialog is closed before the callback runs. A null phone number is passed on as an
        // empty string.
        callOptionsDialog.dismiss()

        // Dial when there is only one option
        callback?.dial(callOptionsDialog.callOptionList[0].phoneNo.orEmpty())
    }

    /**
     * When the negative button is clicked dismiss the dialog.
     *
     * @param callOptionsDialog CallOptionsDialog
     * @param view View
     */
    private fun onNegativeClick(callOptionsDialog: CallOptionsDialog, view: View) {
        callOptionsDialog.dismiss()
    }

    /**
     * Dismisses the dialog.
     */
    fun dismiss() {
        // The check lets dismiss be called repeatedly, for example after a cancel.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Set callback
     *
     * @param callback Callback
     */
    fun setCallback(callback: Callback?) = apply {
        this.callback = callback
    }

    /**
     * Set the title.
     *
     * @param title String
     * @return CallOptionsDialog
     */
    fun setTitle(title: String) = apply {
        this.title = title
    }

    /**
     * Set the message.
     *
     * @param message String
     * @return CallOptionsDialog
     */
    fun setMessage(message: String) = apply {
        this.message = message
    }

    /**
     * Set the negative button text.
     *
     * @param negativeText String
     * @return CallOptionsDialog
     */
    fun setNegativeText(negativeText: String) = apply {
        this.negativeText = negativeText
    }

    /**
     * Set the positive button text.
     *
     * @param positiveText String
     * @return CallOptionsDialog
     */
    fun setPositiveText(positiveText: String) = apply {
        this.positiveText = positiveText
    }

    /**
     * Show the dialog.
     *
     * @return Dialog
     */
    fun show(): Dialog? = tryOrNull { createDialog(this) }

}
