package app.graphql

import app.graphql.adapters.CourierAdapter
import app.graphql.adapters.SkillInputAdapter
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import la.g_2

/**
 * Variables are the constructor fields, so they must keep the names skillId and isActive that the
 * query declares.
 */
data class ToggleCourierSkillMutation(
    val skillId: String,
    val isActive: Boolean,
) : a0_2<ToggleCourierSkillMutation.Data> {
    override fun id(): String = "c71f75073d80b310ba103c43377f692a12c0b7cdbd1cefe6c0950b3b61d8da2d"

    // GraphQL document of this operation
    override fun c(): String = query

    override fun name(): String = "ToggleCourierSkill"

    // Writes the operation variables
    override fun a(writer: g_2, customScalarAdapters: q_2) {
        SkillInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter for Data
    override fun b(): b_2<Data> = CourierAdapter.d()

    /**
     * courier is nullable, so a null Data.courier means no toggle result at all, not an empty
     * error list.
     */
    data class Data(val courier: Courier?) : a0_2.a_2

    data class Courier(val toggleSkill: ToggleSkill)

    /**
     * A null or empty errors list is the only signal that the toggle took effect.
     */
    data class ToggleSkill(val errors: List<Error>?)

    data class Error(val message: String)

    companion object {
        val query = "mutation ToggleCourierSkill(${'$'}skillId: ID!, ${'$'}isActive: Boolean!) { courier { toggleSkill(input: { skillId: ${'$'}skillId isActive: ${'$'}isActive } ) { errors { message } } } }"
    }
}
