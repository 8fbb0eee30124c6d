/*
 * Serializes the two optional variables of the notification-status mutation. fromJson always
 * throws, because the type is only written and never read.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.NotificationStatusMutation

object NotificationTokensInputAdapter : Adapter<NotificationStatusMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationStatusMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationStatusMutation) {
    // Each field is written only when it is Optional.Present, so an Absent value leaves its name
    // out entirely. For example, notification = Present(true) with deviceToken Absent writes just
    // "notification": true.
    if (value.notification is Optional.Present) {
      writer.name("notification")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.notification)
    }
    if (value.deviceToken is Optional.Present) {
      // present() unwraps the Optional, so Present(null) is written as an explicit JSON null,
      // unlike Absent.
      writer.name("deviceToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceToken)
    }
  }
}
