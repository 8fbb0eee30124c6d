/*
 * Converts the two boolean fields of the user object returned by UpdateUserOnResumeMutation
 * between JSON and the User model. fromJson collects the fields by name in any order and requires
 * both of them. toJson writes them back in a fixed order and does not open or close the enclosing
 * object itself.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateUserOnResumeMutation.User

object AppUpdateAdapter : Adapter<User> {
  /**
   * The position of each name in this list is the number selectName returns, so the list must stay
   * in step with the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "appUpdateRequired",
    "trackUser"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
    var appUpdateRequired: Boolean? = null
    var trackUser: Boolean? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> appUpdateRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> trackUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return User(
      appUpdateRequired = appUpdateRequired!!,
      trackUser = trackUser!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: User
  ) {
    writer.name("appUpdateRequired")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.appUpdateRequired)
    writer.name("trackUser")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.trackUser)
  }
}
