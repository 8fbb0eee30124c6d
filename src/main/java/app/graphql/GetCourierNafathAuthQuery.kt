/*
 * Describes a GraphQL query with no variables that reads the current user's courier status and its
 * Nafath authentication details. MeAdapter parses the reply into Data2. The class has no fields,
 * so all instances are interchangeable: equality and hashing depend only on the class, and
 * serializeVariables writes nothing.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeAdapter
import app.graphql.input.CourierStatuses

class GetCourierNafathAuthQuery : Query<GetCourierNafathAuthQuery.Data2> {

    // The query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    // Adapter that reads the response data.
    override fun adapter(): Adapter<Data2> = MeAdapter.obj()

    // GraphQL document of the operation.
    override fun document(): String = QueryDocument.document()

    /**
     * Any two instances of this class are equal. hashCode below hashes the class, so equal
     * instances share a hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "8b433762449fb34d9d97d4af03b136067c6b2a4e03025d673b4a126d534d0e22"

    override fun name(): String = "GetCourierNafathAuth"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    companion object QueryDocument {
        // The NafathAuthModel fragment requests the code, attempt count, blocking and validity
        // times, timeout and polling interval, and whether the national ID precondition holds.
        fun document(): String = "query GetCourierNafathAuth { me { courierStatus { status nafathAuthentication { __typename ...NafathAuthModel } } } }  fragment NafathAuthModel on NafathAuthentication { code applicable required confirmedAt attemptsLeft blockedToRequestCodeUntil permanentlyBlockedAt codeValidTill timeoutInSecond intervalToPollInSeconds preconditions { nationalIdValid } }"
    }

    /**
     * me and courierStatus are both nullable, so callers must check each level before reading
     * nafathAuthentication. That field is non-null once courierStatus exists.
     */
    data class Data2(
        val me: Me?
    ) : Query.Data

    data class Me(
        val courierStatus: CourierStatus?
    )

    data class CourierStatus(
        val status: CourierStatuses,
        val nafathAuthentication: NafathAuthentication
    )

    data class NafathAuthentication(
        val __typename: String,
        val nafathAuthModel: app.graphql2.NafathAuthModel
    )
}
