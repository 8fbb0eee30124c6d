package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation

object CartItemAdapter5 : ha.b_2<ViewCourierAssignmentMutation.OrderItems> {
  private val FIELD_NAMES = listOf("quantity", "comment", "items")
  /**
   * All three fields are optional, so a response that has none of them still builds an object with
   * every field null.
   */
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): ViewCourierAssignmentMutation.OrderItems {
    var quantity: Int? = null
    var comment: String? = null
    var items: List<ViewCourierAssignmentMutation.OrderItem1>? = null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        0 -> quantity = ha.d_2.k.a(reader, customScalarAdapters)
        1 -> comment = ha.d_2.i.a(reader, customScalarAdapters)
        // items may be null as a whole, but once present it is a list of non-null objects.
        2 -> items = ha.d_2.b(ha.d_2.a(ha.d_2.d(CartItemAdapter3, false, 1, null))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ViewCourierAssignmentMutation.OrderItems(
        quantity = quantity,
        comment = comment,
        items = items
    )
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: ViewCourierAssignmentMutation.OrderItems) {
    writer.Y("quantity")
    ha.d_2.k.b(writer, customScalarAdapters, value.quantity)
    writer.Y("comment")
    ha.d_2.i.b(writer, customScalarAdapters, value.comment)
    writer.Y("items")
    // The list wrapping must match the one used in reading, or written data would not read back
    // the same way.
    ha.d_2.b(ha.d_2.a(ha.d_2.d(CartItemAdapter3, false, 1, null))).b(writer, customScalarAdapters, value.items)
  }
}
