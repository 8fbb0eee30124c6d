package app.graphql

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppIconViewModelTest {

    @Test
    fun changingTheIconPublishesAndRemembersItAcrossViewModels() {
        val app = RuntimeEnvironment.getApplication()
        val first = AppIconViewModel(app)
        first.changeIcon("default")
        assertNull(first.icon.value)

        first.changeIcon("ramadan")
        assertEquals("ramadan", first.icon.value)

        val second = AppIconViewModel(app)
        second.changeIcon("ramadan")
        assertNull(second.icon.value)
    }
}
