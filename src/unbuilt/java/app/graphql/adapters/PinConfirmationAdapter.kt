package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery.EnterPinCodeLabels
import app.graphql.CaltaVanDetailsQuery.Hint
import app.graphql.CaltaVanDetailsQuery.PinWarning
import app.graphql.CaltaVanDetailsQuery.RemainingAttempts

/**
 * Reads and writes EnterPinCodeLabels; all eight fields must be present when reading.
 */
internal object PinConfirmationAdapter : Adapter<EnterPinCodeLabels> {
    /**
     * The position of each name is the index a3 returns, so reordering this list means renumbering
     * the branches in a.
     */
    private val FIELD_NAMES = listOf("confirmationBtn", "confirmationBtnAfterVerified", "hint", "instruction", "remainingAttempts", "title", "totalAttempts", "warning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnterPinCodeLabels {
        var confirmationBtn: String? = null
        var confirmationBtnAfterVerified: String? = null
        var hint: Hint? = null
        var instruction: String? = null
        var remainingAttempts: RemainingAttempts? = null
        var title: String? = null
        var totalAttempts: Int? = null
        var warning: PinWarning? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> confirmationBtn = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> confirmationBtnAfterVerified = StringAdapter.fromJson(reader, customScalarAdapters)
                // Nested objects use their own adapters: hint uses InstructionAdapter4,
                // remainingAttempts uses HighlightLabelAdapter and warning uses LinkLabelAdapter.
                // Each must match the adapter b uses for the same key.
                2 -> hint = InstructionAdapter4.obj().fromJson(reader, customScalarAdapters)
                3 -> instruction = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> remainingAttempts = HighlightLabelAdapter.obj().fromJson(reader, customScalarAdapters)
                5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // totalAttempts is read with d_2.b, unlike the text fields, which use d_2.a.
                6 -> totalAttempts = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> warning = LinkLabelAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any field that never arrived makes !! throw NullPointerException. The whole object then
        // fails, even if the other seven fields were read.
        return EnterPinCodeLabels(
            confirmationBtn = confirmationBtn!!,
            confirmationBtnAfterVerified = confirmationBtnAfterVerified!!,
            hint = hint!!,
            instruction = instruction!!,
            remainingAttempts = remainingAttempts!!,
            title = title!!,
            totalAttempts = totalAttempts!!,
            warning = warning!!,
        )
    }

    /**
     * Keys are written in the same order as FIELD_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnterPinCodeLabels) {
        writer.name("confirmationBtn")
        StringAdapter.toJson(writer, customScalarAdapters, value.confirmationBtn)
        writer.name("confirmationBtnAfterVerified")
        StringAdapter.toJson(writer, customScalarAdapters, value.confirmationBtnAfterVerified)
        writer.name("hint")
        InstructionAdapter4.obj().toJson(writer, customScalarAdapters, value.hint)
        writer.name("instruction")
        StringAdapter.toJson(writer, customScalarAdapters, value.instruction)
        writer.name("remainingAttempts")
        HighlightLabelAdapter.obj().toJson(writer, customScalarAdapters, value.remainingAttempts)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("totalAttempts")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalAttempts)
        writer.name("warning")
        LinkLabelAdapter.obj().toJson(writer, customScalarAdapters, value.warning)
    }
}
