package app.graphql.adapters

import app.graphql.DradeLinPauseShiftMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Result of the pause-shift mutation, holding the required startBreak object.
 */
object StartBreakAdapter : Adapter<DradeLinPauseShiftMutation.DradeLin> {

    private val RESPONSE_NAMES = listOf(
        "startBreak"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinPauseShiftMutation.DradeLin {
        var startBreak: DradeLinPauseShiftMutation.StartBreak? = null

        // A name other than "startBreak" ends reading, leaving startBreak null if it never came.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startBreak = Adapters.obj(BreakInfoErrorsAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws NullPointerException when startBreak was missing from the response.
        return DradeLinPauseShiftMutation.DradeLin(
            startBreak = startBreak!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation.DradeLin) {
        writer.name("startBreak")
        // Written back as a nested object with the adapter used for reading.
        Adapters.obj(BreakInfoErrorsAdapter).toJson(writer, customScalarAdapters, value.startBreak)
    }

}
