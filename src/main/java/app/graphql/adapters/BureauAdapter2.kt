/*
 * Converts the data payload of the offer-sent logging mutation to and from JSON. The payload has
 * one nullable bureau object, which is delegated to CreateOfferSentEventAdapter wrapped by obj()
 * and nullable(). A JSON null therefore becomes a null bureau, and the nested fields are handled
 * by that adapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogOfferSentEventMutation

object BureauAdapter2 : Adapter<BureauLogOfferSentEventMutation.Data> {
  private val FIELD_NAMES: List<String> = listOf("bureau")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOfferSentEventMutation.Data {
    var bureau: BureauLogOfferSentEventMutation.Bureau? = null
    // Loops until selectName reports no further listed name, then builds the Data. A missing
    // bureau key leaves bureau null rather than failing.
    loop@while (true) {
      when (reader.selectName(BureauAdapter2.FIELD_NAMES)) {
        0 -> bureau = CreateOfferSentEventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return BureauLogOfferSentEventMutation.Data(
        bureau = bureau
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BureauLogOfferSentEventMutation.Data,
  ) {
    writer.name("bureau")
    CreateOfferSentEventAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bureau)
  }
}
