/*
 * Converts the CourierStatus of GetUserDetailsQuery between JSON and its model. Scalars go through
 * the standard double adapters and ZoneScalarAdapter, which reads status into the CourierStatuses
 * type. The two authentication objects go to UserFragmentAdapter and TypenameWrapperAdapter
 * wrapped with obj(true), which buffers each object before the inner adapter reads it. Every field
 * except acceptanceRate is required on read.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.input.CourierStatuses
import app.graphql.adapter.ZoneScalarAdapter
import com.prilaria.GetUserDetailsQuery.AbsherAuthentication
import com.prilaria.GetUserDetailsQuery.CourierStatus
import com.prilaria.GetUserDetailsQuery.NafathAuthentication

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

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The two limits use DoubleAdapter rather than the nullable one, so they must be
                // numbers; acceptanceRate below is the only field that accepts null.
                0 -> minimumAmountToPay = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> negativeBalanceLimit = DoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> status = ZoneScalarAdapter.fromJson(reader, customScalarAdapters)
                3 -> acceptanceRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) without nullable() means this object must be present and non-null.
                4 -> absherAuthentication = UserFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                5 -> nafathAuthentication = TypenameWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Five fields are forced with !!. A response with every key except nafathAuthentication
        // throws here, while one missing only acceptanceRate yields a CourierStatus with
        // acceptanceRate = null.
        return CourierStatus(minimumAmountToPay = minimumAmountToPay!!, negativeBalanceLimit = negativeBalanceLimit!!, status = status!!, acceptanceRate = acceptanceRate, absherAuthentication = absherAuthentication!!, nafathAuthentication = nafathAuthentication!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierStatus,
    ) {
        writer.name("minimumAmountToPay")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.minimumAmountToPay)

        writer.name("negativeBalanceLimit")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.negativeBalanceLimit)

        writer.name("status")
        // status is written back through the same ZoneScalarAdapter used for reading, so both
        // directions share one encoding.
        ZoneScalarAdapter.toJson(writer, customScalarAdapters, value.status)

        writer.name("acceptanceRate")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.acceptanceRate)

        writer.name("absherAuthentication")
        // Each authentication object is wrapped by obj(true), which opens and closes its own JSON
        // object around the inner adapter's fields.
        UserFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.absherAuthentication)

        writer.name("nafathAuthentication")
        TypenameWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.nafathAuthentication)
    }

    const val VERSION = 8
}
