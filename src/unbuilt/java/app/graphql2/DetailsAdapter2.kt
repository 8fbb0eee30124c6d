package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.StackedItems.Details
import app.graphql2.StackedItems.SubOrder
/**
 * Maps the single details key onto SubOrder; details may be absent or JSON null.
 */
public object DetailsAdapter2: Adapter<SubOrder> {
  private val RESPONSE_NAMES: List<String> = listOf("details")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubOrder {
    var details: Details? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The index 0 matches the position of details in RESPONSE_NAMES.
        0 -> details = DropoffLocationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! here, so a response without details still builds a SubOrder.
    return SubOrder(
      details = details
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubOrder,
  ) {
    writer.name("details")
    DropoffLocationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
  }
}
