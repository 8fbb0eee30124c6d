package app.graphql.adapters

import app.graphql.CancelReasonQuery

object CancelReasonsAdapter2 : ha.b_2<CancelReasonQuery.OrderDispatcher2> {
  private val FIELD_NAMES = listOf("cancelReasons")
  /**
   * cancelReasons is required; a response without it throws at the !! below.
   */
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): CancelReasonQuery.OrderDispatcher2 {
    var cancelReasons: CancelReasonQuery.CancelReasons? = null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // The nested object is decoded by AlertDialogAdapter.
        0 -> cancelReasons = ha.d_2.d(AlertDialogAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CancelReasonQuery.OrderDispatcher2(
        cancelReasons = cancelReasons!!
    )
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: CancelReasonQuery.OrderDispatcher2) {
    writer.Y("cancelReasons")
    ha.d_2.d(AlertDialogAdapter, false, 1, null).b(writer, customScalarAdapters, value.cancelReasons)
  }
}
