/*
 * Converts CancelReasonQuery.Order, which holds only the list of cancel reasons, to and from JSON;
 * each list element goes through CancellationReasonDataAdapter via obj().list(), so the JSON value
 * must be an array of objects.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.CancelReasonQuery

object CancelReasonOrderAdapter : Adapter<CancelReasonQuery.Order> {
  private val RESPONSE_NAMES = listOf("cancelReasons")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelReasonQuery.Order {
    var cancelReasons: List<CancelReasonQuery.CancelReason>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          cancelReasons = CancellationReasonDataAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }
    // The list is required: a missing cancelReasons key throws at !!, while an empty array yields
    // an empty list and succeeds.
    return CancelReasonQuery.Order(
      cancelReasons = cancelReasons!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelReasonQuery.Order,
  ) {
    writer.name("cancelReasons")
    CancellationReasonDataAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.cancelReasons)
  }
}
