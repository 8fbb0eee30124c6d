package app.graphql.adapters

import app.graphql.UpdateUserOnResumeMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for the update-user-on-resume result: optional errors and a required user.
 */
object UserResultDataAdapter : Adapter3<UpdateUserOnResumeMutation.UpdateUserOnResumeResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserOnResumeMutation.UpdateUserOnResumeResult {
    var errors: List<UpdateUserOnResumeMutation.Error?>? = null
    var user: UpdateUserOnResumeMutation.User2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Elements of errors must be non-null; the list itself may be missing.
        0 -> errors = Adapters.list(Adapters.notNull(Adapters.obj(ResponseMessageDataAdapter, false)))
          .fromJson(reader, customScalarAdapters)
        1 -> user = Adapters.obj(UserDataAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only user is required; a response without it throws even if errors are present.
    return UpdateUserOnResumeMutation.UpdateUserOnResumeResult(
    errors = errors,
    user = user!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserOnResumeMutation.UpdateUserOnResumeResult,
  ) {
    writer.name("errors")
    Adapters.list(Adapters.notNull(Adapters.obj(ResponseMessageDataAdapter, false))).toJson(writer,
        customScalarAdapters, value.errors)
    writer.name("user")
    Adapters.obj(UserDataAdapter, false).toJson(writer, customScalarAdapters, value.user)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "errors",
    "user"
  )
}
