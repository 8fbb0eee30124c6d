/*
 * Converts CurrentInterestShiftQuery.Preconditions, which holds two required nested objects,
 * startShift and cancelShift. Each nested object is handed to its own adapter through obj(true).
 * This adapter only routes the two field names, checks that both were present, and writes them
 * back in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CurrentInterestShiftQuery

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
                // obj(true) buffers the nested object before handing it to TypedObjectAdapter2, so
                // that adapter may read it more than once. The same flag is used for cancelShift
                // and again in toJson.
                0 -> startShift = TypedObjectAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                1 -> cancelShift = TypenameWrapperAdapter4.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required, so a response missing either one makes the matching !! throw
        // NullPointerException.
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
        writer.name("startShift")
        TypedObjectAdapter2.obj(true).toJson(writer, customScalarAdapters, value.startShift)
        writer.name("cancelShift")
        TypenameWrapperAdapter4.obj(true).toJson(writer, customScalarAdapters, value.cancelShift)
    }
}
