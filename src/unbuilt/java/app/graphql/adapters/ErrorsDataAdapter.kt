package app.graphql.adapters

import app.graphql.ToggleCourierSkillMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object ErrorsDataAdapter : b_2<ToggleCourierSkillMutation.ToggleSkill> {
    /**
     * There is one name, so a3 returns 0 only for errors and every other key ends the loop.
     */
    private val RESPONSE_NAMES = listOf("errors")

    override fun a(reader: f_2, customScalarAdapters: q_2): ToggleCourierSkillMutation.ToggleSkill {
        var errors: List<ToggleCourierSkillMutation.Message>? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // errors is a nullable list of items read with d_2.c(MessageDataAdapter, false).
                0 -> errors = d_2.b(d_2.a(d_2.c(MessageDataAdapter, false))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response has no errors field, errors stays null.
        return ToggleCourierSkillMutation.ToggleSkill(
            errors = errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ToggleCourierSkillMutation.ToggleSkill) {
        writer.Y("errors")
        d_2.b(d_2.a(d_2.c(MessageDataAdapter, false))).b(writer, customScalarAdapters, value.errors)
    }
}
