/*
 * Plain data holders for an assignment preference response: a list of skills and a settings object
 * whose node list may be null or may hold null entries.
 */
package app.graphql2

data class AssignmentPreferenceModel(
    val skills: List<Skill>,
    val settings: Settings,
) {
    data class PreferenceNode(
        val id: String,
        val identifier: String,
        val name: String,
        val description: String,
        val value: String,
    )

    data class Settings(
        val nodes: List<PreferenceNode?>?,
    )

    data class Skill(
        val description: String,
        val id: String,
        val isActive: Boolean,
        val title: String,
    )
}
