package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ShiftDaysQuery

object NodesPageAdapter : Adapter<ShiftDaysQuery.ShiftDays> {

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): ShiftDaysQuery.ShiftDays {
    // The list as a whole may be null or missing; its entries may not.
    var nodes: List<ShiftDaysQuery.Node>? = null
    while (true) {
      when (reader.selectName(NodesPageAdapter.fieldNames)) {
        0 -> nodes = DateTimeStatusAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ShiftDaysQuery.ShiftDays(
        nodes = nodes
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShiftDaysQuery.ShiftDays
  ) {
    writer.name("nodes")
    // Writes with the same adapter chain used for reading.
    DateTimeStatusAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }

  private val fieldNames = listOf(
      "nodes",
  )

}
