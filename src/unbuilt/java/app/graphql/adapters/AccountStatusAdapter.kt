package app.graphql.adapters

import app.graphql.CourierStatusQuery.AbsherAuthentication
import app.graphql.CourierStatusQuery.CourierStatus
import app.graphql.CourierStatusQuery.DisconnectedScreen
import app.graphql.CourierStatusQuery.FaceRecognition
import app.graphql.CourierStatusQuery.NafathAuthentication
import app.graphql.CourierStatusQuery.OrderEntry
import app.graphql.CourierStatusQuery.StatusScreen
import app.graphql.adapter.ZoneScalarAdapter
import app.graphql.input.CourierStatuses
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the courier status object to and from JSON. The keys written by toJson match FIELD_NAMES
 * one for one, so a written object reads back the same.
 */
object AccountStatusAdapter : Adapter<CourierStatus> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CourierStatus {
        var status: CourierStatuses? = null
        var courierAssignments: List<OrderEntry>? = null
        var disconnectedScreen: DisconnectedScreen? = null
        var citcErrorMessages: List<String>? = null
        var minimumAmountToPay: Double? = null
        var negativeBalanceLimit: Double? = null
        var absherAuthentication: AbsherAuthentication? = null
        var nafathAuthentication: NafathAuthentication? = null
        var faceRecognition: FaceRecognition? = null
        var statusScreen: StatusScreen? = null

        // selectName returns the position of the next known key in FIELD_NAMES. Any other result
        // ends the loop, so each branch number must match that list's order.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The status field is read by ZoneScalarAdapter, whatever its name suggests.
                // toJson must use the same adapter so the value reads back the same.
                0 -> status = ZoneScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> courierAssignments =
                    Adapters.nullable(Adapters.list(Adapters.obj(OrderEntryAdapter, false)))
                        .fromJson(reader, customScalarAdapters)
                // This field is not wrapped in Adapters.nullable, so a JSON null here is not
                // accepted as a value.
                2 -> disconnectedScreen =
                    Adapters.obj(CallToActionAdapter, false).fromJson(reader, customScalarAdapters)
                3 -> citcErrorMessages =
                    Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(reader, customScalarAdapters)
                4 -> minimumAmountToPay = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> negativeBalanceLimit = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> absherAuthentication = Adapters.obj(AbsherAuthenticationAdapter, false).fromJson(reader, customScalarAdapters)
                7 -> nafathAuthentication = Adapters.obj(RequiredAdapter, false).fromJson(reader, customScalarAdapters)
                8 -> faceRecognition = Adapters.obj(RequiredAdapter2, false).fromJson(reader, customScalarAdapters)
                // statusScreen and courierAssignments are optional: a missing key or a null leaves
                // them null.
                9 -> statusScreen = Adapters.nullable(Adapters.obj(ButtonCardAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException when its key was absent from the object. All
        // non-nullable fields must therefore be present.
        return CourierStatus(
            status = status!!,
            courierAssignments = courierAssignments,
            disconnectedScreen = disconnectedScreen!!,
            citcErrorMessages = citcErrorMessages,
            minimumAmountToPay = minimumAmountToPay!!,
            negativeBalanceLimit = negativeBalanceLimit!!,
            absherAuthentication = absherAuthentication!!,
            nafathAuthentication = nafathAuthentication!!,
            faceRecognition = faceRecognition!!,
            statusScreen = statusScreen
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierStatus
    ) {
        // Only names and values are written here. The caller opens and closes the surrounding
        // object.
        with(writer) {
            with(value) {
                name("status")
                ZoneScalarAdapter.toJson(writer, customScalarAdapters, status)
                name("courierAssignments")
                Adapters.nullable(Adapters.list(Adapters.obj(OrderEntryAdapter, false)))
                    .toJson(writer, customScalarAdapters, courierAssignments)
                name("disconnectedScreen")
                Adapters.obj(CallToActionAdapter, false)
                    .toJson(writer, customScalarAdapters, disconnectedScreen)
                name("citcErrorMessages")
                Adapters.nullable(Adapters.list(Adapters.StringAdapter))
                    .toJson(writer, customScalarAdapters, citcErrorMessages)
                name("minimumAmountToPay")
                Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, minimumAmountToPay)
                name("negativeBalanceLimit")
                Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, negativeBalanceLimit)
                name("absherAuthentication")
                Adapters.obj(AbsherAuthenticationAdapter, false).toJson(writer, customScalarAdapters, value.absherAuthentication)
                name("nafathAuthentication")
                Adapters.obj(RequiredAdapter, false).toJson(writer, customScalarAdapters, value.nafathAuthentication)
                name("faceRecognition")
                Adapters.obj(RequiredAdapter2, false).toJson(writer, customScalarAdapters, value.faceRecognition)
                name("statusScreen")
                Adapters.nullable(Adapters.obj(ButtonCardAdapter2, false))
                    .toJson(writer, customScalarAdapters, value.statusScreen)
            }
        }
    }

    /**
     * The order is the contract for the when branches in fromJson. Inserting a key shifts every
     * later index.
     */
    private val FIELD_NAMES = listOf(
        "status",
        "courierAssignments",
        "disconnectedScreen",
        "citcErrorMessages",
        "minimumAmountToPay",
        "negativeBalanceLimit",
        "absherAuthentication",
        "nafathAuthentication",
        "faceRecognition",
        "statusScreen",
    )
}
