package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinStartManuallyMutation

/**
 * Adapter for the startShift result of the start-manually mutation, carrying only an errors list.
 */
object ErrorsDataAdapter2 : Adapter<DradeLinStartManuallyMutation.StartShift> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DradeLinStartManuallyMutation.StartShift {
    var errors: List<DradeLinStartManuallyMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself may be absent or null, but each element must be a non-null error object.
        0 -> errors = ErrorMessageAdapter4.obj().list().nullable()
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
    ErrorMessageAdapter4.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES: List<String> = listOf("errors")
}
