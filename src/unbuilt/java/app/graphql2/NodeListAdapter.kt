package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps a page object with a required totalCount and an optional nodes list.
 */
object NodeListAdapter : Adapter<SubOrderPage.Items> {
  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderPage.Items {
    var totalCount: Int? = null
    // Both the list and each entry in it may be null, matching the two Adapters.b layers around
    // SubOrderAdapter3.
    var nodes: List<SubOrderPage.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = Adapters.b.fromJson(reader, customScalarAdapters)
        1 -> nodes = Adapters.b(Adapters.a(Adapters.b(Adapters.d(SubOrderAdapter3)))).fromJson(
            reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing totalCount throws NullPointerException here; a missing nodes is allowed and stays
    // null.
    return SubOrderPage.Items(
      totalCount = totalCount!!,
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubOrderPage.Items
  ) {
    writer.Y("totalCount")
    Adapters.b.toJson(writer, customScalarAdapters, value.totalCount)
    writer.Y("nodes")
    Adapters.b(Adapters.a(Adapters.b(Adapters.d(SubOrderAdapter3)))).toJson(writer, customScalarAdapters,
        value.nodes)
  }
}
