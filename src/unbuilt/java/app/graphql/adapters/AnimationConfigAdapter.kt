package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery

/**
 * The two durations are ints and the other two fields are lists of strings; all four are required.
 */
object AnimationConfigAdapter : ha.b_2<BuyerOrderDetailQuery.AssignmentScreenData> {
  private val FIELD_NAMES = listOf("headerAnimationDuration", "messageAnimationDuration", "headers",
      "messages")
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): BuyerOrderDetailQuery.AssignmentScreenData {
    var headerAnimationDuration: Int? = null
    var messageAnimationDuration: Int? = null
    var headers: List<String>? = null
    var messages: List<String>? = null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // Both duration fields use the same int adapter, so they are handled identically apart
        // from the field name.
        0 -> headerAnimationDuration = ha.d_2.b.a(reader, customScalarAdapters)
        1 -> messageAnimationDuration = ha.d_2.b.a(reader, customScalarAdapters)
        // The list wrapping means every element must be a string; null entries are not accepted by
        // this adapter.
        2 -> headers = ha.d_2.a(ha.d_2.a).a(reader, customScalarAdapters)
        3 -> messages = ha.d_2.a(ha.d_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty headers or messages list is accepted, but a missing one throws.
    return BuyerOrderDetailQuery.AssignmentScreenData(
        headerAnimationDuration = headerAnimationDuration!!,
        messageAnimationDuration = messageAnimationDuration!!,
        headers = headers!!,
        messages = messages!!
    )
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: BuyerOrderDetailQuery.AssignmentScreenData) {
    writer.Y("headerAnimationDuration")
    ha.d_2.b.b(writer, customScalarAdapters, value.headerAnimationDuration)
    writer.Y("messageAnimationDuration")
    ha.d_2.b.b(writer, customScalarAdapters, value.messageAnimationDuration)
    writer.Y("headers")
    ha.d_2.a(ha.d_2.a).b(writer, customScalarAdapters, value.headers)
    writer.Y("messages")
    ha.d_2.a(ha.d_2.a).b(writer, customScalarAdapters, value.messages)
  }
}
