package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object TimeSlotAdapter : b_2<ViewCourierAssignmentMutation.DeliveryTime> {
    /**
     * Indexes 0..2 map to label, time and visible, matching the branches below.
     */
    private val RESPONSE_NAMES = listOf("label", "time", "visible")

    override fun a(reader: f_2, customScalarAdapters: q_2): ViewCourierAssignmentMutation.DeliveryTime {
        var label: String? = null
        var time: String? = null
        var visible: Boolean? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> label = d_2.a.a(reader, customScalarAdapters)
                1 -> time = d_2.a.a(reader, customScalarAdapters)
                // visible goes through d_2.f and the two strings go through d_2.a.
                2 -> visible = d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. If any one is absent, construction throws a
        // NullPointerException.
        return ViewCourierAssignmentMutation.DeliveryTime(
          label = label!!,
          time = time!!,
          visible = visible!!
        )
    }

    /**
     * Fields are written in RESPONSE_NAMES order.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: ViewCourierAssignmentMutation.DeliveryTime) {
        writer.Y("label")
        d_2.a.b(writer, customScalarAdapters, value.label)
        writer.Y("time")
        d_2.a.b(writer, customScalarAdapters, value.time)
        writer.Y("visible")
        d_2.f.b(writer, customScalarAdapters, value.visible)
    }
}
