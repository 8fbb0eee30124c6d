/*
 * Builds the Apollo query that fetches an order's cancel reasons of one CancelReasonSort. The
 * companion holds the GraphQL text, and the nested data classes mirror the shape of the response.
 * Apollo calls document(), adapter() and serializeVariables() to send the request and parse the
 * reply. Both response parsing and variable writing are delegated to adapters kept elsewhere.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderWrapperAdapter
import app.graphql.adapters.ReasonTypeInputAdapter
import app.graphql.input.CancelReasonSort
import java.io.IOException

data class ChangeCourierReasonQuery(
    val reasonType: CancelReasonSort,
    val orderId: String
) : Query<ChangeCourierReasonQuery.Data> {

    companion object ChangeCourierReasonQueryCompanion {
        val query = "query ChangeCourierReason(\$reasonType: CancelReasonSort!, \$orderId: ID!) { order(id: \$orderId) { cancelReasons(reasonType: \$reasonType) { actionCode code id reason reasonDetail reasonEn reasonEn } } }"
    }

    /**
     * Only code and id are non-null; every other field may come back null, and callers must handle
     * that.
     */
    data class CancelReason(val actionCode: String?, val code: String, val id: String, val reason: String?, val reasonDetail: String?, val reasonEn: String?)
    data class CancelReasonOrder(val cancelReasons: List<CancelReason>)
    /**
     * order is nullable, so callers check it before reading cancelReasons.
     */
    data class Data(val order: CancelReasonOrder?) : Query.Data

    override fun id(): String = "5cd65eb3c1a02b407c1386222067b2f6f9573c5de941e94da736377609e9c6a0"

    override fun document(): String = query

    override fun name(): String = "ChangeCourierReason"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun adapter(): Adapter<Data> = OrderWrapperAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The whole query object is passed in, so the adapter can read both reasonType and orderId
        // from it.
        ReasonTypeInputAdapter.toJson(writer, customScalarAdapters, this)
    }
}
