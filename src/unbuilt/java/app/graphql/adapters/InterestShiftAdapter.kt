package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinStopBreakMutation.CurrentInterestShift
import app.graphql.DradeLinStopBreakMutation.Error
import app.graphql.DradeLinStopBreakMutation.StopBreak

/**
 * Maps a StopBreak payload. Both currentInterestShift and errors are nullable.
 */
object InterestShiftAdapter : Adapter<StopBreak> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "currentInterestShift",
    "errors"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopBreak {
    var currentInterestShift: CurrentInterestShift? = null
    var errors: List<Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested shift object is read by RemainingDurationAdapter, and it may be null.
        0 -> currentInterestShift =
            RemainingDurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // A null list and an empty list stay distinct. Elements are read with MessageDataAdapter2
        // and may not be null.
        1 -> errors =
            MessageDataAdapter2.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> return StopBreak(
          currentInterestShift = currentInterestShift,
          errors = errors
        )
      }
    }
  }

  /**
   * Both keys are always written, as JSON null when the value is null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StopBreak
  ) {
    writer.name("currentInterestShift")
    RemainingDurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.currentInterestShift)
    writer.name("errors")
    MessageDataAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.errors)
  }
}
