/*
 * A non-cancelable confirmation bottom sheet with a title, a positive and a negative button, built
 * and wired once in the constructor. Button clicks go through this class's onClick to an optional
 * Listener, and setLoading locks both buttons while the positive one shows a loader. When the
 * sheet is shown, its behavior is forced to stay expanded, so the caller must close it with
 * dismiss. An offline switch row appears only if the courier is online at construction time, and
 * callers read it through isCheckboxChecked.
 */
package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import app.common.Utils
import app.binding.BottomsheetConfirmationActionBinding
import app.extensions.show

class ConfirmBottomSheet(
    private val objUtils: Utils,
    private val title: String,
    private val positiveText: String,
    private val negativeText: String
) : View.OnClickListener {

    private val dialog: BottomSheetDialog = BottomSheetDialog(objUtils.context, R.style.DialogStyle)
    private val binding = BottomsheetConfirmationActionBinding.inflate(LayoutInflater.from(objUtils.context))
    private var listener: Listener? = null

    init {
        // Registered before the dialog can be shown, so every show passes through
        // setupBottomSheet.
        dialog.setOnShowListener(::setupBottomSheet)
        // Back press and outside taps do not close the sheet; only dismiss does.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        setupListeners()
    }

    private fun setupBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // Throws if the dialog has no view with this id when it is shown.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
        // Peek height equals the measured content height, so the collapsed and expanded sizes
        // match.
        behavior.peekHeight = binding.root.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag is snapped back to expanded, so the user cannot swipe the sheet closed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun show() {
        // The isShowing checks make repeated show or dismiss calls no-ops.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setLoading(loading: Boolean) {
        // Locks both buttons so no second click reaches the listener while the positive action is
        // running.
        if (loading) {
            binding.positiveButton.isClickable = false
            binding.negativeButton.isClickable = false
            binding.positiveButton.showLoader()
        } else {
            binding.positiveButton.isClickable = true
            binding.negativeButton.isClickable = true
            binding.positiveButton.showText()
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    private fun setupListeners() {
        binding.positiveButton.setOnClickListener(this)
        binding.negativeButton.setOnClickListener(this)
        bindTexts()

        // Checked only once, when the sheet is built. This class never hides the row again.
        if (Utils.isCourierOnline()) {
            binding.goOfflineLayout.show()
        }
    }

    fun isCheckboxChecked(): Boolean {
        return binding.offlineSwitch.isChecked
    }

    private fun bindTexts() {
        binding.positiveButton.setButtonText(positiveText)
        binding.negativeButton.text = negativeText
        binding.titleText.text = title
    }

    override fun onClick(view: View?) {
        // Dispatches by view id. A view with any other id, or a null listener, makes the click do
        // nothing.
        when (view?.id) {
            R.id.btnPositive -> listener?.onPositive()
            R.id.btnNegative -> listener?.onNegative()
        }
    }

    interface Listener {
        fun onPositive()
        fun onNegative()
    }

}
