package app.graphql.adapters

import app.graphql.BureauLogOrderPlacementEventMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * Reads the mutation result, whose only field is an optional list of errors.
 */
object ErrorsAdapter3 : Adapter<BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent {
        var errors: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself may be null. Each element goes through TypenameAdapter4 with the
                // obj flag set to true.
                0 ->  {
                    // object
                    errors = Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter4, true))).fromJson(reader, customScalarAdapters)
                }
                else ->  return BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent(
                    errors = errors)
            }
        }
    }

    /**
     * Always writes an "errors" key, with null when the list is absent.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent) {
        writer.name("errors")
        // object
        Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter4, true))).toJson(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf("errors")
}
