/*
 * Pages city zones near the device's current location, ten per page, and turns each zone into a
 * checkable id and name item whose checked state reflects the areas passed in through saved state
 * under "selected". The Pager calls its factory for every new paging source, so each refresh reads
 * the location again. The mapped pages are cached in viewModelScope, so new collectors share the
 * pages already loaded instead of loading them again, and the result is exposed as LiveData.
 */
package dradelin.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.common.Utils
import app.order.Checkable
import app.ui3.BaseViewModel
import com.prilaria.appmodel.IdName
import data.repo.ScheduleShiftRepositoryImp
import app.service.ShiftRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import search.paging.CityZonesPS

class ScheduleFilterAreaListSelectionViewModel(
    application: Application,
    data: SavedStateHandle
) : BaseViewModel(application) {
    private val locationProvider: Utils = Utils(application)
    private val areaRepository: ShiftRepository = ScheduleShiftRepositoryImp()
    /**
     * May be null when no selection was passed; in that case every zone starts unchecked.
     */
    private val selectedAreas: List<IdName>? = data["selected"]
    val cityZonesPagerLiveData: LiveData<PagingData<Checkable<IdName>>> = Pager(
        PagingConfig(
            pageSize = 10,
            prefetchDistance = 10,
            initialLoadSize = 10
        )
    ) {
        CityZonesPS(
            locationProvider.getCurrentLocation().latitude,
            locationProvider.getCurrentLocation().longitude,
            areaRepository,
            null
        )
    }.flow
        .distinctUntilChanged()
        .map { selected ->
            selected.map { Item ->
                val mappedData =
                    Checkable(
                        IdName(
                            id = Item.id,
                            name = Item.name
                        )
                    )
                // zones already picked by the user start out checked
                mappedData.setChecked(
                    selectedAreas?.any {
                        // Matching compares ids only, so a zone whose name differs from the saved
                        // one still counts as selected.
                        it.id == mappedData.model.id
                    } ?: false
                )
                mappedData
            }
        }
        .cachedIn(viewModelScope)
        .asLiveData()
}
