/*
 * Shows the Compose feedback screen for one session inside a bottom-sheet dialog. newInstance puts
 * the session id in the arguments under "session_id". The lazy sessionId reads it back on first
 * composition and throws if it is missing, since its default is null.
 */
package com.prilaria.butler.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import feedback.ButlerFeedbackScreen

class ButlerFeedbackBottomSheet : BottomSheetDialogFragment() {

  private val sessionId: String by lazy(SessionIdLookup(this, "session_id", null))

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Resize mode shrinks the window for the soft keyboard instead of panning it.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    return ComposeView(requireContext()).apply {
      setContent {
        ButlerFeedbackScreen(
          sessionId = sessionId,
          onDismiss = { dismiss() },
        )
      }
    }
  }

  /**
   * Disables dragging once the view is attached, when its parent sheet container exists.
   */
  override fun onStart() {
    super.onStart()
    (view?.parent as View?)?.let { parent ->
      BottomSheetBehavior.from(parent).isDraggable = false
    }
  }

  companion object {
    fun newInstance(sessionId: String): ButlerFeedbackBottomSheet =
      ButlerFeedbackBottomSheet().apply {
        arguments = Bundle().apply {
          putString("session_id", sessionId)
        }
      }
  }
}
