/*
 * Describes a GraphQL query with no variables that fetches the current user's latest face
 * recognition verify attempt and the number of attempts left. The response is read through
 * MeAdapter5 into a chain from Data to Me, CourierStatus, FaceRecognition and LatestVerifyAttempt.
 * In that chain, me, courierStatus and latestVerifyAttempt may be null, but faceRecognition and
 * result may not. With no variables, all instances are interchangeable, so equality and hashing
 * depend only on the class.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeAdapter5

class GetLatestResultQuery : Query<GetLatestResultQuery.Data> {
    override fun name(): String = "GetLatestResult"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * Constant identifier, returned unchanged by every instance.
     */
    override fun id(): String = "a91ad67046a63d2b0b414b2f85f77ce3e713dfa610d6227f8d5dd3322075ca20"

    override fun document(): String = "${getQuery()}"

    /**
     * Writes nothing, since the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    /**
     * obj() turns MeAdapter5 into the Adapter<Data> that reads the response object.
     */
    override fun adapter(): Adapter<Data> = MeAdapter5.obj()

    /**
     * result is the only non-null field here. Every other attempt field may be null and must be
     * checked before use.
     */
    class LatestVerifyAttempt(
        val completeUrl: String?,
        val redirectUrl: String?,
        val result: String,
        val workflow: String?,
        val errorTitle: String?,
        val errorMessage: String?,
        val errorSubtitle: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LatestVerifyAttempt) return false

            if (completeUrl != other.completeUrl) return false
            if (redirectUrl != other.redirectUrl) return false
            if (result != other.result) return false
            if (workflow != other.workflow) return false
            if (errorTitle != other.errorTitle) return false
            if (errorMessage != other.errorMessage) return false
            if (errorSubtitle != other.errorSubtitle) return false

            return true
        }

        override fun hashCode(): Int {
            // The local is named result1 because a local named result would shadow the result
            // property that is hashed in the third step.
            var result1 = completeUrl?.hashCode() ?: 0
            result1 = 31 * result1 + (redirectUrl?.hashCode() ?: 0)
            result1 = 31 * result1 + result.hashCode()
            result1 = 31 * result1 + (workflow?.hashCode() ?: 0)
            result1 = 31 * result1 + (errorTitle?.hashCode() ?: 0)
            result1 = 31 * result1 + (errorMessage?.hashCode() ?: 0)
            result1 = 31 * result1 + (errorSubtitle?.hashCode() ?: 0)
            return result1
        }

        override fun toString(): String {
            return "LatestVerifyAttempt(completeUrl=$completeUrl, redirectUrl=$redirectUrl, result=$result, " +
                    "workflow=$workflow, errorTitle=$errorTitle, errorMessage=$errorMessage, errorSubtitle=$errorSubtitle)"
        }
    }

    class FaceRecognition(
        val latestVerifyAttempt: LatestVerifyAttempt?,
        val verifyAttemptsLeft: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FaceRecognition) return false

            if (latestVerifyAttempt != other.latestVerifyAttempt) return false
            // verifyAttemptsLeft is a plain Int, so it is compared by value and is never null.
            if (verifyAttemptsLeft != other.verifyAttemptsLeft) return false

            return true
        }

        override fun hashCode(): Int {
            var result = latestVerifyAttempt?.hashCode() ?: 0
            // An Int hashes to its own value. For example, with no attempt and 3 attempts left,
            // the hash is 31 * 0 + 3 = 3.
            result = 31 * result + verifyAttemptsLeft.hashCode()
            return result
        }

        override fun toString(): String {
            return "FaceRecognition(latestVerifyAttempt=$latestVerifyAttempt, verifyAttemptsLeft=$verifyAttemptsLeft)"
        }
    }

    /**
     * faceRecognition is non-null, so once courierStatus is present its faceRecognition can be
     * read without a check.
     */
    class CourierStatus(
        val faceRecognition: FaceRecognition
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CourierStatus) return false

            if (faceRecognition != other.faceRecognition) return false

            return true
        }

        override fun hashCode(): Int {
            return faceRecognition.hashCode()
        }

        override fun toString(): String {
            return "CourierStatus(faceRecognition=$faceRecognition)"
        }
    }

    class Me(
        val courierStatus: CourierStatus?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false

            if (courierStatus != other.courierStatus) return false

            return true
        }

        override fun hashCode(): Int {
            return courierStatus?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Me(courierStatus=$courierStatus)"
        }
    }

    class Data(
        val me: Me?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (me != other.me) return false

            return true
        }

        override fun hashCode(): Int {
            return me?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(me=$me)"
        }
    }

    override fun hashCode(): Int {
        // Every instance returns the class's hash, which keeps hashing consistent with equals.
        return GetLatestResultQuery::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Null yields false, and any object of exactly this class is equal, since the query holds
        // no state to compare.
        return other?.let { it::class == this@GetLatestResultQuery::class } ?: false
    }

    companion object {
        /**
         * The nested classes mirror this selection set field for field, including which fields the
         * schema makes non-null.
         */
        fun getQuery() = "query GetLatestResult { me { courierStatus { faceRecognition { latestVerifyAttempt { completeUrl redirectUrl result workflow errorTitle errorMessage errorSubtitle } verifyAttemptsLeft } } } }"
    }
}
