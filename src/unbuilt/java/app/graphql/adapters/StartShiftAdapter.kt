package app.graphql.adapters

import app.graphql.DradeLinStartManuallyMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Converts DradeLin, which holds only the startShift result read by ErrorsDataAdapter2.
 */
object StartShiftAdapter : Adapter<DradeLinStartManuallyMutation.DradeLin> {
    private val RESPONSE_NAMES = listOf(
        "startShift",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStartManuallyMutation.DradeLin {
        var startShift: DradeLinStartManuallyMutation.StartShift? = null
        
        while (true) {
            // Index 0 is "startShift"; any other name ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startShift = 
                        Adapters.obj(ErrorsDataAdapter2, isOptional = false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // startShift is required, so an absent or null result fails here instead of producing an
        // empty wrapper.
        return DradeLinStartManuallyMutation.DradeLin(
        startShift = startShift!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStartManuallyMutation.DradeLin) {
        writer.name("startShift")
        Adapters.obj(ErrorsDataAdapter2, isOptional = false).toJson(writer, customScalarAdapters, value.startShift)
    }

}
