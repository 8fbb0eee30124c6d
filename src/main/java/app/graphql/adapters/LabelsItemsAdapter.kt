/*
 * Converts a Stacked value whose two required nested objects, labels and items, are delegated to
 * OrderTextsAdapter and TotalCountAdapter. Each is wrapped in obj() so the nested adapter reads
 * and writes the inner object's fields while the wrapper handles entering and leaving that object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CourierStatusQuery.Stacked
import app.graphql.CourierStatusQuery.StackedLabels
import app.graphql.CourierStatusQuery.Items

public object LabelsItemsAdapter : Adapter<Stacked> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "labels",
    "items",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Stacked {
    var labels: StackedLabels? = null
    var items: Items? = null
    // Fields may arrive in either order; the loop ends when selectName stops matching, and a
    // missing labels or items then throws NullPointerException at the !! below.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> labels = OrderTextsAdapter.obj().fromJson(reader,
            customScalarAdapters)
        1 -> items = TotalCountAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Stacked(
      labels = labels!!,
      items = items!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Stacked,
  ) {
    writer.name("labels")
    OrderTextsAdapter.obj().toJson(writer, customScalarAdapters, value.labels)
    writer.name("items")
    TotalCountAdapter.obj().toJson(writer, customScalarAdapters, value.items)
  }
}
