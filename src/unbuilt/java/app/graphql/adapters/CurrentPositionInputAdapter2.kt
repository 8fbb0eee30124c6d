package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.ShiftDaysQuery
import app.graphql.adapter.LocationInputAdapter2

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
            writer.name("currentPosition")
            LocationInputAdapter2.obj().present().toJson(writer, customScalarAdapters, value.currentPosition)
        }
    }
}
