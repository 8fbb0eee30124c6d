/*
 * Converts the data root of NotificationStatusMutation, which holds one required
 * updateNotificationStatus object, and uses TypedNodeAdapter4 for that object in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.NotificationStatusMutation.Data
import app.graphql.NotificationStatusMutation.UpdateNotificationStatus

object UpdateNotificationStatusAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("updateNotificationStatus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var updateNotificationStatus: UpdateNotificationStatus? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // obj(true) makes the wrapper buffer the whole nested object before handing it to
      // TypedNodeAdapter4. If the key is absent, the local stays null and the !! below throws.
      updateNotificationStatus =
          TypedNodeAdapter4.obj(true).fromJson(reader, customScalarAdapters) as
          UpdateNotificationStatus
    }

    return Data(
      updateNotificationStatus = updateNotificationStatus!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("updateNotificationStatus")
    TypedNodeAdapter4.obj(true).toJson(writer, customScalarAdapters,
        value.updateNotificationStatus)
  }
}
