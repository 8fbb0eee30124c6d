/*
 * Fetches AI sheet content for a type, by default butler-services, wrapped in a ButlerResult.
 */
package butler.repository

import com.prilaria.butler.data.api.model.ButlerAiSheetDto
import com.prilaria.butler.data.api.model.ButlerResult

interface ButlerAiSheetRepository {
    suspend fun getButlerAiSheetData(type: String = "butler-services"): ButlerResult<ButlerAiSheetDto>
}
