/*
 * Reads and writes the callOptions list of an Order2 for CallOptionsDetailsQuery, passing each
 * element to ContactAdapter2. Like the other adapters here, it handles only the fields inside an
 * object, so callers open and close that object through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CallOptionsDetailsQuery.CallOption
import app.graphql.CallOptionsDetailsQuery.Order2

object CallOptionsAdapter : Adapter<Order2> {

    private val RESPONSE_FIELDS = listOf(
        "callOptions",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order2 {
        var _callOptions: List<CallOption>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The wrappers stack from the inside out: obj() opens each element object, list()
                // reads the array, and nullable() turns a JSON null into a null list. A null
                // element inside the array is rejected.
                0 -> _callOptions = ContactAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without callOptions builds an Order2 whose callOptions is null, not an empty
        // list.
        return Order2(callOptions = _callOptions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Order2) {
        writer.name("callOptions")
        ContactAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.callOptions)
    }
}
