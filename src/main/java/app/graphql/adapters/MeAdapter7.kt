/*
 * Maps the data root of GetAssignmentPreferencesQuery, whose single field me is optional and is
 * handed to CourierAdapter3 wrapped as a nullable object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetAssignmentPreferencesQuery

object MeAdapter7 : Adapter<GetAssignmentPreferencesQuery.Data> {
  private val RESPONSE_NAMES = listOf("me")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssignmentPreferencesQuery.Data {
    var me: GetAssignmentPreferencesQuery.Me? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a null result without calling CourierAdapter3.
        0 -> me = CourierAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // me gets no !!, so a response with no me key still builds Data, with me set to null.
    return GetAssignmentPreferencesQuery.Data(
      me = me
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssignmentPreferencesQuery.Data) {
    writer.name("me")
    CourierAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.me)
  }
}
