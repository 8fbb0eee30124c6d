/*
 * Reads and writes the data of the mutation that logs an order placement event. Its single
 * nullable field, bureau, is delegated to CreateOrderPlacementEventDataAdapter wrapped as a JSON
 * object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogOrderPlacementEventMutation
object BureauAdapter3 : Adapter<BureauLogOrderPlacementEventMutation.Data> {
    /**
     * "bureau" at index 0 is the only known key, and any other selectName result ends the read
     * loop.
     */
    private val RESPONSE_NAMES = listOf("bureau")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOrderPlacementEventMutation.Data {
        // Starts null, so a missing bureau key yields Data with a null bureau rather than an
        // error.
        var bureau: BureauLogOrderPlacementEventMutation.Bureau? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps JSON null to null, and only a non-null object goes to
                // CreateOrderPlacementEventDataAdapter.
                0 -> bureau = CreateOrderPlacementEventDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BureauLogOrderPlacementEventMutation.Data(
                bureau)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOrderPlacementEventMutation.Data) {
        writer.name("bureau")
        // Uses the same key and the same object and nullable wrapping as fromJson, so the output
        // has the shape fromJson reads.
        CreateOrderPlacementEventDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bureau)    }
}
