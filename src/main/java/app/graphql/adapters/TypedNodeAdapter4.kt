/*
 * Pairs a __typename string with a fragment model that ComplaintResponseAdapter decodes from the
 * same JSON object. toJson writes the typename and then lets ComplaintResponseAdapter add its
 * fields to that object under no name of their own, so both directions keep the order of typename
 * first and fragment second.
 */
package app.graphql.adapters

import app.graphql.NotificationStatusMutation
import app.graphql2.ComplaintResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads updateNotificationStatus: its __typename, then the same object again as the
 * UpdateNotificationStatusAPIModel fragment.
 */
object TypedNodeAdapter4 : Adapter<NotificationStatusMutation.UpdateNotificationStatus> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): NotificationStatusMutation.UpdateNotificationStatus {
    var __typename: String? = null
    // Only a __typename key keeps the loop going. A second __typename overwrites the first, and a
    // missing one leaves null, so the !! below throws.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // This returns to the start of the object so that the fragment adapter sees every field,
    // including those the loop passed over.
    reader.rewind()
    val model = ComplaintResponseAdapter.fromJson(reader, customScalarAdapters)
    return NotificationStatusMutation.UpdateNotificationStatus(
      __typename = __typename!!,
      updateNotificationStatusAPIModel = model,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationStatusMutation.UpdateNotificationStatus,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ComplaintResponseAdapter.toJson(writer, customScalarAdapters, value.updateNotificationStatusAPIModel)
  }
}
