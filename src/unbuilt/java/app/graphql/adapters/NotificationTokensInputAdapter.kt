package app.graphql.adapters

import app.graphql.NotificationStatusMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * Writes the variables of NotificationStatusMutation. It is input only, so reading one back always
 * throws.
 */
object NotificationTokensInputAdapter : Adapter<NotificationStatusMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationStatusMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationStatusMutation) {
    // Absent optionals are left out of the output entirely. A present null is still written as
    // JSON null.
    if (value.notification is Optional.Present) {
      writer.Y("notification")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.notification)
    }
    if (value.deviceToken is Optional.Present) {
      writer.Y("deviceToken")
      Adapters.e(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.deviceToken)
    }
  }
}
