package app.graphql.adapters

import app.graphql.UpdateUserOnResumeMutation.User2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object AppUpdateAdapter : Adapter<User2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "appUpdateRequired",
    "trackUser"
  )

  /**
   * Both flags are required; any other key ends the loop because selectName returns -1 for it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
    var appUpdateRequired: Boolean? = null
    var trackUser: Boolean? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> appUpdateRequired = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> trackUser = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response lacking appUpdateRequired or trackUser throws here instead of defaulting to
    // false.
    return User2(
      appUpdateRequired = appUpdateRequired!!,
      trackUser = trackUser!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: User2
  ) {
    writer.name("appUpdateRequired")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.appUpdateRequired)
    writer.name("trackUser")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.trackUser)
  }
}
