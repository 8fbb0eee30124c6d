/*
 * Defines an Apollo GraphQL mutation that sets one of the courier's personal settings, identified
 * by settingId, to the given value and reads back any error messages. Both variables are required
 * strings. serializeVariables hands the mutation to SettingInputAdapter to write them. adapter()
 * returns CourierAdapter2, which parses the response into Data, Courier, UpdatePersonalSetting and
 * a list of Error.
 */
package app.graphql




import app.graphql.adapters.CourierAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SettingInputAdapter
import java.io.IOException

data class UpdateAssignmentPreferenceMutation(
    val settingId: String,
    val value: String
) : Mutation<UpdateAssignmentPreferenceMutation.Data> {

    companion object {
        /**
         * The input object is built inline from the two variables: identifier receives settingId
         * and value receives value.
         */
        fun mutationText(): String = """mutation UpdateAssignmentPreference(${'$'}settingId: String!, ${'$'}value: String!) { courier { updatePersonalSetting(input: { identifier: ${'$'}settingId value: ${'$'}value } ) { errors { message } } } }"""
    }

    override fun id(): String =
        "86f70a68ab2029a38a28dc2049b9d89a1c7ae06394048bdf79c91d9dbf281314"

    override fun name(): String = "UpdateAssignmentPreference"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun document(): String = mutationText()

    override fun adapter(): Adapter<Data> = CourierAdapter2.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole mutation is passed as the argument, so the adapter reads settingId and value
        // from it.
        SettingInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val courier: Courier?) : Mutation.Data

    data class Courier(val updatePersonalSetting: UpdatePersonalSetting)

    /**
     * errors may be null as well as empty, so callers that check for messages must handle both
     * cases.
     */
    data class UpdatePersonalSetting(val errors: List<Error>?)

    data class Error(val message: String)
}
