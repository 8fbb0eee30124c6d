package app.graphql.adapters

import app.graphql.UpdateUserOnResumeMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * This wraps the one updateUserOnResume result. The inner object is read by UserResultDataAdapter.
 */
object UpdateUserOnResumeAdapter : Adapter3<UpdateUserOnResumeMutation.Data2> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "updateUserOnResume"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UpdateUserOnResumeMutation.Data2 {
    var updateUserOnResume: UpdateUserOnResumeMutation.UpdateUserOnResume? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The objectAdapter wrapper reads the nested JSON object and gives it to
        // UserResultDataAdapter.
        0 -> updateUserOnResume = Adapters.objectAdapter(UserResultDataAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing updateUserOnResume makes this throw, so a Data2 always carries a result.
    return UpdateUserOnResumeMutation.Data2(
      updateUserOnResume = updateUserOnResume!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserOnResumeMutation.Data2) {
    writer.name("updateUserOnResume")
    Adapters.objectAdapter(UserResultDataAdapter).toJson(writer, customScalarAdapters, value.updateUserOnResume)
  }
}
