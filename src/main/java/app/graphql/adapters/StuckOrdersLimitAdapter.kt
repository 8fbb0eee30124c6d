/*
 * Maps the courier-status object holding one Boolean flag to
 * GetReachedStuckOrdersLimitQuery.CourierStatus and back, reading and writing inside an object the
 * caller opens.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetReachedStuckOrdersLimitQuery

object StuckOrdersLimitAdapter : Adapter<GetReachedStuckOrdersLimitQuery.CourierStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReachedStuckOrdersLimitQuery.CourierStatus {
        var reachedStuckOrdersLimit: Boolean? = null
        loop@ while (true) {
            // selectName skips any other key, so the loop runs until the object ends.
            when (reader.selectName(StuckOrdersLimitAdapter.RESPONSE_NAMES)) {
                0 -> reachedStuckOrdersLimit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The flag is required: without the key the variable stays null, and the !! throws
        // NullPointerException.
        return GetReachedStuckOrdersLimitQuery.CourierStatus(reachedStuckOrdersLimit!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReachedStuckOrdersLimitQuery.CourierStatus) {
        writer.name("reachedStuckOrdersLimit")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.reachedStuckOrdersLimit)
    }

    private val RESPONSE_NAMES = listOf<String>("reachedStuckOrdersLimit")
}
