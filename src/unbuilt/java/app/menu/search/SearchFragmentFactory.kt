/*
 * Creates the search screen fragment for a given SearchViewHost; it may return null.
 */
package app.menu.search

import androidx.fragment.app.Fragment

interface SearchFragmentFactory {
    fun createFragment(searchViewHost: SearchViewHost): Fragment?
}
