package app.graphql.adapters

import app.graphql.input.CourierStatuses
import app.graphql.adapter.ZoneScalarAdapter
import com.prilaria.GetUserDetailsQuery.AbsherAuthentication
import com.prilaria.GetUserDetailsQuery.CourierStatus
import com.prilaria.GetUserDetailsQuery.NafathAuthentication
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Builds a CourierStatus from six fields, where acceptanceRate is the only one allowed to be
 * absent.
 */
object WalletSettingsAdapter : Adapter<CourierStatus> {
    private val FIELD_NAMES = listOf("minimumAmountToPay", "negativeBalanceLimit", "status", "acceptanceRate", "absherAuthentication", "nafathAuthentication")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourierStatus {
        var minimumAmountToPay: Double? = null
        var negativeBalanceLimit: Double? = null
        var status: CourierStatuses? = null
        var acceptanceRate: Double? = null
        var absherAuthentication: AbsherAuthentication? = null
        var nafathAuthentication: NafathAuthentication? = null

        // Field order in FIELD_NAMES fixes the indexes 0 to 5 used here; reordering the list
        // without the branches would put values into the wrong properties.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> minimumAmountToPay = Adapters.c.fromJson(reader, customScalarAdapters)
                1 -> negativeBalanceLimit = Adapters.c.fromJson(reader, customScalarAdapters)
                // status is decoded by ZoneScalarAdapter into a CourierStatuses value rather than
                // read as a plain string.
                2 -> status = ZoneScalarAdapter.fromJson(reader, customScalarAdapters)
                3 -> acceptanceRate = Adapters.j.fromJson(reader, customScalarAdapters)
                4 -> absherAuthentication = Adapters.c(UserFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                5 -> nafathAuthentication = Adapters.c(TypenameWrapperAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each asserted field throws a NullPointerException when its key did not appear, so a
        // response missing any of them cannot be turned into a CourierStatus.
        return CourierStatus(minimumAmountToPay = minimumAmountToPay!!, negativeBalanceLimit = negativeBalanceLimit!!, status = status!!, acceptanceRate = acceptanceRate, absherAuthentication = absherAuthentication!!, nafathAuthentication = nafathAuthentication!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierStatus,
    ) {
        writer.Y("minimumAmountToPay")
        Adapters.c.toJson(writer, customScalarAdapters, value.minimumAmountToPay)

        writer.Y("negativeBalanceLimit")
        Adapters.c.toJson(writer, customScalarAdapters, value.negativeBalanceLimit)

        writer.Y("status")
        ZoneScalarAdapter.toJson(writer, customScalarAdapters, value.status)

        // acceptanceRate goes through the same adapter as the nullable fields elsewhere, so a null
        // value is written as it is.
        writer.Y("acceptanceRate")
        Adapters.j.toJson(writer, customScalarAdapters, value.acceptanceRate)

        writer.Y("absherAuthentication")
        Adapters.c(UserFragmentAdapter, true).toJson(writer, customScalarAdapters, value.absherAuthentication)

        writer.Y("nafathAuthentication")
        Adapters.c(TypenameWrapperAdapter, true).toJson(writer, customScalarAdapters, value.nafathAuthentication)
    }

    const val VERSION = 8
}
