/*
 * Describes a GraphQL mutation that sends one required UpdateOrderReceivingModeInput and reads
 * back only the clientMutationId. The mutation holds the input, and serializeVariables hands the
 * whole object to InputAdapter3. adapter() parses the reply into Data2, which holds a single
 * UpdateOrderReceivingMode result. The document text is kept both on the instance and in the
 * companion, and the two must match.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputAdapter3
import app.graphql.adapters.UpdateOrderReceivingModeAdapter
import app.graphql.input.UpdateOrderReceivingModeInput
import java.io.IOException

class UpdateOrderReceivingModeMutation(val input: UpdateOrderReceivingModeInput) : Mutation<UpdateOrderReceivingModeMutation.Data2> {
    override fun document(): String = "mutation UpdateOrderReceivingMode(\$input: UpdateOrderReceivingModeInput!) { updateOrderReceivingMode(input: \$input) { clientMutationId } }"

    override fun id(): String = "64ff3300f5ea39386718ea29076ffa16ed6c2d0c59cec8d012c759aee6ccf4c3"

    override fun name(): String = "UpdateOrderReceivingMode"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the variables from this mutation object, and an IOException from the writer
        // reaches the caller.
        InputAdapter3.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data2> = UpdateOrderReceivingModeAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateOrderReceivingModeMutation) return false
        // Equality and hashing delegate to UpdateOrderReceivingModeInput's own equals and
        // hashCode, so two mutations are equal only as far as that type defines.
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String = "UpdateOrderReceivingModeMutation(input=$input)"

    /**
     * clientMutationId is the only field selected and may be null, in which case it hashes to 0.
     */
    class UpdateOrderReceivingMode(val clientMutationId: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateOrderReceivingMode) return false
            if (clientMutationId != other.clientMutationId) return false
            return true
        }

        override fun hashCode(): Int {
            return clientMutationId?.hashCode() ?: 0
        }

        override fun toString(): String = "UpdateOrderReceivingMode(clientMutationId=$clientMutationId)"
    }

    /**
     * Unlike the other result types here, the root field is non-null, so Data2 always holds an
     * UpdateOrderReceivingMode.
     */
    class Data2(val updateOrderReceivingMode: UpdateOrderReceivingMode) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (updateOrderReceivingMode != other.updateOrderReceivingMode) return false
            return true
        }

        override fun hashCode(): Int {
            return updateOrderReceivingMode.hashCode()
        }

        override fun toString(): String = "Data(updateOrderReceivingMode=$updateOrderReceivingMode)"
    }

    companion object {
        /**
         * Must stay identical to the instance document() text.
         */
        fun document(): String = "mutation UpdateOrderReceivingMode(\$input: UpdateOrderReceivingModeInput!) { updateOrderReceivingMode(input: \$input) { clientMutationId } }"
    }
}
