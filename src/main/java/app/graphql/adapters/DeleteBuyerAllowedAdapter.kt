/*
 * Reads and writes the Me object of IsDeleteBuyerAllowedQuery. Its single field,
 * isDeleteBuyerAllowed, is a nested status object handled by ValidationResultAdapter wrapped with
 * obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.IsDeleteBuyerAllowedQuery

object DeleteBuyerAllowedAdapter : Adapter<IsDeleteBuyerAllowedQuery.Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsDeleteBuyerAllowedQuery.Me {
        var isDeleteBuyerAllowed: IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus? = null

        // The loop continues only while the next selected name is isDeleteBuyerAllowed, at index
        // 0. A repeat overwrites the earlier value, and if the field never appears the !! below
        // throws.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            isDeleteBuyerAllowed = ValidationResultAdapter.obj().fromJson(reader, customScalarAdapters)
        }

        return IsDeleteBuyerAllowedQuery.Me(
            isDeleteBuyerAllowed = isDeleteBuyerAllowed!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsDeleteBuyerAllowedQuery.Me
    ) {
        writer.name("isDeleteBuyerAllowed")
        ValidationResultAdapter.obj().toJson(writer, customScalarAdapters, value.isDeleteBuyerAllowed)
    }

    private val RESPONSE_FIELDS = listOf("isDeleteBuyerAllowed")
}
