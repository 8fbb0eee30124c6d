/*
 * Decodes a polymorphic complaint result into ComplaintTypeMode by reading __typename first and
 * then filling whichever type-specific branch matches it. Each branch is parsed by its own adapter
 * after rewinding to the start of the object, so the reader has to support rewind. A typename that
 * matches neither condition gives a model with both branches null. toJson writes __typename and
 * then lets each non-null branch add its fields to the same object.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
object ConversationOrTicketAdapter : Adapter<ComplaintTypeMode> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplaintTypeMode {
        var typename: String? = null
        var onIntercomConversation: ComplaintTypeMode.OnIntercomConversation? = null
        var onZendeskTicket: ComplaintTypeMode.OnZendeskTicket? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // __typename is mandatory here because the choice of branch depends on it.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each matching check rewinds before parsing, because the scan for __typename has already
        // consumed the object's fields.
        if (possibleTypes("IntercomConversation").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onIntercomConversation = ConversationStatusAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("ZendeskTicket").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onZendeskTicket = TicketStatusAdapter.fromJson(reader, customScalarAdapters)
        }
        return ComplaintTypeMode(typename!!, onIntercomConversation, onZendeskTicket)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplaintTypeMode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onIntercomConversation != null) {
            ConversationStatusAdapter.toJson(writer, customScalarAdapters, value.onIntercomConversation!!)
        }
        if (value.onZendeskTicket != null) {
            TicketStatusAdapter.toJson(writer, customScalarAdapters, value.onZendeskTicket!!)
        }
    }
}
