package data.repo

import app.graphql.CreateDirectUploadMutation
import app.graphql2.RefFragment
import app.graphql2.UploadDirect
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import app.service.UploadRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import utils.graphql.ApiErrorHelper

/**
 * JvmOverloads lets Java callers use the no-argument constructor with the IO dispatcher.
 */
class GenericRepositoryImp @JvmOverloads constructor(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : UploadRepository {

    override fun uploadFile(
        remoteUrl: String,
        contentType: String,
        byteContent: ByteArray,
        checksum: String
    ): Flow<ResultInfo<Unit>> {
        return flow<ResultInfo<Unit>> {
            val url = remoteUrl.toHttpUrl()
                .newBuilder()
                .addQueryParameter("skip_auth", "true") // Special query param to skip auth
                .build()

            // Progress is emitted after URL building, so a malformed URL fails without a progress
            // state.
            emit(ResultInfo.progress())

            val response = ApiClient.getUploadService().postToUrl(
                url.toUrl().toString(),
                byteContent.toRequestBody("application/octet-stream".toMediaType()),
                mapOf(
                    "Content-Type" to contentType,
                    "Content-MD5" to checksum
                )
            )

            // Any 3xx above 300 or non-2xx status counts as failure; success needs a 2xx code, so
            // 300 itself never reaches this branch as success either.
            if (!response.isSuccessful || response.code() > 300) {
                emit(ResultInfo.failure(ServiceException()))
            } else {
                emit(ResultInfo.success(Unit)) // No payload on success
            }
        }.flowOn(dispatcher)
            .catch { error ->
                emit(ResultInfo.failure(error, error.message))
            }
    }

    override fun prepareUpload(
        filename: String,
        contentType: String,
        byteSize: Int,
        checksum: String
    ): Flow<ResultInfo<UploadDirect.DirectUpload>> {
        return flow<ResultInfo<UploadDirect.DirectUpload>> {
            emit(ResultInfo.progress())
            val response = ApiClient.getApolloClient().mutation(CreateDirectUploadMutation(filename, contentType, byteSize, checksum))
                .execute()

            val errors = response.errors

            val hasGraphQLError = errors.isNullOrEmpty().not()
            val userError = response.data?.createDirectUpload?.errors

            val directUpload = response.data
                ?.createDirectUpload
                ?.uploadDirect
                ?.directUpload

            // Success needs no GraphQL errors, no user errors, and a non-empty url and blobId; a
            // response missing either field falls through to the error branches.
            if (hasGraphQLError.not() &&
                userError.isNullOrEmpty() &&
                directUpload?.url.isNullOrEmpty().not() &&
                directUpload?.blobId.isNullOrEmpty().not()
            ) {
                // The non-null assertion holds because the url check above fails when directUpload
                // is null.
                emit(ResultInfo.success(directUpload!!)) // success
            } else if (ApiErrorHelper.containsCoordinateError(errors)) {
                emit(ResultInfo.failure(CoordinateParseException()))
            } else { // check for errors else report generic error
                // User errors from the mutation payload take precedence over top-level GraphQL
                // errors when building the message.
                if (userError.isNullOrEmpty().not()) {
                    emit(
                        ResultInfo.failure(
                            message = ApiErrorHelper.getErrorMessage(PrilariaApp.getInstance(), userError!!.map { RefFragment(it.message) })
                        )
                    )
                } else if (errors.isNullOrEmpty().not()) {
                    emit(
                        ResultInfo.failure(
                            message = ApiErrorHelper.getErrorMessage(PrilariaApp.getInstance(), errors!!)
                        )
                    )
                } else emit(ResultInfo.failure(ServiceException())) // generic error
            }

        }.flowOn(dispatcher)
            .catch { error ->
                emit(ResultInfo.failure(error, error.message))
            }
    }
}
