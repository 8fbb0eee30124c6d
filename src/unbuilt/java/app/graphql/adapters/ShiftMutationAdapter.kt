package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinBookShiftMutation.BookShift
import app.graphql.DradeLinBookShiftMutation.Error
import app.graphql.DradeLinBookShiftMutation.Shift

/**
 * Maps a BookShift mutation payload. All three fields are nullable, so a payload holding only
 * errors, or only a shift, parses the same way.
 */
object ShiftMutationAdapter : Adapter<BookShift> {
  /**
   * These indices must match the when branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "shift",
    "clientMutationId",
    "errors"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookShift {
    var shift: Shift? = null
    var clientMutationId: String? = null
    var errors: List<Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shift =
            StatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null errors field and an empty list stay distinct here. The list adapter itself does
        // not accept null elements.
        2 -> errors =
            ErrorMessageAdapter7.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> return BookShift(
          shift = shift,
          clientMutationId = clientMutationId,
          errors = errors
        )
      }
    }
  }

  /**
   * Every key is written, even when its value is null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookShift
  ) {
    writer.name("shift")
    StatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shift)
    writer.name("clientMutationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    writer.name("errors")
    ErrorMessageAdapter7.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.errors)
  }
}
