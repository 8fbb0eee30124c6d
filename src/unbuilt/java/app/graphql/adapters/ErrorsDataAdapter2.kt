package app.graphql.adapters

import app.graphql.DradeLinStartManuallyMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for the startShift result of the start-manually mutation, carrying only an errors list.
 */
object ErrorsDataAdapter2 : Adapter3<DradeLinStartManuallyMutation.StartShift> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DradeLinStartManuallyMutation.StartShift {
    var errors: List<DradeLinStartManuallyMutation.Error?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself may be absent or null, but each element must be a non-null error object.
        0 -> errors = Adapters.list(Adapters.notNull(Adapters.obj(ErrorMessageDataAdapter, false)))
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Errors has no null check, so a response without the field yields a null list.
    return DradeLinStartManuallyMutation.StartShift(errors)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinStartManuallyMutation.StartShift,
  ) {
    writer.name("errors")
    Adapters.list(Adapters.notNull(Adapters.obj(ErrorMessageDataAdapter, false))).toJson(writer,
        customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES: List<String> = listOf("errors")
}
