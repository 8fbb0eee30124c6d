package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Maps a page object with a required totalCount and an optional nodes list.
 */
object NodeListAdapter : Adapter<StackedItems.Items> {
  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackedItems.Items {
    var totalCount: Int? = null
    // Both the list and each entry in it may be null, matching the two Adapters.b layers around
    // SubOrderAdapter3.
    var nodes: List<StackedItems.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> nodes = SubOrderAdapter3.obj().nullable().list().nullable().fromJson(
            reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing totalCount throws NullPointerException here; a missing nodes is allowed and stays
    // null.
    return StackedItems.Items(
      totalCount = totalCount!!,
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StackedItems.Items
  ) {
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("nodes")
    SubOrderAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.nodes)
  }
}
