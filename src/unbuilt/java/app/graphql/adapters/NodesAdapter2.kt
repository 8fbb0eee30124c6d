package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.prilaria.GetUserDetailsQuery


/**
 * Holds a list of settings nodes, where both the list and each element may be null.
 */
object NodesAdapter2 : Adapter<GetUserDetailsQuery.Settings2> {
  private val FIELD_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserDetailsQuery.Settings2 {
    var nodes: List<GetUserDetailsQuery.Node?>? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The inner nullable() lets individual elements be null, and the outer one lets the whole list
        // be null.
        0 -> nodes = IdentifierValueAdapter.obj().nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // nodes is not asserted, so a response without it gives a null list.
    return GetUserDetailsQuery.Settings2(nodes)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserDetailsQuery.Settings2,
  ) {
    writer.name("nodes")
    IdentifierValueAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.nodes)
  }
}
