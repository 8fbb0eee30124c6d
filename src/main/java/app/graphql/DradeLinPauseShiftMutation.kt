/*
 * Describes a GraphQL mutation that starts a break under the dradeLin field. It sends an optional
 * duration and an optional current position, and reads back the remaining break budget, the
 * current break session's actual end and any error messages. The mutation object carries the two
 * variables, and serializeVariables hands it to PlaybackProgressInputAdapter for writing.
 * adapter() parses the reply into Data2, whose nested classes mirror the selection set: DradeLin,
 * StartBreak, BreakInfo with CurrentBreakSession, and Error. Every nested class has value-based
 * equals and hashCode over its fields.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PlaybackProgressInputAdapter
import app.graphql.adapters.DradeLinAdapter
import app.graphql.input.CurrentPositionInput
import java.io.IOException

/**
 * Both variables default to Optional.Absent, and Absent and Optional.Present(null) are different
 * values that equals and hashCode tell apart.
 */
class DradeLinPauseShiftMutation(val durationSeconds: Optional<Int?> = Optional.Absent, val currentPosition: Optional<CurrentPositionInput?> = Optional.Absent) : Mutation<DradeLinPauseShiftMutation.Data2> {
    /**
     * durationSeconds is passed inside an inline input object, while currentPosition goes on the
     * dradeLin field; the text must stay identical to the companion copy.
     */
    override fun document(): String = "mutation DradeLinPauseShift(\$durationSeconds: Int, \$currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: \$currentPosition) { startBreak(input: { durationSeconds: \$durationSeconds } ) { breakInfo { courierBreakBudgetSecondsLeft currentBreakSession { actualEndsAt } } errors { message } } } }"

    override fun id(): String = "88e3647c48b1a92aee39ff9766eeb43845bfeda44c96ce71ce879590d2597ab9"

    override fun name(): String = "DradeLinPauseShift"

    /**
     * Builds a root field named data typed as the Mutation object, with no arguments or selections
     * set on it.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PlaybackProgressInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data2> = DradeLinAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DradeLinPauseShiftMutation) return false
        // Compares the Optional wrappers rather than the inner values, so a mutation built with
        // Optional.Present(null) is not equal to one left at the default.
        if (durationSeconds != other.durationSeconds) return false
        if (currentPosition != other.currentPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = durationSeconds.hashCode()
        result = 31 * result + currentPosition.hashCode()
        return result
    }

    override fun toString(): String = "DradeLinPauseShiftMutation(durationSeconds=$durationSeconds, currentPosition=$currentPosition)"

    /**
     * actualEndsAt is typed Any?, so equality and hashing fall back on whatever object the adapter
     * produced for it, and null hashes to 0.
     */
    class CurrentBreakSession(val actualEndsAt: Any?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentBreakSession) return false
            if (actualEndsAt != other.actualEndsAt) return false
            return true
        }

        override fun hashCode(): Int {
            return actualEndsAt?.hashCode() ?: 0
        }

        override fun toString(): String = "CurrentBreakSession(actualEndsAt=$actualEndsAt)"
    }

    class BreakInfo(val courierBreakBudgetSecondsLeft: Int, val currentBreakSession: CurrentBreakSession?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BreakInfo) return false
            if (courierBreakBudgetSecondsLeft != other.courierBreakBudgetSecondsLeft) return false
            if (currentBreakSession != other.currentBreakSession) return false
            return true
        }

        override fun hashCode(): Int {
            // Seeds the hash with the Int budget itself; for example, a budget of 300 with no
            // session gives 31 * 300 + 0 = 9300.
            var result = courierBreakBudgetSecondsLeft
            result = 31 * result + (currentBreakSession?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "BreakInfo(courierBreakBudgetSecondsLeft=$courierBreakBudgetSecondsLeft, currentBreakSession=$currentBreakSession)"
    }

    /**
     * Error holds only the message selected in the document, and a StartBreak with an empty errors
     * list is not equal to one whose errors field is null.
     */
    class Error(val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String = "Error(message=$message)"
    }

    /**
     * breakInfo is non-null while errors is a nullable list, so a StartBreak carries break info
     * even when errors are present.
     */
    class StartBreak(val breakInfo: BreakInfo, val errors: List<Error>?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartBreak) return false
            if (breakInfo != other.breakInfo) return false
            if (errors != other.errors) return false
            return true
        }

        override fun hashCode(): Int {
            var result = breakInfo.hashCode()
            result = 31 * result + (errors?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "StartBreak(breakInfo=$breakInfo, errors=$errors)"
    }

    /**
     * startBreak is non-null here, so the only nullable level on this path is the outer
     * Data2.dradeLin.
     */
    class DradeLin(val startBreak: StartBreak) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DradeLin) return false
            if (startBreak != other.startBreak) return false
            return true
        }

        override fun hashCode(): Int {
            return startBreak.hashCode()
        }

        override fun toString(): String = "DradeLin(startBreak=$startBreak)"
    }

    /**
     * dradeLin is nullable, so a failed field gives null data rather than throwing.
     */
    class Data2(val dradeLin: DradeLin?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (dradeLin != other.dradeLin) return false
            return true
        }

        override fun hashCode(): Int {
            return dradeLin?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(dradeLin=$dradeLin)"
    }

    companion object {
        /**
         * Must match the instance document() character for character, including the space before
         * the closing parenthesis of startBreak.
         */
        fun document(): String = "mutation DradeLinPauseShift(\$durationSeconds: Int, \$currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: \$currentPosition) { startBreak(input: { durationSeconds: \$durationSeconds } ) { breakInfo { courierBreakBudgetSecondsLeft currentBreakSession { actualEndsAt } } errors { message } } } }"
    }
}
