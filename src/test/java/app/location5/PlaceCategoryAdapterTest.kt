package app.location5

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaceCategoryAdapterTest {
    private val types = listOf(
        LocationType(R.drawable.bg_location_type_checked, "Home", "1"),
        LocationType(R.drawable.bg_location_type_checked, "Work", "2"),
    )

    @Test
    fun tappingARowSelectsItsTypeAndUnknownTypesClearTheSelection() {
        val picked = mutableListOf<LocationType?>()
        val adapter = PlaceCategoryAdapter(types) { picked += it }
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 800) })
        list.measure(400, 800)
        list.layout(0, 0, 400, 800)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(types[1], adapter.selectedItem)

        adapter.selectLocationType(LocationType(0, "Gym", "9"))
        assertEquals(listOf(types[1], null), picked)
    }
}
