/*
 * Describes one GraphQL query that fetches the call options of a single order chosen by its ID,
 * each option being a label and a phone number. The client reads document(), name() and id() to
 * send the operation. It writes the orderId variable through serializeVariables and parses the
 * reply with adapter() into Data2, which nests Order2 and its list of CallOption values. The
 * operation text appears twice, on the instance and in the companion, and both copies must match.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderIdInputAdapter
import app.graphql.adapters.OrderResponseAdapter
import java.io.IOException

class CallOptionsDetailsQuery(val orderId: String) : Query<CallOptionsDetailsQuery.Data2> {
    /**
     * The dollar signs are escaped so Kotlin keeps $orderId as literal GraphQL variable text
     * instead of interpolating a property.
     */
    override fun document(): String = "query CallOptionsDetails(\$orderId: ID!) { order(id: \$orderId) { callOptions { label phoneNumber } } }"

    override fun id(): String = "cf2a3f94b23e6923666973b787d8bfebe79208d1d24e3e7790bb3134a182bb56"

    override fun name(): String = "CallOptionsDetails"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives the whole query object rather than the orderId string, and an
        // IOException from the writer propagates to the caller.
        OrderIdInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data2> = OrderResponseAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallOptionsDetailsQuery) return false
        // Equality and hashCode rest on orderId alone, so two queries for the same order are
        // interchangeable, for example as map keys.
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String = "CallOptionsDetailsQuery(orderId=$orderId)"

    class CallOption(val label: String, val phoneNumber: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallOption) return false
            if (label != other.label) return false
            if (phoneNumber != other.phoneNumber) return false
            return true
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            return result
        }

        override fun toString(): String = "CallOption(label=$label, phoneNumber=$phoneNumber)"
    }

    /**
     * callOptions is nullable separately from the order itself, so a null Data2.order, an order
     * with null callOptions and an order with an empty list are three different results.
     */
    class Order2(val callOptions: List<CallOption>?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Order2) return false
            if (callOptions != other.callOptions) return false
            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, which matches equals treating two null lists as equal.
            return callOptions?.hashCode() ?: 0
        }

        override fun toString(): String = "Order(callOptions=$callOptions)"
    }

    class Data2(val order: Order2?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (order != other.order) return false
            return true
        }

        override fun hashCode(): Int {
            return order?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(order=$order)"
    }

    companion object {
        fun document(): String = "query CallOptionsDetails(\$orderId: ID!) { order(id: \$orderId) { callOptions { label phoneNumber } } }"
    }
}
