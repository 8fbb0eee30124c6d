/*
 * Loads the user's assignment settings once when the view model is created and turns them into one
 * flat list of screen rows kept in skillsState, which the screen reads. setSkillActive finds a
 * loaded row, sends the change to the repository and writes each progress or result step back into
 * that row. After each step it publishes a new list so the screen redraws. Toggling depends on
 * rows already loaded, since a row missing from skillsState causes no request at all.
 */
package app.assignment.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.graphql2.AssignmentPreferenceModel
import app.ui3.BaseViewModel
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.me.AssignmentPreferencesActivity
import data.repo.UserRepositoryImp
import dispatcher.AssigningStateHolder
import kotlinx.coroutines.flow.onEach
import app.service.ShiftRequestRepository
import app.extensions.mapListIf
import app.extensions.mapOnSuccess

class AssignmentPreferencesViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built here rather than passed in, so this view model always uses UserRepositoryImp.
     */
    private val repository: ShiftRequestRepository = UserRepositoryImp()

    /**
     * Both loadSkills and setSkillActive replace this value rather than changing the list inside
     * it.
     */
    val skillsState: MutableState<ResultInfo<List<AssignmentPreferencesActivity.ListItem>>> =
        mutableStateOf(ResultInfo.none())

    init {
        loadSkills()
    }

    // Skills (with a header) come first, then a divider when settings follow, then the settings.
    private fun buildScreenItems(
        data: AssignmentPreferenceModel
    ): List<AssignmentPreferencesActivity.ListItem> {
        // Example: two skills and three setting nodes, one of them null, give header, two skill
        // rows, divider and two setting rows, six rows in all; with no skills only the setting
        // rows remain.
        val skillItems: List<AssignmentPreferencesActivity.ListItem> = data.skills.map { AssignmentPreferencesActivity.ListItem.Item(it) }

        val withHeader = skillItems.mapListIf(data.skills.isNotEmpty()) { prependHeader(it) }

        // The divider needs rows on both sides, so it is left out when either skills or settings
        // are empty.
        val showFooter = data.skills.isNotEmpty() && data.settings.nodes.isNullOrEmpty().not()
        val withFooter = withHeader.mapListIf(showFooter) { appendFooter(it) }

        // Null nodes are dropped and a null node list gives no setting rows.
        val settingItems = data.settings.nodes?.mapNotNull {
            it?.let { node -> AssignmentPreferencesActivity.ListItem.Item(node) }
        }.orEmpty()

        return withFooter + settingItems
    }

    private fun prependHeader(
        list: List<AssignmentPreferencesActivity.ListItem>
    ): List<AssignmentPreferencesActivity.ListItem> {
        val header = AssignmentPreferencesActivity.ListItem.Header(
            title = getLocalizedString(R.string.skills),
            description = getLocalizedString(R.string.skills_description),
        )
        return listOf(header) + list
    }

    private fun appendFooter(
        list: List<AssignmentPreferencesActivity.ListItem>
    ): List<AssignmentPreferencesActivity.ListItem> {
        return list + AssignmentPreferencesActivity.ListItem.Divider
    }

    /**
     * Can be called again to reload; null data becomes an empty list rather than an error.
     */
    fun loadSkills() {
        repository.fetchUserSettings()
            .mapOnSuccess { data -> data?.let { buildScreenItems(it) }.orEmpty() }
            .onEach { result -> skillsState.value = result }
            .launchIn("get_skills")
    }

    fun setSkillActive(
        screenItem: AssignmentPreferencesActivity.ListItem.Item,
        updateToActive: Boolean
    ) {
        val id = screenItem.id

        val foundItem: AssignmentPreferencesActivity.ListItem.Item

        // Before loading finishes the list is empty, so no row matches and nothing is sent.
        val editableItems = skillsState.value.value.orEmpty()
            .filterIsInstance<AssignmentPreferencesActivity.ListItem.Item>()
        // A match needs both id and type, so a row of another type with the same id is never
        // changed.
        foundItem =
            editableItems.firstOrNull { it.id == id && it.type == screenItem.type } ?: return

        (if (foundItem.isSkill) {
                repository.setSkillActive(
                    skillId = id,
                    toggleToActive = updateToActive,
                )
            } else {
                repository.updatePreference(
                    id = id,
                    value = updateToActive.toString(),
                )
            })
                .onEach { result ->
                    if (result.isSuccess) {
                        // Only success changes the checkbox, so a failed request keeps the old
                        // value.
                        foundItem.isChecked = updateToActive
                    }
                    // isLoading is true only while the request is in progress, and false once it
                    // succeeds or fails.
                    foundItem.isLoading = result.isProgress
                    // The row is handed on as a new item in a new list, so Compose draws its new
                    // state (a row changed in place in the same list is not redrawn).
                    val rows = skillsState.value.raw as? List<*>
                    skillsState.value = ResultInfo(rows?.map { row ->
                        if (row is AssignmentPreferencesActivity.ListItem.Item && row.id == id && row.type == foundItem.type) foundItem.copy() else row
                    } ?: skillsState.value.raw)
                    // For an auto-accept row, a successful change also turns the foreground state
                    // on or off to match.
                    if (result.isSuccess && foundItem.isAutoAccept) {
                        AssigningStateHolder.getOrCreate(getApplication(), apiService)
                            .setForeground(updateToActive)
                    }
                }
            .launchIn("update_skill_${id}_${foundItem.type}")
    }
}
