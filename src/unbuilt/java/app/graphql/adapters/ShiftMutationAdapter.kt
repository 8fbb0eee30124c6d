package app.graphql.adapters

import app.graphql.DradeLinBookShiftMutation.BookShift
import app.graphql.DradeLinBookShiftMutation.ErrorMessage
import app.graphql.DradeLinBookShiftMutation.DradeLinBookShiftShift
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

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
    var shift: DradeLinBookShiftShift? = null
    var clientMutationId: String? = null
    var errors: List<ErrorMessage>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shift =
            Adapters.nullable(Adapters.obj(StatusAdapter)).fromJson(reader, customScalarAdapters)
        1 -> clientMutationId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null errors field and an empty list stay distinct here. The list adapter itself does
        // not accept null elements.
        2 -> errors =
            Adapters.nullable(Adapters.list(Adapters.obj(ErrorMessageAdapter7))).fromJson(reader,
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
    Adapters.nullable(Adapters.obj(StatusAdapter)).toJson(writer, customScalarAdapters, value.shift)
    writer.name("clientMutationId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    writer.name("errors")
    Adapters.nullable(Adapters.list(Adapters.obj(ErrorMessageAdapter7))).toJson(writer, customScalarAdapters,
        value.errors)
  }
}
