/*
 * Converts a cancel-order help payload between JSON and HelpActionQuery.CancelOrder, which has six
 * required string fields. fromJson reads the fields of an object the reader is already inside and
 * matches each name by its position in RESPONSE_FIELDS. toJson writes the same six names back in
 * that list's order and does not open or close an object. The JSON name noKeepTheOrder is carried
 * in the model as keepOrder in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HelpActionQuery

object CancelOrderFlowAdapter : Adapter<HelpActionQuery.CancelOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery.CancelOrder {
        // Each slot stays null until its field is read, and a repeated key overwrites the earlier
        // value.
        var cancelOrder: String? = null
        var confirmationAnswer: String? = null
        var confirmationQuestion: String? = null
        var whyCancel: String? = null
        var noKeepTheOrder: String? = null
        var backToOrder: String? = null

        while (true) {
            // selectName gives the field's position in RESPONSE_FIELDS, so the case numbers must
            // follow that list; for example, "whyCancel" yields 3. Any result outside 0 to 5 ends
            // the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> cancelOrder = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> confirmationAnswer = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> confirmationQuestion = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> whyCancel = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> noKeepTheOrder = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> backToOrder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field that never appeared leaves its slot null, and its !! then throws a
        // NullPointerException, so all six fields are required.
        return HelpActionQuery.CancelOrder(
            cancelOrder = cancelOrder!!,
            confirmationAnswer = confirmationAnswer!!,
            confirmationQuestion = confirmationQuestion!!,
            whyCancel = whyCancel!!,
            keepOrder = noKeepTheOrder!!,
            backToOrder = backToOrder!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HelpActionQuery.CancelOrder) {
        writer.name("cancelOrder")
        StringAdapter.toJson(writer, customScalarAdapters, value.cancelOrder)
        writer.name("confirmationAnswer")
        StringAdapter.toJson(writer, customScalarAdapters, value.confirmationAnswer)
        writer.name("confirmationQuestion")
        StringAdapter.toJson(writer, customScalarAdapters, value.confirmationQuestion)
        writer.name("whyCancel")
        StringAdapter.toJson(writer, customScalarAdapters, value.whyCancel)
        // This is written under the JSON name, not the property name, so fromJson reads it back
        // into keepOrder.
        writer.name("noKeepTheOrder")
        StringAdapter.toJson(writer, customScalarAdapters, value.keepOrder)
        writer.name("backToOrder")
        StringAdapter.toJson(writer, customScalarAdapters, value.backToOrder)
    }

    private val RESPONSE_FIELDS = listOf(
        "cancelOrder",
        "confirmationAnswer",
        "confirmationQuestion",
        "whyCancel",
        "noKeepTheOrder",
        "backToOrder"
    )
}
