package app.graphql.adapters

import app.graphql.ShiftDaysQuery
import app.graphql.adapter.LocationInputAdapter2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * Writes the ShiftDaysQuery variables; decoding is rejected because the value is only ever sent.
 */
object CurrentPositionInputAdapter2 : Adapter<ShiftDaysQuery> {
    /**
     * Decode [ShiftDaysQuery] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShiftDaysQuery {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Encode [ShiftDaysQuery] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShiftDaysQuery
    ) {
        // An absent Optional writes no key at all, which differs from sending currentPosition as
        // null.
        if (value.currentPosition is Optional.Present) {
            writer.Y("currentPosition")
            Adapters.e(Adapters.b(Adapters.c(LocationInputAdapter2, false))).toJson(writer, customScalarAdapters, value.currentPosition)
        }
    }
}
