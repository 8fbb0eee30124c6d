package com.prilaria.support

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.CloseComplaintDialogBinding
import app.dialog.DialogUtils
import app.graphql.Event
import app.support.viewmodel.CloseComplaintViewModel
import com.prilaria.R
import com.prilaria.ResultInfo

/**
 * Shows a confirmation to close a support conversation and stays open, uncancelable, until the
 * close request succeeds or fails.
 */
class SupportCloseComplaintDialog constructor() : DialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(conversationId: String): SupportCloseComplaintDialog {
            return SupportCloseComplaintDialog().apply {
                arguments = bundleOf("conv_id" to conversationId)
            }
        }
    }

    private val viewModel: CloseComplaintViewModel by viewModels()
    private lateinit var binding: CloseComplaintDialogBinding
    private val conversationId: String by lazy { readConversationId() }
    /**
     * Held only in this field, not in the arguments bundle.
     */
    private var onComplete:(()->Unit)? = null

    private fun observeState() {
        viewModel.closeResult.observe(viewLifecycleOwner, {
            updateState(it)
        })
    }

    private fun updateState(event: Event<ResultInfo<Unit>>) {
        // peekContent drives the progress UI on every emission. The dismiss and callback handling
        // below runs only when consume() returns a value.
        binding.endChatIndicator.visibility = if (event.peekContent().isProgress) View.VISIBLE else View.GONE
        binding.endChatButton.visibility = if(event.peekContent().isProgress) View.INVISIBLE else View.VISIBLE
        // Both buttons ignore taps while a request is running, so the close call cannot be sent
        // twice.
        binding.endChatButton.isClickable = !event.peekContent().isProgress
        binding.cancelButton.isClickable = !event.peekContent().isProgress
        event.consume()?.let {
            if (it.isSuccess) {
                dismiss()
                onComplete?.invoke()
            }
            if (it.isFailure) {
                // This cast relies on isFailure meaning the value is a ResultInfo.Failure. Any
                // other type throws ClassCastException.
                val failure = it.raw as ResultInfo.Failure
                dismiss()
                DialogUtils.showServerErrorDialog(requireContext(), failure.message)
            }
        }
    }

    private fun bindListeners() {
        // Back press and outside taps do not dismiss the dialog. Only the cancel button or a
        // finished request closes it.
        isCancelable = false
        binding.endChatButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }


    /**
     * This method reads conversation id from arguments
     * */
    private fun readConversationId(): String {
        // A missing argument yields an empty id, and that empty id is still passed to
        // closeIntercomConversation.
        return arguments?.getString("conv_id") ?: ""
    }

    /**
     * This method used to set dialog size and a transparent background
     * */
    private fun applyDialogSize(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as Dialog
        dialog.window?.let {
            val layoutParams = WindowManager.LayoutParams().also { lp ->
                lp.copyFrom(it.attributes)
                val windowMaxWidth =
                    ((context?.resources?.displayMetrics?.widthPixels ?: 0) * 0.89).toInt()
                lp.width = windowMaxWidth
            }
            dialog.window?.attributes = layoutParams
            this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Sets the callback invoked after the conversation has been closed successfully
     * */
    fun setOnComplete(callback:(()->Unit)): SupportCloseComplaintDialog {
        this.onComplete = callback
        return this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogCancelBtn -> dismiss()
            R.id.dialogEndChatBtn -> viewModel.closeIntercomConversation(conversationId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Sizing waits until the dialog is shown, when its window and attributes exist.
            setOnShowListener {
                applyDialogSize(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListeners()
        observeState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = CloseComplaintDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

}
