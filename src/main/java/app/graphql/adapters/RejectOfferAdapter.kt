/*
 * Reads and writes RejectOfferMutation.Data, which holds one required rejectOffer object. The
 * fields of that object are read and written by ErrorsAdapter5, wrapped by obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.RejectOfferMutation

object RejectOfferAdapter : Adapter<RejectOfferMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("rejectOffer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectOfferMutation.Data {
    var rejectOffer: RejectOfferMutation.RejectOfferPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rejectOffer = ErrorsAdapter5.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // The !! throws when the response lacks rejectOffer, so Data never carries a null
          // payload.
          return RejectOfferMutation.Data(
              rejectOffer = rejectOffer!!
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RejectOfferMutation.Data,
  ) {
    // Writes only the rejectOffer pair; this object's own braces are left to the caller.
    writer.name("rejectOffer")
    ErrorsAdapter5.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.rejectOffer)
  }
}
