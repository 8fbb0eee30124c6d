package app.graphql.adapters

import app.graphql.DradeLinStopBreakMutation.CurrentInterestShift
import app.graphql.DradeLinStopBreakMutation.MessageData
import app.graphql.DradeLinStopBreakMutation.StopBreak
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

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
    var errors: List<MessageData>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested shift object is read by RemainingDurationAdapter, and it may be null.
        0 -> currentInterestShift =
            Adapters.nullable(Adapters.obj(RemainingDurationAdapter)).fromJson(reader, customScalarAdapters)
        // A null list and an empty list stay distinct. Elements are read with MessageDataAdapter2
        // and may not be null.
        1 -> errors =
            Adapters.nullable(Adapters.list(Adapters.obj(MessageDataAdapter2))).fromJson(reader,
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
    Adapters.nullable(Adapters.obj(RemainingDurationAdapter)).toJson(writer, customScalarAdapters,
        value.currentInterestShift)
    writer.name("errors")
    Adapters.nullable(Adapters.list(Adapters.obj(MessageDataAdapter2))).toJson(writer, customScalarAdapters,
        value.errors)
  }
}
