/*
 * Fetches the help-action labels for one order over GraphQL. serializeVariables writes the orderId
 * variable through OrderIdInputAdapter6, and the query text from QueryText is sent with it.
 * LabelsAdapter then reads the response into the nested Data → Labels → Order → OrderDetails →
 * HelpAction classes. The only state is orderId, so two queries with equal ids are equal objects.
 */
package app.graphql




import app.graphql.adapters.OrderIdInputAdapter6
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.LabelsAdapter
import java.io.IOException

data class HelpActionQuery(val orderId: String) : Query<HelpActionQuery.Data> {
    /**
     * Fixed identifier that Apollo can send in place of the full query text, so it is expected to
     * match the text in QueryText.
     */
    override fun id(): String = "7d73a3d1554f96da5bd8603a9d0ee0994d1acadb4c9df80b5a614587ecc3dc4d"

    override fun name(): String = "HelpAction"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * obj() wraps LabelsAdapter as an object adapter, which turns the response JSON into a Data
     * value.
     */
    override fun adapter(): Adapter<Data> = LabelsAdapter.obj()

    override fun document(): String = QueryText.text

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole query rather than the bare string, so the adapter reads orderId from it
        // and writes it as the ID! variable.
        OrderIdInputAdapter6.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val labels: Labels) : Query.Data

    /**
     * Both order and orderDetails can be null, so callers must check each one before they reach
     * helpAction.
     */
    data class Labels(val order: Order?)

    data class Order(val orderDetails: OrderDetails?)

    data class OrderDetails(val helpAction: HelpAction)

    /**
     * Only back is non-null. Each of the three action groups may be absent, and inside
     * ContactCourier every label is optional.
     */
    data class HelpAction(
        val back: String,
        val support: String?,
        val cancelOrder: CancelOrder?,
        val contactCourier: ContactCourier?,
        val changeCourier: ChangeCourier?,
    )

    data class CancelOrder(
        val cancelOrder: String,
        val confirmationAnswer: String,
        val confirmationQuestion: String,
        val whyCancel: String,
        val keepOrder: String,
        val backToOrder: String,
    )

    data class ContactCourier(
        val callCourier: String?,
        val chatCourier: String?,
        val contactCourier: String?,
    )

    data class ChangeCourier(
        val backToOrder: String,
        val changeCourier: String,
        val confirmationAnswer: String,
        val confirmationQuestion: String,
        val noKeepTheCourier: String,
        val whyChange: String,
    )

    companion object QueryText {
        /**
         * Each ${'$'} yields a literal dollar sign, so the sent text declares the variable
         * $orderId with type ID!.
         */
        val text: String = "query HelpAction(${'$'}orderId: ID!) { labels { order(id: ${'$'}orderId) { orderDetails { helpAction { back support cancelOrder { cancelOrder confirmationAnswer confirmationQuestion whyCancel noKeepTheOrder backToOrder } contactCourier { callCourier chatCourier contactCourier } changeCourier { backToOrder changeCourier confirmationAnswer confirmationQuestion noKeepTheCourier whyChange } } } } } }"
    }
}
