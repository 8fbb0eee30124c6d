/*
 * Defines a GraphQL mutation that updates a notification flag and a device token, then reads back
 * a payload describing the outcome. serializeVariables writes the two optional inputs through
 * NotificationTokensInputAdapter. UpdateNotificationStatusAdapter reads the response into Data,
 * whose UpdateNotificationStatus pairs the __typename with the fragment model from app.graphql2.
 * Both variables are nullable in the document, so a request may set either, both or neither.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.NotificationTokensInputAdapter
import app.graphql.adapters.UpdateNotificationStatusAdapter
import java.io.IOException

/**
 * The Optional.Absent defaults let a caller leave a variable unset, which differs from
 * Optional.Present(null), an explicit null. The document passes both values into one inline input
 * object for updateNotificationStatus.
 */
data class NotificationStatusMutation(
    val notification: Optional<Boolean?> = Optional.Absent,
    val deviceToken: Optional<String?> = Optional.Absent,
) : Mutation<NotificationStatusMutation.Data> {

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NotificationTokensInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return UpdateNotificationStatusAdapter.obj()
    }

    override fun document(): String = Companion.document()

    /**
     * Apollo uses this fixed string as the operation id, for example when it sends a persisted
     * query in place of the document text.
     */
    override fun id(): String {
        return "e89dfe177124bf4b27969321ccd7d328bbd8f6da5b728994ec8c290be9187357"
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String {
        return "NotificationUpdateNotificationStatus"
    }

    companion object {
        fun document(): String {
            // The document spreads UpdateNotificationStatusAPIModel and, inside its errors,
            // ErrorModel. __typename is requested beside each spread, so the response carries the
            // type the fragment model is read for.
            return "mutation NotificationUpdateNotificationStatus(${'$'}notification: Boolean, ${'$'}deviceToken: String) { updateNotificationStatus(input: { notification: ${'$'}notification deviceToken: ${'$'}deviceToken } ) { __typename ...UpdateNotificationStatusAPIModel } }  fragment ErrorModel on UserError { message }  fragment UpdateNotificationStatusAPIModel on UpdateNotificationStatusPayload { code errors { __typename ...ErrorModel } showPreIssueOfferModal modalLabels message me { courier { settings { nodes { identifier value } } } } }"
        }
    }

    data class Data(
        val updateNotificationStatus: UpdateNotificationStatus
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (updateNotificationStatus != other.updateNotificationStatus) return false

            return true
        }

        override fun hashCode(): Int {
            return updateNotificationStatus.hashCode()
        }
    }

    data class UpdateNotificationStatus(
        val __typename: String,
        val updateNotificationStatusAPIModel: app.graphql2.UpdateNotificationStatusAPIModel
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateNotificationStatus) return false

            if (__typename != other.__typename) return false
            if (updateNotificationStatusAPIModel != other.updateNotificationStatusAPIModel) return false

            return true
        }

        /**
         * The hash is 31 * hash(__typename) + hash(model), computed in Int arithmetic that wraps
         * on overflow. Equal objects get equal hashes because equals compares the same two fields.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + updateNotificationStatusAPIModel.hashCode()
            return result
        }
    }
}
