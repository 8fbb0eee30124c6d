/*
 * Handles the createOrderPlacementEvent result of BureauLogOrderPlacementEventMutation, which
 * carries only an optional errors list; both directions hand each list entry to TypenameAdapter4.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogOrderPlacementEventMutation
import java.io.IOException

object ErrorsAdapter3 : Adapter<BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent {
        // No field here is asserted, so an object without "errors" decodes to errors = null
        // instead of failing.
        var errors: List<BureauLogOrderPlacementEventMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each entry goes through obj(true), which asks for the entry object to be
                // buffered before TypenameAdapter4 decodes it; toJson uses the same obj(true)
                // form, so both directions agree.
                0 ->  {
                    // object
                    errors = TypenameAdapter4.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                }
                else ->  return BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent(
                    errors = errors)
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent) {
        writer.name("errors")
        // object
        TypenameAdapter4.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf("errors")
}
