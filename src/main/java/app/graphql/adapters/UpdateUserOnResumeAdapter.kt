/*
 * Converts the data object of UpdateUserOnResumeMutation. Its one required field is delegated to
 * UserResultDataAdapter, wrapped with obj() so the nested JSON object is entered and left around
 * it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserOnResumeMutation
object UpdateUserOnResumeAdapter : Adapter<UpdateUserOnResumeMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "updateUserOnResume"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UpdateUserOnResumeMutation.Data {
    var updateUserOnResume: UpdateUserOnResumeMutation.UpdateUserOnResume? = null
    while (true) {
      // Only index 0 is handled. A repeated key overwrites the earlier value, and any other result
      // from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> updateUserOnResume = UserResultDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // updateUserOnResume!! throws NullPointerException if the field was absent or null.
    return UpdateUserOnResumeMutation.Data(
      updateUserOnResume = updateUserOnResume!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserOnResumeMutation.Data) {
    writer.name("updateUserOnResume")
    // Writing uses the same obj() wrapper, so reads and writes stay symmetric.
    UserResultDataAdapter.obj().toJson(writer, customScalarAdapters, value.updateUserOnResume)
  }
}
