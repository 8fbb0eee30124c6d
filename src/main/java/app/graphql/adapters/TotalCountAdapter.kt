/*
 * Converts the courier status items block between JSON and CourierStatusQuery.Items. The block
 * carries only a required integer, totalCount.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object TotalCountAdapter : Adapter<CourierStatusQuery.Items> {
    private val RESPONSE_KEYS = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Items {
        var totalCount: Int? = null
        // IntAdapter reads the value as an Int. If totalCount is absent when the object ends,
        // totalCount!! throws a NullPointerException.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return CourierStatusQuery.Items(totalCount!!)
            }
        }
    }

    /**
     * Writes only the totalCount pair. The caller's obj() wrapper supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Items) {
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
}
