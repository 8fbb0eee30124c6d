/*
 * Maps the dispatcher order settings object to DispatcherOrderDetailsQuery.OrderDispatcher and
 * back over fifteen keys: one Boolean, three Int values and eleven strings. fromJson collects each
 * key into a nullable local and builds the result only when all of them are set. toJson writes
 * them back in the order RESPONSE_NAMES gives. Both directions assume the caller has opened the
 * enclosing object and will close it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object RejectSettingsAdapter2 : Adapter<DispatcherOrderDetailsQuery.OrderDispatcher> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.OrderDispatcher {
        // Each local starts as null, so after the loop a null means the key never appeared in the
        // object.
        var canReject: Boolean? = null
        var rejectBetween: String? = null
        var rejectCancel: String? = null
        var rejectDetails: String? = null
        var rejectLimit: String? = null
        var rejectLimitBottom: String? = null
        var rejectLimitWarning: String? = null
        var rejectTimerLabel: String? = null
        var rejectTitle: String? = null
        var rejectTitleFull: String? = null
        var secondsToAcceptOrder: Int? = null
        var rejectedOrdersCount: Int? = null
        var rejectedOrdersLimit: Int? = null
        var acceptTimerTitle: String? = null
        var acceptTimerMessage: String? = null
        loop@ while (true) {
            // selectName gives the key's position in RESPONSE_NAMES (for example,
            // "secondsToAcceptOrder" yields 10) and skips keys not in the list. At the end of the
            // object it returns -1, which falls to else and ends the loop.
            when (reader.selectName(RejectSettingsAdapter2.RESPONSE_NAMES)) {
                0 -> canReject = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> rejectBetween = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> rejectCancel = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> rejectDetails = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> rejectLimit = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> rejectLimitBottom = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> rejectLimitWarning = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> rejectTimerLabel = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> rejectTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> rejectTitleFull = StringAdapter.fromJson(reader, customScalarAdapters)
                // These three values use IntAdapter and arrive as Int, unlike the label fields,
                // which are strings.
                10 -> secondsToAcceptOrder = IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> rejectedOrdersCount = IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> rejectedOrdersLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> acceptTimerTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                14 -> acceptTimerMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All fifteen fields are required. The first missing key met in argument order throws
        // NullPointerException, so a partial response produces no object at all.
        return DispatcherOrderDetailsQuery.OrderDispatcher(canReject!!, rejectBetween!!, rejectCancel!!, rejectDetails!!, rejectLimit!!, rejectLimitBottom!!, rejectLimitWarning!!, rejectTimerLabel!!, rejectTitle!!, rejectTitleFull!!, secondsToAcceptOrder!!, rejectedOrdersCount!!, rejectedOrdersLimit!!, acceptTimerTitle!!, acceptTimerMessage!!)
    }

    /**
     * Output order follows the field order here, not the order the keys arrived in. Every field is
     * always written, since none is nullable.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DispatcherOrderDetailsQuery.OrderDispatcher) {
        writer.name("canReject")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canReject)
        writer.name("rejectBetween")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectBetween)
        writer.name("rejectCancel")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectCancel)
        writer.name("rejectDetails")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectDetails)
        writer.name("rejectLimit")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimit)
        writer.name("rejectLimitBottom")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitBottom)
        writer.name("rejectLimitWarning")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitWarning)
        writer.name("rejectTimerLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectTimerLabel)
        writer.name("rejectTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectTitle)
        writer.name("rejectTitleFull")
        StringAdapter.toJson(writer, customScalarAdapters, value.rejectTitleFull)
        writer.name("secondsToAcceptOrder")
        IntAdapter.toJson(writer, customScalarAdapters, value.secondsToAcceptOrder)
        writer.name("rejectedOrdersCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersCount)
        writer.name("rejectedOrdersLimit")
        IntAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersLimit)
        writer.name("acceptTimerTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerTitle)
        writer.name("acceptTimerMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerMessage)
    }

    /**
     * These fifteen names map to branches 0 to 14, and each name's position must match its branch
     * in fromJson.
     */
    private val RESPONSE_NAMES = listOf<String>("canReject", "rejectBetween", "rejectCancel", "rejectDetails", "rejectLimit", "rejectLimitBottom", "rejectLimitWarning", "rejectTimerLabel", "rejectTitle", "rejectTitleFull", "secondsToAcceptOrder", "rejectedOrdersCount", "rejectedOrdersLimit", "acceptTimerTitle", "acceptTimerMessage")
}
