package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery
import app.graphql.adapter.StringEnumAdapter5
import app.graphql.adapter.StringEnumAdapter6
import app.graphql.input.MessageCategory
import app.graphql.input.MessageImageCategory

/**
 * Every field of MessageItem is nullable, so a partial or empty object still yields a MessageItem
 * with nulls.
 */
object ChatMessageAdapter : Adapter<BuyerOrderDetailQuery.MessageItem> {
    /**
     * The position of each name here is the index matched in fromJson; reordering or inserting
     * names shifts every branch below.
     */
    private val FIELD_NAMES = listOf("actions", "content", "contentType", "description", "downloadUrl", "id", "isAdmin", "isEnabled", "isSystem", "isTrackMsg", "location", "mediaInfo", "messageId", "read", "receiver", "sender", "systemFeedback", "timestamp", "title", "type", "thumbImgType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.MessageItem {
        // All locals start null, so a field absent from the JSON stays null instead of failing.
        var actions: List<BuyerOrderDetailQuery.Action?>? = null
        var content: String? = null
        var contentType: String? = null
        var description: String? = null
        var downloadUrl: String? = null
        var id: String? = null
        var isAdmin: Boolean? = null
        var isEnabled: Boolean? = null
        var isSystem: Boolean? = null
        var isTrackMsg: Boolean? = null
        var location: BuyerOrderDetailQuery.Location1? = null
        var mediaInfo: BuyerOrderDetailQuery.MediaInfo? = null
        var messageId: String? = null
        var read: Boolean? = null
        var receiver: BuyerOrderDetailQuery.Receiver? = null
        var sender: BuyerOrderDetailQuery.Sender? = null
        var systemFeedback: BuyerOrderDetailQuery.SystemFeedback? = null
        // Read as a 32-bit Int; values beyond Int range are not representable here.
        var timestamp: Int? = null
        var title: String? = null
        var type: MessageCategory? = null
        var thumbImgType: MessageImageCategory? = null

        while (true) {
            // Reading stops at the first name not in FIELD_NAMES or at the end of the object, so
            // duplicates simply overwrite earlier values.
            when (reader.selectName(FIELD_NAMES)) {
                // The list itself may be null, but each element goes through notNull, so a null
                // element inside the array fails.
                0 -> actions = LabelTypeValueAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> downloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> isSystem = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> isTrackMsg = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // notNull wraps the object adapter and nullable handles the JSON null, so an
                // explicit null becomes a null location.
                10 -> location = LatLngAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                11 -> mediaInfo = MediaDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                12 -> messageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> read = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                14 -> receiver = IdAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                15 -> sender = SenderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // systemFeedback is read through InstructionStyleAdapter; the toJson side must use the same
                // adapter to keep the shape symmetric.
                16 -> systemFeedback = InstructionStyleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                17 -> timestamp = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                18 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The enum adapters handle the string-to-enum mapping; nullable lets a JSON null
                // through as null.
                19 -> type = StringEnumAdapter5.nullable().fromJson(reader, customScalarAdapters)
                20 -> thumbImgType = StringEnumAdapter6.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No non-null assertion is made here, unlike the single-field error adapters.
        return BuyerOrderDetailQuery.MessageItem(
            actions = actions,
            content = content,
            contentType = contentType,
            description = description,
            downloadUrl = downloadUrl,
            id = id,
            isAdmin = isAdmin,
            isEnabled = isEnabled,
            isSystem = isSystem,
            isTrackMsg = isTrackMsg,
            location = location,
            mediaInfo = mediaInfo,
            messageId = messageId,
            read = read,
            receiver = receiver,
            sender = sender,
            systemFeedback = systemFeedback,
            timestamp = timestamp,
            title = title,
            type = type,
            thumbImgType = thumbImgType,
        )
    }

    /**
     * Writes every key, emitting JSON null for absent values rather than omitting the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.MessageItem) {
        writer.name("actions")
        LabelTypeValueAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.actions)

        writer.name("content")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

        writer.name("contentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("downloadUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.downloadUrl)

        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("isAdmin")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)

        writer.name("isEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

        writer.name("isSystem")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSystem)

        writer.name("isTrackMsg")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTrackMsg)

        writer.name("location")
        LatLngAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.location)

        writer.name("mediaInfo")
        MediaDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.mediaInfo)

        writer.name("messageId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageId)

        writer.name("read")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.read)

        writer.name("receiver")
        IdAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.receiver)

        writer.name("sender")
        SenderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sender)

        writer.name("systemFeedback")
        InstructionStyleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.systemFeedback)

        writer.name("timestamp")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.timestamp)

        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("type")
        // Uses the same enum adapters as fromJson so written values read back to the same
        // constants.
        StringEnumAdapter5.nullable().toJson(writer, customScalarAdapters, value.type)

        writer.name("thumbImgType")
        StringEnumAdapter6.nullable().toJson(writer, customScalarAdapters, value.thumbImgType)
    }
}
