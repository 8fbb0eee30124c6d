/*
 * Describes a GraphQL mutation that starts a shift under dradeLin using a required id and an
 * optional current position, and reads back only the error messages. Variables are written by
 * IdPositionInputAdapter from this whole object. The response is read through DradeLinRefAdapter
 * into Data, then DradeLin, then StartShift, then Error. Equality and hashing of the mutation
 * cover both id and the Optional wrapper, and each response class compares by all of its
 * properties.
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
import app.graphql.adapters.IdPositionInputAdapter
import app.graphql.adapters.DradeLinRefAdapter
import app.graphql.input.CurrentPositionInput
import java.io.IOException

/**
 * currentPosition is typed Optional so the caller chooses whether the variable carries a value.
 * The query declares it without !, while id is ID!.
 */
class DradeLinStartManuallyMutation(
    val id: String,
    val currentPosition: Optional<CurrentPositionInput>
) : Mutation<DradeLinStartManuallyMutation.Data> {

    override fun name(): String = "DradeLinStartManually"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * Constant identifier, the same for every id and position.
     */
    override fun id(): String = "75b9bc96cf39c501ddf7e094634db0f235d645e63b5251eebce36b43c5dcca02"

    /**
     * Returns the getQuery text unchanged.
     */
    override fun document(): String = "${getQuery()}"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        IdPositionInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = DradeLinRefAdapter.obj()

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
     * errors may be null as well as empty. A null list hashes to 0 and equals only another null
     * list.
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

    /**
     * startShift is non-null, so once dradeLin is present its startShift can be read without a
     * check.
     */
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
    ) : Mutation.Data {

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
        // may differ depending on Optional's equality.
        if (currentPosition != other.currentPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // No null check is needed because the Optional wrapper itself is non-null. For example,
        // with id "a" the hash is 31 * 97 = 3007 plus the wrapper's hash.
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
