package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery.EnterPinCodeLabels
import app.graphql.CaltaVanDetailsQuery.Hint2
import app.graphql.CaltaVanDetailsQuery.PinWarning
import app.graphql.CaltaVanDetailsQuery.RemainingAttempts
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes EnterPinCodeLabels; all eight fields must be present when reading.
 */
internal object PinConfirmationAdapter : b_2<EnterPinCodeLabels> {
    /**
     * The position of each name is the index a3 returns, so reordering this list means renumbering
     * the branches in a.
     */
    private val FIELD_NAMES = listOf("confirmationBtn", "confirmationBtnAfterVerified", "hint", "instruction", "remainingAttempts", "title", "totalAttempts", "warning")

    override fun a(reader: f_2, customScalarAdapters: q_2): EnterPinCodeLabels {
        var confirmationBtn: String? = null
        var confirmationBtnAfterVerified: String? = null
        var hint: Hint2? = null
        var instruction: String? = null
        var remainingAttempts: RemainingAttempts? = null
        var title: String? = null
        var totalAttempts: Int? = null
        var warning: PinWarning? = null

        while (true) {
            when (reader.a3(FIELD_NAMES)) {
                0 -> confirmationBtn = d_2.a.a(reader, customScalarAdapters)
                1 -> confirmationBtnAfterVerified = d_2.a.a(reader, customScalarAdapters)
                // Nested objects use their own adapters: hint uses InstructionAdapter4,
                // remainingAttempts uses HighlightLabelAdapter and warning uses LinkLabelAdapter.
                // Each must match the adapter b uses for the same key.
                2 -> hint = d_2.d(InstructionAdapter4, false, 1, null).a(reader, customScalarAdapters)
                3 -> instruction = d_2.a.a(reader, customScalarAdapters)
                4 -> remainingAttempts = d_2.d(HighlightLabelAdapter, false, 1, null).a(reader, customScalarAdapters)
                5 -> title = d_2.a.a(reader, customScalarAdapters)
                // totalAttempts is read with d_2.b, unlike the text fields, which use d_2.a.
                6 -> totalAttempts = d_2.b.a(reader, customScalarAdapters)
                7 -> warning = d_2.d(LinkLabelAdapter, false, 1, null).a(reader, customScalarAdapters)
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
    override fun b(writer: g_2, customScalarAdapters: q_2, value: EnterPinCodeLabels) {
        writer.Y("confirmationBtn")
        d_2.a.b(writer, customScalarAdapters, value.confirmationBtn)
        writer.Y("confirmationBtnAfterVerified")
        d_2.a.b(writer, customScalarAdapters, value.confirmationBtnAfterVerified)
        writer.Y("hint")
        d_2.d(InstructionAdapter4, false, 1, null).b(writer, customScalarAdapters, value.hint)
        writer.Y("instruction")
        d_2.a.b(writer, customScalarAdapters, value.instruction)
        writer.Y("remainingAttempts")
        d_2.d(HighlightLabelAdapter, false, 1, null).b(writer, customScalarAdapters, value.remainingAttempts)
        writer.Y("title")
        d_2.a.b(writer, customScalarAdapters, value.title)
        writer.Y("totalAttempts")
        d_2.b.b(writer, customScalarAdapters, value.totalAttempts)
        writer.Y("warning")
        d_2.d(LinkLabelAdapter, false, 1, null).b(writer, customScalarAdapters, value.warning)
    }
}
