package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * courier may be null; the nullable wrapper skips SettingsAdapter when the value is null.
 */
object CourierAdapter : b_2<NotificationStatusModel.Me> {
    private val RESPONSE_NAMES = listOf("courier")
    override fun a(reader: f_2, customScalarAdapters: q_2): NotificationStatusModel.Me {
        var _courier: NotificationStatusModel.Courier? = null
        while(true) {
            when (reader.`a3`(RESPONSE_NAMES)) {
                // Keep the same wrapped adapter here and in the writer, or round trips stop
                // matching.
                0 -> _courier = d_2.b(d_2.d(SettingsAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return NotificationStatusModel.Me(
            courier = _courier,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: NotificationStatusModel.Me) {
        writer.Y("courier")
        d_2.b(d_2.d(SettingsAdapter, false, 1, null)).b(writer, customScalarAdapters, value.courier)
    }
}
