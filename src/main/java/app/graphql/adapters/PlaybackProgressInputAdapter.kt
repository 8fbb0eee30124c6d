/*
 * Writes DradeLinPauseShiftMutation's variables: an optional durationSeconds integer and an
 * optional currentPosition object, each emitted only when set. fromJson throws, so the adapter is
 * for output only.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.DradeLinPauseShiftMutation
import app.graphql.adapter.LocationInputAdapter2

object PlaybackProgressInputAdapter : Adapter<DradeLinPauseShiftMutation> {
    /**
     * error() throws IllegalStateException with this message on any attempt to parse the mutation
     * from JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation) {
        // Only values of type Optional.Present are written. Any other Optional leaves the key out of the
        // variables entirely.
        if (value.durationSeconds is Optional.Present) {
            writer.name("durationSeconds")
            // Optional.Present(null) still writes the key, with JSON null, which is distinct from
            // leaving the key out.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.durationSeconds)
        }
        if (value.currentPosition is Optional.Present) {
            writer.name("currentPosition")
            // Read the chain from the outside in: present() unwraps the Optional, nullable()
            // allows a null position, and obj() adds the object braces around what
            // LocationInputAdapter2 writes.
            LocationInputAdapter2.obj().nullable().present().toJson(writer, customScalarAdapters, value.currentPosition)
        }
    }
}
