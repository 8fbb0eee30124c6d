/*
 * Describes the ToggleCourierSkill mutation, which sets one skill's active state for the courier.
 * skillId and isActive are sent as variables, and the query builds the input object from them
 * inline. The reply is read into Data, Courier, ToggleSkill and Error. The courier and the errors
 * list are both nullable, so either may be missing.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CourierAdapter
import app.graphql.adapters.SkillInputAdapter

data class ToggleCourierSkillMutation(
    val skillId: String,
    val isActive: Boolean,
) : Mutation<ToggleCourierSkillMutation.Data> {
    override fun id(): String = "c71f75073d80b310ba103c43377f692a12c0b7cdbd1cefe6c0950b3b61d8da2d"

    // GraphQL document of this operation
    override fun document(): String = query

    override fun name(): String = "ToggleCourierSkill"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SkillInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = CourierAdapter.obj()

    /**
     * When courier is null, there is no toggleSkill result to read.
     */
    data class Data(val courier: Courier?) : Mutation.Data

    data class Courier(val toggleSkill: ToggleSkill)

    data class ToggleSkill(val errors: List<Error>?)

    data class Error(val message: String)

    companion object {
        /**
         * skillId is declared as ID! in the query but held as a String. ${'$'} keeps each dollar
         * sign literal in the Kotlin string.
         */
        val query = "mutation ToggleCourierSkill(${'$'}skillId: ID!, ${'$'}isActive: Boolean!) { courier { toggleSkill(input: { skillId: ${'$'}skillId isActive: ${'$'}isActive } ) { errors { message } } } }"
    }
}
