package com.prilaria.order.courier

import com.prilaria.chat.ChatPanel
import com.prilaria.chat.HighlightTooltip

/** Dismisses the quick action tip shown for [tipMessage] once an action is picked. */
class ChatActionListener(private val fragment: CaltaVanDetailsFragment, private val tipMessage: String) : HighlightTooltip.OnActionListener {
  /**
   * Any chosen action closes the tip; the action value itself is ignored.
   */
  override fun onAction(action: String) {
    fragment.getQuickActionTip(tipMessage).dismiss()
  }
}

/** Remembers the current order among the pin code orders (unless [skipSave]) and closes the panel. */
class PinCodeCloseListener(
  private val skipSave: Boolean,
  private val fragment: CaltaVanDetailsFragment,
  private val panel: ChatPanel
) : ChatPanel.ClosedListener {
  /**
   * The saved value is a comma-joined list; with no current order an empty id is still appended,
   * e.g. "12," after "12".
   */
  override fun onClosed() {
    if (!skipSave) {
      fragment.objUtils.prefs.saveString(
        "find_pin_code_order_ids",
        fragment.getFindPinCodeOrderIds() + "," + (fragment.currentOrderDetail?.order?.orderId ?: "")
      )
    }
    panel.close()
    // Cleared so the fragment no longer holds a closed dialog.
    fragment.findPinCodeDialog = null
  }
}
