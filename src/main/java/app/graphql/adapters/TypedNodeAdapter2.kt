/*
 * Converts DradeLinBookedShiftByIdQuery.StartShift to and from JSON as a "__typename" string plus
 * fragment fields that PreconditionModelAdapter handles within the same object. Reading takes two
 * passes over that object: the first for the type name, the second for the fragment after
 * rewinding.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.PreconditionModelAdapter
import app.graphql.DradeLinBookedShiftByIdQuery

object TypedNodeAdapter2 : Adapter<DradeLinBookedShiftByIdQuery.StartShift> {
    private val TYPED_NODE_KEYS = listOf("__typename")

    /**
     * Writes __typename first and then lets PreconditionModelAdapter add its fields beside it, not
     * under a separate key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinBookedShiftByIdQuery.StartShift) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PreconditionModelAdapter.toJson(writer, customScalarAdapters, value.preconditionModel)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookedShiftByIdQuery.StartShift {
        var typename: String? = null

        // Every key other than "__typename" is passed over here, and the fragment pass picks up
        // the rest.
        while (true) {
            when (reader.selectName(TYPED_NODE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val preconditionModel = PreconditionModelAdapter.fromJson(reader, customScalarAdapters)

        // A missing "__typename" makes the !! throw NullPointerException. preconditionModel is
        // used exactly as returned.
        return DradeLinBookedShiftByIdQuery.StartShift(typename!!, preconditionModel)
    }
}
