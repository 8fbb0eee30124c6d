/*
 * Declares two reads, summary and history, each emitting a nullable NafathAuthModel inside
 * ResultInfo.
 */
package app.service

import app.graphql2.NafathAuthModel
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    fun getSummary(): Flow<ResultInfo<NafathAuthModel?>>

    fun getHistory(): Flow<ResultInfo<NafathAuthModel?>>
}
