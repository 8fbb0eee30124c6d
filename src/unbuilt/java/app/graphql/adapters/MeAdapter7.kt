package app.graphql.adapters

import app.graphql.GetAssignmentPreferencesQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the "me" root field, which may be null; a response without it gives Data2 with me set to
 * null.
 */
object MeAdapter7 : Adapter<GetAssignmentPreferencesQuery.Data2> {
  private val RESPONSE_NAMES = listOf("me")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssignmentPreferencesQuery.Data2 {
    var me: GetAssignmentPreferencesQuery.Me? = null
    while(true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // The nullable wrapper lets an explicit JSON null pass through without invoking
        // CourierAdapter3.
        0 -> me = Adapters.b(Adapters.c(CourierAdapter3, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetAssignmentPreferencesQuery.Data2(
      me = me
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssignmentPreferencesQuery.Data2) {
    writer.Y("me")
    Adapters.b(Adapters.c(CourierAdapter3, false)).toJson(writer, customScalarAdapters, value.me)
  }
}
