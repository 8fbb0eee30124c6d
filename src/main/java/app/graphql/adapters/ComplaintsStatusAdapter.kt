/*
 * Converts the support section of the complaints query to and from JSON as
 * SupportComplaintsQuery.Support, which holds two booleans and two nested page objects. fromJson
 * collects each field into a nullable local as its key arrives, then builds the result once the
 * key loop ends. toJson writes the same four keys in a fixed order. The nested objects go through
 * PageNodesAdapter and PageInfoNodesAdapter wrapped by obj(), which opens and closes the inner
 * JSON object around their field reads.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SupportComplaintsQuery

object ComplaintsStatusAdapter: Adapter<SupportComplaintsQuery.Support> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintsQuery.Support {
        var _hasActiveComplaints: Boolean? = null
        var _hasClosedComplaints: Boolean? = null
        var _activeComplaints: SupportComplaintsQuery.ActiveComplaints? = null
        var _closedComplaints: SupportComplaintsQuery.ClosedComplaints? = null
        while (true) {
            // selectName gives the key's position in RESPONSE_NAMES, so keys may arrive in any
            // order; a repeated key overwrites the earlier value, and any other result ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _hasActiveComplaints = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _hasClosedComplaints = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _activeComplaints = PageNodesAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> _closedComplaints = PageInfoNodesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required: if a key never appeared, its local is still null and the
        // !! throws a NullPointerException instead of building a partial Support.
        return SupportComplaintsQuery.Support(
            hasActiveComplaints = _hasActiveComplaints!!,
            hasClosedComplaints = _hasClosedComplaints!!,
            activeComplaints = _activeComplaints!!,
            closedComplaints = _closedComplaints!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintsQuery.Support) {
        writer.name("hasActiveComplaints")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveComplaints)
        writer.name("hasClosedComplaints")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasClosedComplaints)
        writer.name("activeComplaints")
        PageNodesAdapter.obj().toJson(writer, customScalarAdapters, value.activeComplaints)
        writer.name("closedComplaints")
        PageInfoNodesAdapter.obj().toJson(writer, customScalarAdapters, value.closedComplaints)
    }

    /**
     * Each name's index here must match its branch number in fromJson; reordering the list without
     * the when branches would send values to the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("hasActiveComplaints", "hasClosedComplaints", "activeComplaints", "closedComplaints")
}
