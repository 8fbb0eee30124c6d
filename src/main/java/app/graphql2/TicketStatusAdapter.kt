/*
 * Converts ComplaintTypeMode.OnZendeskTicket to and from a JSON object with ticketId and
 * zendeskStatus keys. ticketId is a required string. zendeskStatus is a ZendeskTicketStatus that
 * is read and written through IdScalarAdapter wrapped in nullable, so it may be absent or null.
 */
package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.adapter.IdScalarAdapter
import app.graphql.input.ZendeskTicketStatus

object TicketStatusAdapter : Adapter<ComplaintTypeMode.OnZendeskTicket> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplaintTypeMode.OnZendeskTicket {
        var ticketId: String? = null
        var zendeskStatus: ZendeskTicketStatus? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> ticketId = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nullable() wrapper turns a JSON null into null before IdScalarAdapter sees
                // it.
                1 -> zendeskStatus = IdScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing ticketId makes the !! throw, while a missing zendeskStatus is allowed and
        // stays null.
        return ComplaintTypeMode.OnZendeskTicket(
            ticketId!!,
            zendeskStatus,
        )
    }

    /**
     * Keys are written in FIELD_NAMES order, and zendeskStatus is written as JSON null when it is
     * unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplaintTypeMode.OnZendeskTicket) {
        writer.name("ticketId")
        StringAdapter.toJson(writer, customScalarAdapters, value.ticketId)
        writer.name("zendeskStatus")
        IdScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.zendeskStatus)
    }

    private val FIELD_NAMES = listOf(
        "ticketId",
        "zendeskStatus",
    )
}
