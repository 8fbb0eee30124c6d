/*
 * Hosts the butler onboarding screen as a Compose tree inside a bottom sheet dialog that opens
 * fully expanded on a transparent background. Showing it logs a view event and reports it over the
 * socket client. Closing it by any path runs the optional dismiss listener and then tells the view
 * model to continue.
 */
package com.prilaria.butler.ui.screens

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import app.analytics.Analytics
import app.butler.ButlerOnboardingViewModel
import app.butler.ui.ButlerOnboardingContent
import app.di2.DependencyProvider
import app.ui3.ThemedSurface

class ButlerOnboardingBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: ButlerOnboardingViewModel by viewModels {
        DependencyProvider.createDefaultFactory()
    }

    private var dismissListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature can only be requested before content is attached, so this has to run
        // here, straight after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The sheet's container view exists only once the dialog is shown, so the transparent
        // backgrounds are applied in the show listener. This lets the Compose surface draw its own
        // shape.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val dialogWindow = bottomSheetDialog.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val bg = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bg?.setBackgroundColor(Color.TRANSPARENT)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose. The content's own close action calls dismiss(), which leads to
        // onDismiss below.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedSurface {
                    ButlerOnboardingContent(
                        viewModel = viewModel,
                        onDismiss = { dismiss() }
                    )
                }
            }
        }
    }

    /**
     * Every close passes through here: the content's dismiss(), back, or a tap outside. The
     * caller's listener runs first, then the view model's continue step.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
        viewModel.onContinue()
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as View?)?.let { contentView ->
            val behavior = BottomSheetBehavior.from(contentView)
            // Without hiding, the sheet cannot be swiped away and can only close by dismissal. It
            // starts expanded instead of peeking.
            behavior.isHideable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.getInstance().logButlerOnboardingViewed()
        DependencyProvider.socketClient.trackOnboardingShown()
    }

    /**
     * The listener is kept only in this instance's field and is not placed in the arguments or
     * saved state.
     */
    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    companion object {
        fun create(): ButlerOnboardingBottomSheet {
            return ButlerOnboardingBottomSheet()
        }
    }
}
