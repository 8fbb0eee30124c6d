package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.NotificationStatusMutation
import app.graphql2.ComplaintResponseAdapter
import app.graphql2.NotificationStatusModel

/**
 * Parses the supportTicket object: __typename plus a notification-status fragment from the same
 * JSON object.
 */
object TypedUserAdapter : Adapter<NotificationStatusMutation.SupportTicket> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationStatusMutation.SupportTicket {
        var __typename: String? = null

        // Stops at the first key that is not __typename, leaving the rest for the fragment pass.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // Reads again from the object start after the rewind, so keys are seen whatever their
        // order.
        val supportTicket: NotificationStatusModel = ComplaintResponseAdapter.fromJson(reader, customScalarAdapters)

        // The local supportTicket goes into updateNotificationStatusAPIModel.
        return NotificationStatusMutation.SupportTicket(
            __typename = __typename!!,
            updateNotificationStatusAPIModel = supportTicket
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationStatusMutation.SupportTicket) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ComplaintResponseAdapter.toJson(writer, customScalarAdapters, value.updateNotificationStatusAPIModel)
    }

    private val RESPONSE_FIELDS = listOf("__typename")
}
