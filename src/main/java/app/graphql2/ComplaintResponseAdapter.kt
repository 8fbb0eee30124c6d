/*
 * Converts UpdateNotificationStatusAPIModel to and from JSON, passing the nested errors and me
 * objects to TypenameAdapter2 and CourierAdapter. Neither method opens or closes the JSON object
 * itself, so the caller must already be positioned inside it.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ComplaintResponseAdapter : Adapter<UpdateNotificationStatusAPIModel> {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * fromJson match on, so reordering or inserting a name means renumbering those branches.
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
     * Every top-level field is nullable, so an absent key just leaves its local null; for example
     * {"code":200,"modalLabels":["a"]} yields code 200, modalLabels ["a"] and null for the other
     * four fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationStatusAPIModel {
        var code: Int? = null
        var errors: List<UpdateNotificationStatusAPIModel.Error>? = null
        var showPreIssueOfferModal: Boolean? = null
        var modalLabels: List<String>? = null
        var message: String? = null
        var me: UpdateNotificationStatusAPIModel.Me? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Each error object goes through TypenameAdapter2 wrapped with obj(true), and
                // toJson uses the same wrapper, so any change must be made in both places.
                1 -> errors = TypenameAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                2 -> showPreIssueOfferModal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Only the list itself may be null; its entries go through the non-null
                // StringAdapter, unlike the other fields.
                3 -> modalLabels = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> me = CourierAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateNotificationStatusAPIModel(
                code = code,
                errors = errors,
                showPreIssueOfferModal = showPreIssueOfferModal,
                modalLabels = modalLabels,
                message = message,
                me = me
        )
    }

    /**
     * Writes all six keys in a fixed order and emits an explicit null for absent values, so a
     * parsed object that lacked a key is written back with that key set to null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationStatusAPIModel) {
        writer.name("code")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("errors")
        TypenameAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
        writer.name("showPreIssueOfferModal")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showPreIssueOfferModal)
        writer.name("modalLabels")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.modalLabels)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("me")
        CourierAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}
