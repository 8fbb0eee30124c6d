package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PositionInputAdapter
import app.graphql.adapters.DradeLinAdapter2
import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinCancelShiftInput
import app.graphql.input.ShiftStatus

data class DradeLinCancelShiftMutation(
    val input: DradeLinCancelShiftInput,
    val currentPosition: Optional<CurrentPositionInput>
) :
    Mutation<DradeLinCancelShiftMutation.Data> {
        /**
         * PositionInputAdapter writes input and currentPosition; an absent currentPosition is
         * omitted from the variables.
         */
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
                PositionInputAdapter.toJson(writer, customScalarAdapters, this)

        override fun adapter():
                Adapter<Data> = DradeLinAdapter2.obj()

        override fun document(): String = query

        /**
         * This hash identifies the stored query text, so it must change whenever the query string
         * changes.
         */
        override fun id(): String {
            return "61203b0c35c10bf0eb5f4c8684d6f98d2d0e63ca4a6b28706935433fd82c0477"
        }

        override fun rootField(): CompiledField =
            CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

        override fun name(): String {
            return "DradeLinCancelShift"
        }

        /**
         * dradeLin may be null, while cancelShift inside it is non-null, so a present
         * parent always carries a result.
         */
        data class Data(val dradeLin: DradeLin?) : Mutation.Data

        data class DradeLin(val cancelShift: CancelShift)

        /**
         * shift and errors are both nullable; a failed cancel may return errors with no shift, and
         * callers should check both.
         */
        data class CancelShift(val shift: Shift?, val errors: List<Error>?)

        data class Error(val message: String)

        data class Shift(val id: String, val status: ShiftStatus)

        companion object {
            val query = """mutation DradeLinCancelShift(${'$'}input: DradeLinCancelShiftInput!, ${'$'}currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: ${'$'}currentPosition) { cancelShift(input: ${'$'}input) { shift { id status } errors { message } } } }""".trimIndent()
        }
    }
