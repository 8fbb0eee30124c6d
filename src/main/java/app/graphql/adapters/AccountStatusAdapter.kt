/*
 * Converts the courier status object of a GraphQL response between JSON and CourierStatus.
 * fromJson walks the object's names and matches each against FIELD_NAMES to pick the nested
 * adapter for that field. It keeps each value in a local and builds CourierStatus once the loop
 * ends. toJson writes the same ten fields in FIELD_NAMES order. Neither method opens or closes the
 * JSON object itself, so both rely on a wrapping adapter such as obj() to do that around them.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CourierStatusQuery.AbsherAuthentication
import app.graphql.CourierStatusQuery.CourierStatus
import app.graphql.CourierStatusQuery.DisconnectedScreen
import app.graphql.CourierStatusQuery.FaceRecognition
import app.graphql.CourierStatusQuery.NafathAuthentication
import app.graphql.CourierStatusQuery.CourierAssignment
import app.graphql.CourierStatusQuery.StatusScreen
import app.graphql.adapter.ZoneScalarAdapter
import app.graphql.input.CourierStatuses

object AccountStatusAdapter : Adapter<CourierStatus> {
    /**
     * Every local starts as null, so a field absent from the JSON stays null. The required ones
     * are then forced with !! at construction, which throws NullPointerException if such a field
     * was missing or null.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CourierStatus {
        var status: CourierStatuses? = null
        var courierAssignments: List<CourierAssignment>? = null
        var disconnectedScreen: DisconnectedScreen? = null
        var citcErrorMessages: List<String>? = null
        var minimumAmountToPay: Double? = null
        var negativeBalanceLimit: Double? = null
        var absherAuthentication: AbsherAuthentication? = null
        var nafathAuthentication: NafathAuthentication? = null
        var faceRecognition: FaceRecognition? = null
        var statusScreen: StatusScreen? = null

        while (true) {
            // selectName returns the index of the next name found in FIELD_NAMES, so each branch
            // number must equal its name's position. For example, the name minimumAmountToPay
            // returns 4, and DoubleAdapter reads its value. Once no listed name remains, the
            // returned index matches no branch and the else ends the loop. A name seen twice
            // overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> status = ZoneScalarAdapter.fromJson(reader, customScalarAdapters)
                // Only courierAssignments, citcErrorMessages and statusScreen are read through
                // nullable(). These are the three fields passed to CourierStatus without !!.
                1 -> courierAssignments =
                    OrderEntryAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                2 -> disconnectedScreen =
                    CallToActionAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> citcErrorMessages =
                    StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> minimumAmountToPay = DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> negativeBalanceLimit = DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> absherAuthentication = AbsherAuthenticationAdapter.obj().fromJson(reader, customScalarAdapters)
                7 -> nafathAuthentication = RequiredAdapter.obj().fromJson(reader, customScalarAdapters)
                8 -> faceRecognition = RequiredAdapter2.obj().fromJson(reader, customScalarAdapters)
                9 -> statusScreen = ButtonCardAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Built only after the whole object has been read, so the order of keys in the JSON does
        // not matter.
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
        // The nested with blocks send name() to the writer and let bare field names such as status
        // resolve to value's properties.
        with(writer) {
            with(value) {
                name("status")
                ZoneScalarAdapter.toJson(writer, customScalarAdapters, status)
                // Nullable fields are still written by name, with JSON null when empty, so the
                // output carries all ten keys every time.
                name("courierAssignments")
                OrderEntryAdapter.obj().list().nullable()
                    .toJson(writer, customScalarAdapters, courierAssignments)
                name("disconnectedScreen")
                CallToActionAdapter.obj()
                    .toJson(writer, customScalarAdapters, disconnectedScreen)
                name("citcErrorMessages")
                StringAdapter.list().nullable()
                    .toJson(writer, customScalarAdapters, citcErrorMessages)
                name("minimumAmountToPay")
                DoubleAdapter.toJson(writer, customScalarAdapters, minimumAmountToPay)
                name("negativeBalanceLimit")
                DoubleAdapter.toJson(writer, customScalarAdapters, negativeBalanceLimit)
                name("absherAuthentication")
                AbsherAuthenticationAdapter.obj().toJson(writer, customScalarAdapters, value.absherAuthentication)
                name("nafathAuthentication")
                RequiredAdapter.obj().toJson(writer, customScalarAdapters, value.nafathAuthentication)
                name("faceRecognition")
                RequiredAdapter2.obj().toJson(writer, customScalarAdapters, value.faceRecognition)
                name("statusScreen")
                ButtonCardAdapter2.obj().nullable()
                    .toJson(writer, customScalarAdapters, value.statusScreen)
            }
        }
    }

    /**
     * The order here fixes the indices used in fromJson. Inserting a name anywhere but the end
     * shifts every later branch.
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
