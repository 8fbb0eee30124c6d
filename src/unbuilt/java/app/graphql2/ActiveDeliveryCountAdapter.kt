package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Reads a courier whose only selected field is a required integer.
 */
object ActiveDeliveryCountAdapter : Adapter<app.graphql2.AcceptBundledAssignmentsAPIModel.Courier> {
  private val RESPONSE_NAMES: List<String> = listOf("activeDeliveryCount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.graphql2.AcceptBundledAssignmentsAPIModel.Courier {
    var activeDeliveryCount: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // IntAdapter fails on a JSON null or on a value that is not an integer.
        0 -> activeDeliveryCount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing activeDeliveryCount throws a NullPointerException; zero is accepted.
    return app.graphql2.AcceptBundledAssignmentsAPIModel.Courier(
        activeDeliveryCount = activeDeliveryCount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.graphql2.AcceptBundledAssignmentsAPIModel.Courier
  ) {
    writer.name("activeDeliveryCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.activeDeliveryCount)
  }
}
