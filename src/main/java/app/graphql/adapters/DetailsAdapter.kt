/*
 * Converts the optional details object of an OrderWithDetails for BonusDetailQuery, handing the
 * inner object's fields to BonusAdapter2.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BonusDetailQuery.Details
import app.graphql.BonusDetailQuery.OrderWithDetails

object DetailsAdapter : Adapter<OrderWithDetails> {
    
    private val RESPONSE_FIELDS = listOf(
        "details",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OrderWithDetails {
        var _details: Details? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nullable() lets details be JSON null. obj() opens the inner object before
                // BonusAdapter2 reads its fields and closes it afterwards.
                0 -> _details = BonusAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without a details name builds an OrderWithDetails whose details is null.
        return OrderWithDetails(
            details = _details,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderWithDetails,
    ) {
        // The same obj().nullable() chain is used for writing, so a null details is written as
        // JSON null.
        writer.name("details")
        BonusAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
