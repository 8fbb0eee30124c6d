package app.graphql

import app.graphql.adapters.IdPositionInputAdapter
import app.graphql.adapters.DradeLinRefAdapter
import app.graphql.input.CurrentPositionInput
import ha.a0_2
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import java.io.IOException
import la.g_2

/**
 * currentPosition is optional, matching the nullable position variable in the query.
 */
class DradeLinStartManuallyMutation(
    val id: String,
    val currentPosition: f0_2<CurrentPositionInput>
) : a0_2<DradeLinStartManuallyMutation.Data> {

    override fun name(): String = "DradeLinStartManually"

    /**
     * Must match the exact text from getQuery(); editing the query without updating this breaks
     * the pairing.
     */
    override fun id(): String = "75b9bc96cf39c501ddf7e094634db0f235d645e63b5251eebce36b43c5dcca02"

    override fun c(): String = "${getQuery()}"

    @Throws(IOException::class)
    override fun a(writer: g_2, customScalarAdapters: q_2) =
        IdPositionInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun b(): b_2<Data> = d_2.d(DradeLinRefAdapter, false)

    class Error(
        val message: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "Error(message=$message)"
        }
    }

    /**
     * Only errors are selected; a null or empty list is the only success signal the query returns.
     */
    class StartShift(
        val errors: List<Error>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartShift) return false

            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            return errors?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "StartShift(errors=$errors)"
        }
    }

    class DradeLin(
        val startShift: StartShift
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DradeLin) return false

            if (startShift != other.startShift) return false

            return true
        }

        override fun hashCode(): Int {
            return startShift.hashCode()
        }

        override fun toString(): String {
            return "DradeLin(startShift=$startShift)"
        }
    }

    /**
     * dradeLin may be null, so callers must handle a missing root before reading
     * startShift.
     */
    class Data(
        val dradeLin: DradeLin?
    ) : a0_2.a_2 {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (dradeLin != other.dradeLin) return false

            return true
        }

        override fun hashCode(): Int {
            return dradeLin?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(dradeLin=$dradeLin)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DradeLinStartManuallyMutation) return false

        if (id != other.id) return false
        // Compares the optional wrapper itself, so an absent value and an explicitly null value
        // may differ depending on f0_2's equality.
        if (currentPosition != other.currentPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + currentPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "DradeLinStartManuallyMutation(id=$id, currentPosition=$currentPosition)"
    }

    companion object {
        /**
         * The id goes into an inline input object for startShift, while the position goes to the
         * parent dradeLin field.
         */
        fun getQuery() = "mutation DradeLinStartManually(\$id: ID!, \$currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: \$currentPosition) { startShift(input: { id: \$id } ) { errors { message } } } }"
    }
}
