/*
 * Describes the NafathRequestCode mutation, which takes no variables and calls nafathRequestCode
 * with an empty inline input object. DOCUMENT holds the operation followed by two fragment
 * definitions, NafathAuthModel and ErrorModel. NafathRequestCodeAdapter reads the reply into Data,
 * where the fields of each fragment sit in a model object next to __typename.
 */
package app.graphql




import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.NafathRequestCodeAdapter
import app.graphql2.RefFragment
import app.graphql2.NafathAuthModel

class NafathRequestCodeMutation : Mutation<NafathRequestCodeMutation.Data> {
    data class Data(
        val nafathRequestCode: NafathRequestCode,
    ) : Mutation.Data

    data class NafathRequestCode(
        val nafathAuthentication: NafathAuthentication,
        val errors: List<Error>?,
    )

    data class NafathAuthentication(
        val __typename: String,
        val nafathAuthModel: NafathAuthModel,
    )

    data class Error(
        val __typename: String,
        val errorModel: RefFragment,
    )

    override fun name() = "NafathRequestCode"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun document() = DOCUMENT

    override fun id() = ID

    override fun adapter() = NafathRequestCodeAdapter.obj()

    /**
     * Empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Instances carry no state, so any two are equal and hashCode returns one shared class hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        return this::class == other::class
    }

    override fun hashCode() = this::class.hashCode()

    companion object {
        private const val ID = "9eabbfbe7b233957e0eb3e8553d287f73fd8bfa4d45e63a3b41acb98126a9f62"
        // Both fragment definitions have to stay in this string, because the spreads in the
        // operation refer to them by name.
        val DOCUMENT: String
            get() = "mutation NafathRequestCode { nafathRequestCode(input: {  } ) { nafathAuthentication { __typename ...NafathAuthModel } errors { __typename ...ErrorModel } } }  fragment NafathAuthModel on NafathAuthentication { code applicable required confirmedAt attemptsLeft blockedToRequestCodeUntil permanentlyBlockedAt codeValidTill timeoutInSecond intervalToPollInSeconds preconditions { nationalIdValid } }  fragment ErrorModel on UserError { message }"
    }
}
