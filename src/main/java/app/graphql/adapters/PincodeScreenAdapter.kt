/*
 * Maps the 3D Secure pin-code screen labels object to
 * CaltaVanDetailsQuery.Find3dSecurePinCodeLabels and back. It handles five plain strings, one list
 * of strings and one nested hint object. The hint goes through HighlightAdapter2 wrapped in obj(),
 * so the inner object's braces are read and written for it. Both directions work inside an object
 * the caller opens.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

object PincodeScreenAdapter : Adapter<CaltaVanDetailsQuery.Find3dSecurePinCodeLabels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Find3dSecurePinCodeLabels {
        var confirmationBtn: String? = null
        var hint: CaltaVanDetailsQuery.HighlightHint? = null
        var instruction: String? = null
        var instructionHighlight: List<String>? = null
        var instructionHighlightColor: String? = null
        var showHidePincodeMessage: String? = null
        var title: String? = null
        loop@ while (true) {
            when (reader.selectName(PincodeScreenAdapter.RESPONSE_NAMES)) {
                0 -> confirmationBtn = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hint = HighlightAdapter2.obj().fromJson(reader, customScalarAdapters)
                2 -> instruction = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and passes each item through StringAdapter. An empty
                // array gives an empty, non-null list, which passes the check below.
                3 -> instructionHighlight = StringAdapter.list().fromJson(reader, customScalarAdapters)
                4 -> instructionHighlightColor = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> showHidePincodeMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All seven fields are required. A label key missing from the response leaves its variable
        // null, and the !! throws NullPointerException before any object is built.
        return CaltaVanDetailsQuery.Find3dSecurePinCodeLabels(confirmationBtn!!, hint!!, instruction!!, instructionHighlight!!, instructionHighlightColor!!, showHidePincodeMessage!!, title!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Find3dSecurePinCodeLabels) {
        writer.name("confirmationBtn")
        StringAdapter.toJson(writer, customScalarAdapters, value.confirmationBtn)
        writer.name("hint")
        HighlightAdapter2.obj().toJson(writer, customScalarAdapters, value.hint)
        writer.name("instruction")
        StringAdapter.toJson(writer, customScalarAdapters, value.instruction)
        writer.name("instructionHighlight")
        // The list is written back as a JSON array, keeping its current order.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.instructionHighlight)
        writer.name("instructionHighlightColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.instructionHighlightColor)
        writer.name("showHidePincodeMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.showHidePincodeMessage)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * Index order matches the fromJson branches; for example, "hint" at index 1 is read by
     * HighlightAdapter2.
     */
    private val RESPONSE_NAMES = listOf<String>("confirmationBtn", "hint", "instruction", "instructionHighlight", "instructionHighlightColor", "showHidePincodeMessage", "title")
}
