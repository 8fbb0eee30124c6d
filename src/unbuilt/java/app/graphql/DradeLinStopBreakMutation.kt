package app.graphql




import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CurrentPositionAdapter
import app.graphql.adapters.DradeLinAdapter3
import app.graphql.input.CurrentPositionInput

/**
 * Optional.Absent leaves currentPosition out of the variables entirely, which differs from
 * Optional.Present(null) sending an explicit null.
 */
data class DradeLinStopBreakMutation(
    val currentPosition: Optional<CurrentPositionInput?> = Optional.Absent
) : Mutation<DradeLinStopBreakMutation.Data> {
    data class Data(
        val dradeLin: DradeLin?,
    ) : Mutation.Data

    data class DradeLin(
        val stopBreak: StopBreak,
    )

    data class StopBreak(
        val currentInterestShift: CurrentInterestShift?,
        val errors: List<Error>?,
    )

    data class CurrentInterestShift(
        val remainingDurationToEndIn: Double,
    )

    data class Error(
        val message: String,
    )

    override fun name() = "DradeLinStopBreak"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun document() = DOCUMENT

    override fun id() = ID

    override fun adapter() = DradeLinAdapter3.obj()

    /**
     * Writes currentPosition through DradeLinAdapter3; the written name has to match the
     * $currentPosition variable declared in DOCUMENT.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CurrentPositionAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        /**
         * Hash that identifies this operation; it has to stay in step with DOCUMENT, so changing
         * the query text without changing this value gives a mismatched pair.
         */
        private const val ID = "aa3b852d087b545b7540738edd85ef778bdea9b0d9381deb570b60c029a40671"
        /**
         * stopBreak is sent an empty input object, so currentPosition is the only value the caller
         * supplies.
         */
        val DOCUMENT: String
            get() = "mutation DradeLinStopBreak(\$currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: \$currentPosition) { stopBreak(input: {  } ) { currentInterestShift { remainingDurationToEndIn } errors { message } } } }"
    }
}
