package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * All three fields are required; the two durations go through the Int adapter d_2.b.
 */
object CurrentBreakSessionModelAdapter : b_2<CurrentBreakSessionModel> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "durationSeconds", "durationSecondsLeft")

    override fun a(reader: f_2, customScalarAdapters: q_2): CurrentBreakSessionModel {
        var id: String? = null
        var durationSeconds: Int? = null
        var durationSecondsLeft: Int? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> durationSeconds = d_2.b.a(reader, customScalarAdapters)
                2 -> durationSecondsLeft = d_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing id or duration throws, so a partial break session is never built.
        return CurrentBreakSessionModel(
                id = id!!,
                durationSeconds = durationSeconds!!,
                durationSecondsLeft = durationSecondsLeft!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CurrentBreakSessionModel) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.Y("durationSeconds")
        d_2.b.b(writer, customScalarAdapters, value.durationSeconds)

        writer.Y("durationSecondsLeft")
        d_2.b.b(writer, customScalarAdapters, value.durationSecondsLeft)
    }
}
