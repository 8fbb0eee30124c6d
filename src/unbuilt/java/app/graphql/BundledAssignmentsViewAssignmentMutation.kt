package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BundledAssignmentIdAdapter
import app.graphql.adapters.ViewBundledAssignmentAdapter2
import app.graphql2.RefFragment

data class BundledAssignmentsViewAssignmentMutation(val bundledAssignmentId: String) :
    Mutation<BundledAssignmentsViewAssignmentMutation.Data> {
        /**
         * BundledAssignmentIdAdapter writes bundledAssignmentId as the only variable, which the
         * document declares as a non-null ID.
         */
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
                BundledAssignmentIdAdapter.toJson(writer, customScalarAdapters, this)

        override fun adapter():
                Adapter<Data> = ViewBundledAssignmentAdapter2.obj()

        override fun document(): String = query

        override fun id(): String = "06b973d0baf940b735db154046392a3f69d014b99bfa64d8e55ad8af8326bd93"

        override fun name(): String = "BundledAssignmentsViewAssignment"

        override fun rootField(): CompiledField =
            CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

        /**
         * viewBundledAssignment is non-null, so a response missing it fails to parse instead of
         * yielding null.
         */
        data class Data(val viewBundledAssignment: ViewBundledAssignment) : Mutation.Data

        data class ViewBundledAssignment(val errors: List<Error>?)

        /**
         * errorModel is read from the ErrorModel fragment appended to the query, so that fragment
         * must stay in the document.
         */
        data class Error(val __typename: String, val errorModel: RefFragment)

        companion object {
        val query = """mutation BundledAssignmentsViewAssignment(${'$'}bundledAssignmentId: ID!) { viewBundledAssignment(input: { bundledAssignmentId: ${'$'}bundledAssignmentId } ) { errors { __typename ...ErrorModel } } }  fragment ErrorModel on UserError { message }""".trimIndent()
    }
    }
