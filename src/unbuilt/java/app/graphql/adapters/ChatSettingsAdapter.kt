package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery
import java.io.IOException

/**
 * Adapter for BuyerOrderDetailQuery.Messages. It mixes required fields (unreadCount,
 * showChatButton) with nullable ones.
 */
object ChatSettingsAdapter : Adapter<BuyerOrderDetailQuery.Messages> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Messages {
        var disableChat: Boolean? = null
        var items: List<BuyerOrderDetailQuery.MessageItem?>? = null
        var unreadCount: Int? = null
        var showChatButton: Boolean? = null
        var courierUnreadCount: Int? = null
        var courierCount: Int? = null
        var noChatInOrder: Boolean? = null

        // The branch numbers follow RESPONSE_NAMES. For example, 2 is "unreadCount" and 4 is
        // "courierUnreadCount".
        loop@ while (true) {
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> disableChat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            // items may be null as a whole. Each element is a JSON object decoded by
            // ChatMessageAdapter.
            1 -> items = ChatMessageAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            // unreadCount uses the non-null IntAdapter, unlike courierUnreadCount, so its value is
            // required.
            2 -> unreadCount = IntAdapter.fromJson(reader, customScalarAdapters)
            3 -> showChatButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
            4 -> courierUnreadCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            5 -> courierCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            6 -> noChatInOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A response without unreadCount or showChatButton throws at the !! instead of defaulting.
        // Values such as 0 or false pass normally.
        return BuyerOrderDetailQuery.Messages(
          disableChat, 
          items, 
          unreadCount!!, 
          showChatButton!!, 
          courierUnreadCount, 
          courierCount, 
          noChatInOrder
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BuyerOrderDetailQuery.Messages,
    ) {
        writer.name("disableChat")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disableChat)
        writer.name("items")
        // The list is written through the same obj().nullable().list().nullable() chain used for reading.
        ChatMessageAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
        writer.name("unreadCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)
        writer.name("showChatButton")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showChatButton)
        writer.name("courierUnreadCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.courierUnreadCount)
        writer.name("courierCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.courierCount)
        writer.name("noChatInOrder")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.noChatInOrder)
    }

    /**
     * Order matters: a position here is the index matched in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "disableChat",
      "items",
      "unreadCount",
      "showChatButton",
      "courierUnreadCount",
      "courierCount",
      "noChatInOrder"
    )
}
