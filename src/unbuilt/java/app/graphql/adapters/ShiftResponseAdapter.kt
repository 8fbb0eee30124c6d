package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinCancelShiftMutation

object ShiftResponseAdapter : Adapter<DradeLinCancelShiftMutation.CancelShift> {
    /**
     * Index 0 is shift and index 1 is errors. The order differs from other error-carrying
     * adapters, so do not copy branch numbers between them.
     */
    private val RESPONSE_NAMES = listOf("shift", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinCancelShiftMutation.CancelShift {
        var shift: DradeLinCancelShiftMutation.Shift? = null
        var errors: List<DradeLinCancelShiftMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // shift is nullable and is read with d_2.c(..., false). errors is a nullable list
                // of items read the same way.
                0 -> shift = IdStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> errors = MessageAdapter7.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so an empty object yields a CancelShift with both values
        // null.
        return DradeLinCancelShiftMutation.CancelShift(
          shift = shift,
          errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinCancelShiftMutation.CancelShift) {
        writer.name("shift")
        IdStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shift)
        writer.name("errors")
        MessageAdapter7.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
