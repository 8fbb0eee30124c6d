/*
 * Holds one shared composable lambda that draws the close icon.
 */
package addons

import androidx.compose.runtime.Composable

internal object CloseIconSingletons {

    private val closeIcon: @Composable () -> Unit = { CloseIconLambda.renderCloseIcon() }

    fun getCloseIcon(): @Composable () -> Unit = closeIcon
}
