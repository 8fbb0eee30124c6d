package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object ComplaintResponseAdapter : Adapter<NotificationStatusModel> {
    /**
     * The order here fixes the indices that selectName returns and the when branches match, so 0
     * is "code" and 5 is "me". Reordering the list without updating the branches sends values to
     * the wrong fields.
     */
    private val FIELD_NAMES = listOf(
            "code",
            "errors",
            "showPreIssueOfferModal",
            "modalLabels",
            "message",
            "me"
    )

    /**
     * Every field is nullable and none is forced with !!, so a response carrying any subset of
     * these keys, even none, still builds a model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationStatusModel {
        var code: Int? = null
        var errors: List<NotificationStatusModel.Error>? = null
        var showPreIssueOfferModal: Boolean? = null
        var modalLabels: List<String>? = null
        var message: String? = null
        var me: NotificationStatusModel.Me? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> errors = Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter2, true))).fromJson(reader, customScalarAdapters)
                2 -> showPreIssueOfferModal = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null, but its elements use the non-null StringAdapter, so
                // a null entry inside the list is not accepted.
                3 -> modalLabels = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(reader, customScalarAdapters)
                4 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> me = Adapters.nullable(Adapters.obj(CourierAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NotificationStatusModel(
                code = code,
                errors = errors,
                showPreIssueOfferModal = showPreIssueOfferModal,
                modalLabels = modalLabels,
                message = message,
                me = me
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationStatusModel) {
        // Every key is always written, null or not, in the same order as FIELD_NAMES, and each one
        // uses the same adapter as fromJson so the output reads back unchanged.
        writer.name("code")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("errors")
        Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter2, true))).toJson(writer, customScalarAdapters, value.errors)
        writer.name("showPreIssueOfferModal")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showPreIssueOfferModal)
        writer.name("modalLabels")
        Adapters.nullable(Adapters.list(Adapters.StringAdapter)).toJson(writer, customScalarAdapters, value.modalLabels)
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("me")
        Adapters.nullable(Adapters.obj(CourierAdapter)).toJson(writer, customScalarAdapters, value.me)
    }
}
