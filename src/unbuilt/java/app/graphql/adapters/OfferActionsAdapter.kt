package app.graphql.adapters

import g00.u_2
import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the order dialog flags. All twelve flags are optional booleans, so a flag
 * missing from the response stays null, which differs from false.
 */
object OfferActionsAdapter : b_2<CaltaVanDetailsQuery.OrderDialogFlags> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.OrderDialogFlags {
    var hideChangeOfferButton: Boolean? = null
    var replaceRejectCancelButton: Boolean? = null
    var showAcceptRejectDialog: Boolean? = null
    var showAlreadyTakenDialog: Boolean? = null
    var showBuyerInfoOnOfferDialog: Boolean? = null
    var showCancelOrderDialog: Boolean? = null
    var showCourierBlockedDialog: Boolean? = null
    var showOrderCancelRequestDialog: Boolean? = null
    var showRejectedOfferDialog: Boolean? = null
    var showSupersededDialog: Boolean? = null
    var showWaitingForOfferDialog: Boolean? = null
    var showWaitingOfferAcceptDialog: Boolean? = null
    while (true) {
      // Arms 0 to 11 match RESPONSE_NAMES by position. Inserting a name in the list without
      // shifting these arms would store each value under the wrong flag.
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> hideChangeOfferButton = d_2.l.a(reader, customScalarAdapters)
        1 -> replaceRejectCancelButton = d_2.l.a(reader, customScalarAdapters)
        2 -> showAcceptRejectDialog = d_2.l.a(reader, customScalarAdapters)
        3 -> showAlreadyTakenDialog = d_2.l.a(reader, customScalarAdapters)
        4 -> showBuyerInfoOnOfferDialog = d_2.l.a(reader, customScalarAdapters)
        5 -> showCancelOrderDialog = d_2.l.a(reader, customScalarAdapters)
        6 -> showCourierBlockedDialog = d_2.l.a(reader, customScalarAdapters)
        7 -> showOrderCancelRequestDialog = d_2.l.a(reader, customScalarAdapters)
        8 -> showRejectedOfferDialog = d_2.l.a(reader, customScalarAdapters)
        9 -> showSupersededDialog = d_2.l.a(reader, customScalarAdapters)
        10 -> showWaitingForOfferDialog = d_2.l.a(reader, customScalarAdapters)
        // Any index beyond the last arm ends the loop, so a flag added only to the list would stop
        // reading there.
        11 -> showWaitingOfferAcceptDialog = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CaltaVanDetailsQuery.OrderDialogFlags(
      hideChangeOfferButton = hideChangeOfferButton,
      replaceRejectCancelButton = replaceRejectCancelButton,
      showAcceptRejectDialog = showAcceptRejectDialog,
      showAlreadyTakenDialog = showAlreadyTakenDialog,
      showBuyerInfoOnOfferDialog = showBuyerInfoOnOfferDialog,
      showCancelOrderDialog = showCancelOrderDialog,
      showCourierBlockedDialog = showCourierBlockedDialog,
      showOrderCancelRequestDialog = showOrderCancelRequestDialog,
      showRejectedOfferDialog = showRejectedOfferDialog,
      showSupersededDialog = showSupersededDialog,
      showWaitingForOfferDialog = showWaitingForOfferDialog,
      showWaitingOfferAcceptDialog = showWaitingOfferAcceptDialog
    )
  }

  /**
   * Every flag is written, including null ones, in the same order that RESPONSE_NAMES lists them.
   */
  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.OrderDialogFlags
  ) {
    writer.Y("hideChangeOfferButton")
    d_2.l.b(writer, customScalarAdapters, value.hideChangeOfferButton)
    writer.Y("replaceRejectCancelButton")
    d_2.l.b(writer, customScalarAdapters, value.replaceRejectCancelButton)
    writer.Y("showAcceptRejectDialog")
    d_2.l.b(writer, customScalarAdapters, value.showAcceptRejectDialog)
    writer.Y("showAlreadyTakenDialog")
    d_2.l.b(writer, customScalarAdapters, value.showAlreadyTakenDialog)
    writer.Y("showBuyerInfoOnOfferDialog")
    d_2.l.b(writer, customScalarAdapters, value.showBuyerInfoOnOfferDialog)
    writer.Y("showCancelOrderDialog")
    d_2.l.b(writer, customScalarAdapters, value.showCancelOrderDialog)
    writer.Y("showCourierBlockedDialog")
    d_2.l.b(writer, customScalarAdapters, value.showCourierBlockedDialog)
    writer.Y("showOrderCancelRequestDialog")
    d_2.l.b(writer, customScalarAdapters, value.showOrderCancelRequestDialog)
    writer.Y("showRejectedOfferDialog")
    d_2.l.b(writer, customScalarAdapters, value.showRejectedOfferDialog)
    writer.Y("showSupersededDialog")
    d_2.l.b(writer, customScalarAdapters, value.showSupersededDialog)
    writer.Y("showWaitingForOfferDialog")
    d_2.l.b(writer, customScalarAdapters, value.showWaitingForOfferDialog)
    writer.Y("showWaitingOfferAcceptDialog")
    d_2.l.b(writer, customScalarAdapters, value.showWaitingOfferAcceptDialog)
  }

  /**
   * The order of this list fixes the indices used by the reader above. Reordering it means
   * renumbering the when arms.
   */
  private val RESPONSE_NAMES: List<String> = u_2.p("hideChangeOfferButton",
      "replaceRejectCancelButton", "showAcceptRejectDialog", "showAlreadyTakenDialog",
      "showBuyerInfoOnOfferDialog", "showCancelOrderDialog", "showCourierBlockedDialog",
      "showOrderCancelRequestDialog", "showRejectedOfferDialog", "showSupersededDialog",
      "showWaitingForOfferDialog", "showWaitingOfferAcceptDialog")
}
