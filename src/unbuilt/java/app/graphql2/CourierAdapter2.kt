package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
/**
 * Reads a bundled assignment whose only selected field is a required courier object.
 */
object CourierAdapter2 : Adapter<app.graphql2.AcceptBundledAssignmentsAPIModel.BundledAssignment> {
    private val RESPONSE_NAMES: List<String> = listOf("courier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            app.graphql2.AcceptBundledAssignmentsAPIModel.BundledAssignment {
        var courier: app.graphql2.AcceptBundledAssignmentsAPIModel.Courier? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads a nested JSON object through ActiveDeliveryCountAdapter.
                0 -> courier = ActiveDeliveryCountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null courier throws a NullPointerException.
        return app.graphql2.AcceptBundledAssignmentsAPIModel.BundledAssignment(
                courier = courier!!
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.graphql2.AcceptBundledAssignmentsAPIModel.BundledAssignment
    ) {
        writer.name("courier")
        ActiveDeliveryCountAdapter.obj().toJson(writer, customScalarAdapters, value.courier)
    }
}
