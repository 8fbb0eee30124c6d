package app.graphql.adapters

import com.prilaria.GetUserDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Holds only "__typename" for DradeLin, which is read as a plain string.
 */
object TypenameAdapter3 : Adapter<GetUserDetailsQuery.DradeLin> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserDetailsQuery.DradeLin {
        var typename: String? = null
        
        while (true) {
            // The loop ends at the first name that is not "__typename".
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response missing "__typename" fails here with a NullPointerException.
        return GetUserDetailsQuery.DradeLin(
        typename = typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserDetailsQuery.DradeLin) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }

}
