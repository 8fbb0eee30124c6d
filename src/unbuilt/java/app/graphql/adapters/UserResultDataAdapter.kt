package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserOnResumeMutation

/**
 * Adapter for the update-user-on-resume result: optional errors and a required user.
 */
object UserResultDataAdapter : Adapter<UpdateUserOnResumeMutation.UpdateUserOnResume> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserOnResumeMutation.UpdateUserOnResume {
    var errors: List<UpdateUserOnResumeMutation.Error>? = null
    var user: UpdateUserOnResumeMutation.User? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Elements of errors must be non-null; the list itself may be missing.
        0 -> errors = ResponseMessageAdapter.obj().list().nullable()
          .fromJson(reader, customScalarAdapters)
        1 -> user = AppUpdateAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only user is required; a response without it throws even if errors are present.
    return UpdateUserOnResumeMutation.UpdateUserOnResume(
    errors = errors,
    user = user!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserOnResumeMutation.UpdateUserOnResume,
  ) {
    writer.name("errors")
    ResponseMessageAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.errors)
    writer.name("user")
    AppUpdateAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "errors",
    "user"
  )
}
