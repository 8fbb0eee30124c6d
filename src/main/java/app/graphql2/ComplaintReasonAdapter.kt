/*
 * Reads and writes the complaint-reason part of a SupportComplaintModel.OnSupportComplaint. The
 * nested object goes to NameIconTitleAdapter wrapped by obj(), which opens and closes that inner
 * JSON object.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object ComplaintReasonAdapter : Adapter<SupportComplaintModel.OnSupportComplaint> {
    private val FIELD_NAMES = listOf("complaintReason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel.OnSupportComplaint {
        var complaintReason: ComplaintReasonModel.ComplaintReason? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            complaintReason = NameIconTitleAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // complaintReason is required: if the field never appears, the !! throws
        // NullPointerException rather than building a model with a missing reason.
        return SupportComplaintModel.OnSupportComplaint(complaintReason!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintModel.OnSupportComplaint) {
        writer.name("complaintReason")
        NameIconTitleAdapter.obj().toJson(writer, customScalarAdapters, value.complaintReason)
    }
}
