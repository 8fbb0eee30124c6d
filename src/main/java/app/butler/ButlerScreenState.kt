/*
 * A closed set of four stateless modes for the butler screen.
 */
package app.butler

sealed class ButlerScreenState {
    data object Chat : ButlerScreenState()

    data object Loading : ButlerScreenState()
    data object Welcome : ButlerScreenState()
    data  object Error : ButlerScreenState()
}
