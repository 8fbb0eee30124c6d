package app.graphql

import app.graphql.adapters.MeAdapter
import app.graphql.input.CourierStatuses
import ha.b_2
import ha.d
import ha.h0_2
import ha.q_2
import la.g_2

class GetCourierNafathAuthQuery : h0_2<GetCourierNafathAuthQuery.Data2> {

    // The query has no variables to write.
    override fun a(writer: g_2, customScalarAdapters: q_2) {
    }

    // Adapter that reads the response data.
    override fun b(): b_2<Data2> = MeAdapter.d()

    // GraphQL document of the operation.
    override fun c(): String = QueryDocument.document()

    /**
     * With no variables, every instance of this class is equal to every other, and hashCode uses
     * the class alone to match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "8b433762449fb34d9d97d4af03b136067c6b2a4e03025d673b4a126d534d0e22"

    override fun name(): String = "GetCourierNafathAuth"

    companion object QueryDocument {
        /**
         * The fragment is appended after the operation so that the spread in the selection
         * resolves within the same document.
         */
        fun document(): String = "query GetCourierNafathAuth { me { courierStatus { status nafathAuthentication { __typename ...NafathAuthModel } } } }  fragment NafathAuthModel on NafathAuthentication { code applicable required confirmedAt attemptsLeft blockedToRequestCodeUntil permanentlyBlockedAt codeValidTill timeoutInSecond intervalToPollInSeconds preconditions { nationalIdValid } }"
    }

    /**
     * me and courierStatus are nullable, but nafathAuthentication is required whenever a
     * courierStatus is present.
     */
    data class Data2(
        val me: Me?
    ) : h0_2.a_2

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
