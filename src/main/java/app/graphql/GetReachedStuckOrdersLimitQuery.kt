/*
 * Describes the GetReachedStuckOrdersLimit query, which reads
 * me.courierStatus.reachedStuckOrdersLimit. It takes no variables, so every instance sends the
 * same DOCUMENT and ID, and MeQueryAdapter2 reads the reply into Data.
 */
package app.graphql




import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeQueryAdapter2

class GetReachedStuckOrdersLimitQuery : Query<GetReachedStuckOrdersLimitQuery.Data> {
    data class Data(
        val me: Me?,
    ) : Query.Data

    data class Me(
        val courierStatus: CourierStatus?,
    )

    data class CourierStatus(
        val reachedStuckOrdersLimit: Boolean,
    )

    /**
     * The class holds no state, so equality goes by class alone and any two instances compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        return this::class == other::class
    }

    /**
     * Matches equals: every instance returns the hash of the class itself.
     */
    override fun hashCode() = this::class.hashCode()

    override fun name() = "GetReachedStuckOrdersLimit"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun document() = DOCUMENT

    override fun id() = ID

    override fun adapter() = MeQueryAdapter2.obj()

    /**
     * Left empty because DOCUMENT declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    companion object {
        private const val ID = "d92c15a937fd18a0b5f787a599dc17718878368e4eca318d4ef8eea0f4861a72"
        val DOCUMENT: String
            get() = "query GetReachedStuckOrdersLimit { me { courierStatus { reachedStuckOrdersLimit } } }"
    }
}
