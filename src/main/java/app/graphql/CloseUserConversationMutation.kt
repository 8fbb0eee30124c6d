/*
 * Describes a GraphQL mutation that closes a support conversation by its id. It supplies the
 * operation text, a fixed operation id, the variable writer and the response adapter that an
 * Apollo client calls when it runs the operation. The response is modelled as nested classes, Data
 * to Support to CloseConversation to a list of Error, and each compares by value through its own
 * equals and hashCode.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ConversationIdAdapter
import app.graphql.adapters.SupportDataAdapter
import java.io.IOException

class CloseUserConversationMutation(
    conversationId: String,
) : Mutation<CloseUserConversationMutation.Data> {
    /**
     * This is the operation's only input, and equals, hashCode and toString all use it alone, so
     * two instances with the same id compare equal.
     */
    val conversationId: String = conversationId

    // Operation document text
    override fun document(): String = CloseUserConversationMutation.document
    override fun name(): String = "CloseUserConversation"

    /**
     * The root field is named "data" with type Mutation, and response parsing starts from it.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    /**
     * The same fixed string is returned for every instance, whatever conversationId holds.
     */
    override fun id(): String = "5c4554955926dce31b070cfae762378b005b9f82306d70c85567f744e7028a9c"

    // Serializes the operation variables
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variables is left to ConversationIdAdapter, which receives this whole
        // instance rather than the bare id.
        ConversationIdAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = SupportDataAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseUserConversationMutation) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "CloseUserConversationMutation(conversationId=$conversationId)"
    }

    companion object {
        val document: String
            get() = "mutation CloseUserConversation(\$conversationId: ID!) { support { closeConversation(input: { conversationId: \$conversationId } ) { conversationId errors { message } } } }"
    }

    class Support(val closeConversation: CloseConversation) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Support) return false
            if (closeConversation != other.closeConversation) return false

            return true
        }

        override fun hashCode(): Int {
            return closeConversation.hashCode()
        }

        override fun toString(): String {
            return "Support(closeConversation=$closeConversation)"
        }
    }

    class CloseConversation(
        val conversationId: String,
        val errors: List<Error>?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseConversation) return false
            if (conversationId != other.conversationId) return false
            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            var result = conversationId.hashCode()
            // Fields combine with the usual multiplier of 31, and a null errors adds 0, so an id
            // hash of h with null errors gives 31 * h.
            result = 31 * result + (errors?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CloseConversation(conversationId=$conversationId, errors=$errors)"
        }
    }

    /**
     * Because support is nullable, callers must check it before reading closeConversation, and
     * hashCode returns 0 when it is absent.
     */
    class Data(val support: Support?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (support != other.support) return false

            return true
        }

        override fun hashCode(): Int {
            return support?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(support=$support)"
        }
    }

    class Error(
        val message: String,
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
}
