package app.graphql.adapters

import app.graphql.CurrentInterestShiftQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * startShift and cancelShift are both required. Each is read through Adapters.c with the flag
 * true, and the same wrappers are used in toJson.
 */
object ShiftActionsAdapter: Adapter<CurrentInterestShiftQuery.Preconditions> {
    private val RESPONSE_NAMES = listOf("startShift", "cancelShift")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentInterestShiftQuery.Preconditions {
        var startShift: CurrentInterestShiftQuery.StartShift? = null
        var cancelShift: CurrentInterestShiftQuery.CancelShift? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // startShift and cancelShift use different adapters, TypedObjectAdapter2 and
                // TypenameWrapperAdapter4. Swapping them would parse each field as the wrong type.
                0 -> startShift = Adapters.c(TypedObjectAdapter2, true).fromJson(reader, customScalarAdapters)
                1 -> cancelShift = Adapters.c(TypenameWrapperAdapter4, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CurrentInterestShiftQuery.Preconditions(
            startShift = startShift!!,
            cancelShift = cancelShift!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentInterestShiftQuery.Preconditions
    ) {
        writer.Y("startShift")
        Adapters.c(TypedObjectAdapter2, true).toJson(writer, customScalarAdapters, value.startShift)
        writer.Y("cancelShift")
        Adapters.c(TypenameWrapperAdapter4, true).toJson(writer, customScalarAdapters, value.cancelShift)
    }
}
