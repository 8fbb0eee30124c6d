package app.graphql.adapters

import app.graphql.UpdateOrderReceivingModeMutation

/**
 * Response data for the mutation; its single field is required, so a response without it cannot be
 * built.
 */
object UpdateOrderReceivingModeAdapter : ha.b_2<UpdateOrderReceivingModeMutation.Data2> {
  private val FIELD_NAMES = listOf("updateOrderReceivingMode")
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): UpdateOrderReceivingModeMutation.Data2 {
    var updateOrderReceivingMode: UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode? = null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // Only the last occurrence is kept if the field repeats, because each read overwrites the
        // variable.
        0 -> updateOrderReceivingMode = ha.d_2.d(ClientMutationIdAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the response omitted the field or gave it as null.
    return UpdateOrderReceivingModeMutation.Data2(
        updateOrderReceivingMode = updateOrderReceivingMode!!
    )
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: UpdateOrderReceivingModeMutation.Data2) {
    writer.Y("updateOrderReceivingMode")
    ha.d_2.d(ClientMutationIdAdapter, false, 1, null).b(writer, customScalarAdapters, value.updateOrderReceivingMode)
  }
}
