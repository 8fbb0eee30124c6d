package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderIdInputAdapter8
import app.graphql.adapters.OrderSupportAdapter
import app.graphql2.SupportResponseModel

data class GetOrderSupportQuery(val orderId: String) : Query<GetOrderSupportQuery.Data> {
    /**
     * order is nullable because order(id:) can resolve to null for an unknown id; the root-level
     * support is a separate field, hence SupportHelpCenter beside the order's Support.
     */
    data class Data(
        val order: Order?,
        val support: SupportHelpCenter
    ) : Query.Data


    data class Order(
        val id: String,
        val details: Details?,
        val support: Support
    )
    data class Details(
        val shop: Shop,
        val isLaas: Boolean,
        val laasOrderDetail: LaasOrderDetail?
    )
    data class Shop(
        val name: String,
        val logo: String
    )

    data class LaasOrderDetail(
        val shopName: String
    )
    /**
     * __typename is selected so the SupportResponseModel fragment, declared on OrderSupport, can
     * be matched when parsing.
     */
    data class Support(
        val __typename: String,
        val supportResponseModel: SupportResponseModel
    )

    data class SupportHelpCenter(
        val helpCenterCollectionId: String
    )



    companion object {
        // Full GraphQL document, including the fragments it references.
        fun document(): String = """query GetOrderSupport(${'$'}orderId: ID!) { order(id: ${'$'}orderId) { id details { shop { name logo } isLaas laasOrderDetail { shopName } } support { __typename ...SupportResponseModel } } support { helpCenterCollectionId } }  fragment ComplaintTypeMode on ComplaintUnion { __typename ... on IntercomConversation { conversationId intercomStatus } ... on ZendeskTicket { ticketId zendeskStatus } }  fragment SupportResponseModel on OrderSupport { complaint { complaintType { __typename ...ComplaintTypeMode } date id canCloseConversation complainee { fullName } complaintReason { name } } primaryReasons: complaintReasons(filter: PRIMARY) { id name service nameEn } secondaryReasons: complaintReasons(filter: SECONDARY) { id name service } status { title type } }"""
    }

    override fun name(): String = "GetOrderSupport"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun document(): String = Companion.document()

    /**
     * Field names read by this adapter must stay in step with the selections in document().
     */
    override fun adapter(): Adapter<Data> = OrderSupportAdapter.obj()

    override fun toString() = "GetOrderSupportQuery(orderId=${orderId})"

    /**
     * Operation id sent alongside or instead of the text; it must be regenerated whenever
     * document() changes, or the server will not match it to this query.
     */
    override fun id(): String = "8260b0645efec03beec014bccba9bfd4731773a8781c11f4052c384869cae32d"

    /**
     * Writes the single orderId variable required by the document's $orderId: ID! declaration.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = OrderIdInputAdapter8.toJson(writer, customScalarAdapters, this)
}
