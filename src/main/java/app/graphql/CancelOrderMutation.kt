/*
 * Describes a GraphQL mutation that sends one CancelInput variable and reads the cancelOrder
 * result into the nested value classes declared here. A client takes the name, id and document
 * from this operation. It writes the variables through InputTypeAdapter2 and reads the response
 * through the adapter returned by adapter(). The response tree is Data, which holds a non-null
 * CancelOrder. That CancelOrder holds an optional list of Error and an optional SuccessfullRefund
 * with its Description entries. Each nested class compares and hashes by all of its properties, so
 * two parsed responses with the same content are equal.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CancelOrderDataAdapter
import app.graphql.adapters.InputTypeAdapter2
import app.graphql.input.CancelInput
import java.io.IOException

/**
 * This mutation will cancel an order
 */
class CancelOrderMutation(
        val input: CancelInput
) : Mutation<CancelOrderMutation.Data> {

    override fun name(): String = "CancelOrder"

    /**
     * The root field is named data, has type Mutation, and is built with no arguments or
     * sub-selections. The fields actually requested come from the query text in getQuery.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * Constant identifier that does not depend on input, so every instance reports the same value.
     */
    override fun id(): String = "3992e2eee7b9da33915dd8221e638e462e28f35c175d528393c51ca545c006fa"

    /**
     * Returns the same text as getQuery, so the document and the companion string always match.
     */
    override fun document(): String = "${getQuery()}"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
            InputTypeAdapter2.toJson(writer, customScalarAdapters, this)

    /**
     * obj() turns CancelOrderDataAdapter into the Adapter<Data> that reads the response object.
     */
    override fun adapter(): Adapter<Data> = CancelOrderDataAdapter.obj()

    class Description(
            val descripiton: String?,
            val leadIcon: String?
            ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Description) return false

            if (descripiton != other.descripiton) return false
            if (leadIcon != other.leadIcon) return false

            return true
        }

        // A null property counts as 0. For example, with descripiton null and leadIcon "a", the
        // hash is 31 * 0 + 97 = 97.
        override fun hashCode(): Int {
            var result = descripiton?.hashCode() ?: 0
            result = 31 * result + (leadIcon?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Description(descripiton=$descripiton, leadIcon=$leadIcon)"
        }
    }

    class SuccessfullRefund(
            val buttonTitle: String?,
            val description: List<Description>?,
            val title: String?,
            val titleImage: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessfullRefund) return false

            if (buttonTitle != other.buttonTitle) return false
            // List equality compares Description entries in order using Description.equals, so the
            // same entries in a different order are unequal.
            if (description != other.description) return false
            if (title != other.title) return false
            if (titleImage != other.titleImage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonTitle?.hashCode() ?: 0
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (titleImage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SuccessfullRefund(buttonTitle=$buttonTitle, description=$description, title=$title, titleImage=$titleImage)"
        }
    }

    class Error(
        val message: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "Error(message=$message)"
        }
    }

    /**
     * Either the error list or the refund may be null. Equality treats null as its own value, and
     * hashing maps it to 0.
     */
    class CancelOrder(
            val errors: List<Error>?,
            val successfullRefund: SuccessfullRefund?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelOrder) return false

            if (errors != other.errors) return false
            if (successfullRefund != other.successfullRefund) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errors?.hashCode() ?: 0
            result = 31 * result + (successfullRefund?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CancelOrder(errors=$errors, successfullRefund=$successfullRefund)"
        }
    }

    /**
     * Unlike the nested fields, cancelOrder is non-null, so every Data carries a CancelOrder.
     */
    class Data(
            val cancelOrder: CancelOrder
    ) : Mutation.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (cancelOrder != other.cancelOrder) return false

            return true
        }

        override fun hashCode(): Int {
            return cancelOrder.hashCode()
        }

        override fun toString(): String {
            return "Data(cancelOrder=$cancelOrder)"
        }
    }

    /**
     * Two mutations are equal when their CancelInput values are equal, which defers to
     * CancelInput.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelOrderMutation) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "CancelOrderMutation(input=$input)"
    }

    companion object {
        /**
         * Declares $input as non-null CancelInput!. The backslash stops Kotlin from reading $input
         * as a string template, so the literal variable name reaches the server.
         */
        fun getQuery() = "mutation CancelOrder(\$input: CancelInput!) { cancelOrder(input: \$input) { errors { message } successfullRefund { buttonTitle description { descripiton leadIcon } title titleImage } } }"
    }

}
