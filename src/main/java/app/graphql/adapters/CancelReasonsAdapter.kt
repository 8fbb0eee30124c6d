/*
 * Reads and writes ChangeCourierReasonQuery.CancelReasonOrder, whose only field is a required list
 * of cancel reasons. Each list element is an object handled by ActionErrorAdapter through obj(),
 * and list() handles the surrounding JSON array.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.ChangeCourierReasonQuery
import java.io.IOException

object CancelReasonsAdapter: Adapter<ChangeCourierReasonQuery.CancelReasonOrder> {
    private val RESPONSE_NAMES = listOf("cancelReasons")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeCourierReasonQuery.CancelReasonOrder {
        var cancelReasons: List<ChangeCourierReasonQuery.CancelReason>? = null
        // The loop ends when selectName returns anything other than 0, so only "cancelReasons"
        // keys are consumed from this object.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            cancelReasons = ActionErrorAdapter.obj().list().fromJson(reader, customScalarAdapters)
        }
        // A missing "cancelReasons" key leaves the variable null, so !! throws
        // NullPointerException instead of returning an order without reasons.
        return ChangeCourierReasonQuery.CancelReasonOrder(cancelReasons!!)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeCourierReasonQuery.CancelReasonOrder,
    ) {
        writer.name("cancelReasons")
        ActionErrorAdapter.obj().list().toJson(writer, customScalarAdapters, value.cancelReasons)
    }
}
