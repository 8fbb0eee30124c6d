/*
 * Reads and writes the single required name of a BuyerOrderDetailQuery.Branch as JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object NameAdapter2 : Adapter<BuyerOrderDetailQuery.Branch> {
    private val FIELD_NAMES: List<String> = (listOf("name"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Branch {
        var _name: String? = null
        // With only one listed name, a plain loop on index 0 does the work of the when used in the
        // other adapters. Any other result ends the loop, and a repeated name keeps its last
        // value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            _name = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A branch object without name throws here through !!.
        return BuyerOrderDetailQuery.Branch(
                name = _name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Branch) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
