/*
 * Maps twelve optional boolean flags of CaltaVanDetailsQuery.OrderDialogFlags between JSON and the
 * model. fromJson keeps one nullable local per flag and assigns it when selectName returns that
 * flag's index in RESPONSE_NAMES. It builds the object once the loop ends. toJson writes all
 * twelve keys back in the same order. The reader and writer must already be positioned inside the
 * object, since neither method begins or ends it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object OfferActionsAdapter : Adapter<CaltaVanDetailsQuery.OrderDialogFlags> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.OrderDialogFlags {
    // Each local starts as null, so a flag absent from the response is passed on as null, which is
    // distinct from false.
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
    // The else branch is the loop's only exit.
    while (true) {
      // Indices run from 0 to 11 in RESPONSE_NAMES order. For example, "showCourierBlockedDialog"
      // is at position 6 and is stored by the branch for 6; any index without a branch ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter yields null for a JSON null, so true, false and null all survive
        // parsing as separate states.
        0 -> hideChangeOfferButton = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> replaceRejectCancelButton = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> showAcceptRejectDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> showAlreadyTakenDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> showBuyerInfoOnOfferDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> showCancelOrderDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> showCourierBlockedDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> showOrderCancelRequestDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> showRejectedOfferDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        9 -> showSupersededDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        10 -> showWaitingForOfferDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        11 -> showWaitingOfferAcceptDialog = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! in this constructor call, so a missing flag does not make it throw; callers
    // of the model must handle null.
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
   * Names are written in the same order as RESPONSE_NAMES, so a round trip through toJson and
   * fromJson hits each branch once.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.OrderDialogFlags
  ) {
    // Every key is emitted, including those whose value is null, so the output always contains all
    // twelve names.
    writer.name("hideChangeOfferButton")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideChangeOfferButton)
    writer.name("replaceRejectCancelButton")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.replaceRejectCancelButton)
    writer.name("showAcceptRejectDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showAcceptRejectDialog)
    writer.name("showAlreadyTakenDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showAlreadyTakenDialog)
    writer.name("showBuyerInfoOnOfferDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showBuyerInfoOnOfferDialog)
    writer.name("showCancelOrderDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showCancelOrderDialog)
    writer.name("showCourierBlockedDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showCourierBlockedDialog)
    writer.name("showOrderCancelRequestDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showOrderCancelRequestDialog)
    writer.name("showRejectedOfferDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showRejectedOfferDialog)
    writer.name("showSupersededDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showSupersededDialog)
    writer.name("showWaitingForOfferDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showWaitingForOfferDialog)
    writer.name("showWaitingOfferAcceptDialog")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showWaitingOfferAcceptDialog)
  }

  /**
   * Adding a flag means appending its name here and adding a when branch with the next index, a
   * constructor argument and a write in toJson. The branch numbers depend only on this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("hideChangeOfferButton",
      "replaceRejectCancelButton", "showAcceptRejectDialog", "showAlreadyTakenDialog",
      "showBuyerInfoOnOfferDialog", "showCancelOrderDialog", "showCourierBlockedDialog",
      "showOrderCancelRequestDialog", "showRejectedOfferDialog", "showSupersededDialog",
      "showWaitingForOfferDialog", "showWaitingOfferAcceptDialog")
}
