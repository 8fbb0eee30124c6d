/*
 * Describes one GraphQL query for Apollo's runtime that takes no variables and asks for the
 * current user's isSubscriber flag. The operation text comes from the companion's DFinished
 * getter. Parsing the response into Data is handed to MeAdapter3, wrapped by obj(). Equality and
 * hash depend only on the class, so any two instances are equal.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeAdapter3

class SubscriptionCheckerQuery() : Query<SubscriptionCheckerQuery.Data> {
    override fun name(): String = "SubscriptionCheckerQuery"

    /**
     * The root field is named data and typed Query, which matches the query's top-level selection.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun document(): String = DFinished

    override fun id(): String = "37c3f820c15da7ed79bc6fa199ad54549b836954a8b13b320090053584bc96fd"

    override fun adapter(): Adapter<Data> = MeAdapter3.obj()

    // The query has no variables, so nothing is written.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean = other != null && other::class == SubscriptionCheckerQuery::class

    override fun hashCode(): Int = SubscriptionCheckerQuery::class.hashCode()

    data class Data(val me: Me?) : Query.Data

    data class Me(val isSubscriber: Boolean)

    companion object {
        val DFinished: String
            get() = "query SubscriptionCheckerQuery { me { isSubscriber } }"
    }
}
