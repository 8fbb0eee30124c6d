/*
 * Converts the single "changeCourier" field of a mutation result between JSON and
 * ChangeCourierData, handing the nested object to ErrorListAdapter through obj(), which opens and
 * closes that inner object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ChangeCourierMutation

object ChangeCourierAdapter : Adapter<ChangeCourierMutation.ChangeCourierData> {
  private val RESPONSE_NAMES = listOf("changeCourier")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChangeCourierMutation.ChangeCourierData {
    // Stays null until the key is read, so a response without "changeCourier" makes the !! on
    // return throw instead of building ChangeCourierData.
    var changeCourier: ChangeCourierMutation.ChangeCourierPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> changeCourier = ErrorListAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChangeCourierMutation.ChangeCourierData(changeCourier!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangeCourierMutation.ChangeCourierData
  ): Unit {
    writer.name("changeCourier")
    ErrorListAdapter.obj().toJson(writer, customScalarAdapters, value.changeCourier)
  }
}
