package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes a support complaint holding a required complaint reason.
 */
object ComplaintReasonAdapter : b_2<SupportComplaintModel.OnSupportComplaint> {
    private val FIELD_NAMES = listOf("complaintReason")

    override fun a(reader: f_2, customScalarAdapters: q_2): SupportComplaintModel.OnSupportComplaint {
        var complaintReason: SupportComplaintModel.ComplaintReason? = null
        while (reader.a3(FIELD_NAMES) == 0) {
            // The reason is a non-null object; the last occurrence wins if the field repeats.
            complaintReason = d_2.d(NameIconTitleAdapter, false, 1, null).a(reader, customScalarAdapters)
        }
        // A missing complaintReason throws a NullPointerException here.
        return SupportComplaintModel.OnSupportComplaint(complaintReason!!)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SupportComplaintModel.OnSupportComplaint) {
        writer.Y("complaintReason")
        d_2.d(NameIconTitleAdapter, false, 1, null).b(writer, customScalarAdapters, value.complaintReason)
    }
}
