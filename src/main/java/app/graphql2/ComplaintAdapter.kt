/*
 * Reads and writes a polymorphic complaint object as SupportComplaintModel. fromJson first
 * collects the shared fields, then uses __typename to decide which fragment adapters read the same
 * object again from its start. toJson writes the shared fields and then lets each present fragment
 * adapter add its fields into the same JSON object. rewind() only works on a reader that can
 * replay the object, such as the buffered one obj(true) supplies, so callers must pass one.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
object ComplaintAdapter : Adapter<SupportComplaintModel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel {
        // Every field starts as null, so a key absent from the JSON stays null until the checks
        // below.
        var __typename: String? = null
        var _id: String? = null
        var _date: Any? = null
        var _canCloseConversation: Boolean? = null
        var _complaintType: SupportComplaintModel.ComplaintType? = null
        var _onSupportComplaint: SupportComplaintModel.OnSupportComplaint? = null
        var _onSupportOrderComplaint: SupportComplaintModel.OnSupportOrderComplaint? = null
        while (true) {
            // The case numbers are positions in FIELD_NAMES; reordering either side without the
            // other assigns values to the wrong variables.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _date = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> _canCloseConversation = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before handing it on, which lets a nested
                // adapter rewind over it.
                4 -> _complaintType = ComplaintTypeNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a typename no fragment can be chosen, so a missing __typename fails here with an
        // IllegalStateException.
        check(__typename != null) {
            "__typename was not found"
        }
        // Re-read the object for each fragment whose type condition matches the typename
        if (possibleTypes("SupportComplaint").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // The first pass consumed the object, so the reader returns to its start before the
            // fragment adapter scans it for its own fields.
            reader.rewind()
            _onSupportComplaint = ComplaintReasonAdapter.fromJson(reader, customScalarAdapters)
        }
        // The two conditions are tested independently; with __typename "SupportOrderComplaint",
        // only this branch runs and onSupportComplaint stays null.
        if (possibleTypes("SupportOrderComplaint").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onSupportOrderComplaint = OrderComplaintAdapter.fromJson(reader, customScalarAdapters)
        }
        // The required shared fields use !!, so a missing id, date, canCloseConversation or
        // complaintType throws a NullPointerException; the fragment fields may stay null.
        return SupportComplaintModel(
            __typename = __typename,
            id = _id!!,
            date = _date!!,
            canCloseConversation = _canCloseConversation!!,
            complaintType = _complaintType!!,
            onSupportComplaint = _onSupportComplaint,
            onSupportOrderComplaint = _onSupportOrderComplaint
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SupportComplaintModel
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("date")
        AnyAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("canCloseConversation")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canCloseConversation)
        writer.name("complaintType")
        ComplaintTypeNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.complaintType)
        // Fragment adapters get no writer.name call, so their fields land inline beside the shared
        // ones and not under a nested key.
        if (value.onSupportComplaint != null) {
            ComplaintReasonAdapter.toJson(writer, customScalarAdapters, value.onSupportComplaint)
        }
        if (value.onSupportOrderComplaint != null) {
            OrderComplaintAdapter.toJson(writer, customScalarAdapters, value.onSupportOrderComplaint)
        }
    }

    private val FIELD_NAMES = listOf(
        "__typename",
        "id",
        "date",
        "canCloseConversation",
        "complaintType"
    )
}
