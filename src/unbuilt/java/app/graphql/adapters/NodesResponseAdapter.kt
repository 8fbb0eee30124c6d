package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookableShiftsQuery

object NodesResponseAdapter : Adapter<DradeLinGetBookableShiftsQuery.BookableShifts> {

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): DradeLinGetBookableShiftsQuery.BookableShifts {
    // Both the list and each entry in it may be null, so callers must handle null nodes as well as
    // a missing list.
    var nodes: List<DradeLinGetBookableShiftsQuery.Node>? = null
    while (true) {
      when (reader.selectName(NodesResponseAdapter.fieldNames)) {
        // The adapter chain has the same nesting as the type: nullable items inside a nullable
        // list.
        0 -> nodes = OrderScheduleAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DradeLinGetBookableShiftsQuery.BookableShifts(
        nodes = nodes
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DradeLinGetBookableShiftsQuery.BookableShifts
  ) {
    writer.name("nodes")
    OrderScheduleAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }

  private val fieldNames = listOf(
      "nodes",
  )

}
