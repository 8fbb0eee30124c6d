/*
 * Shows a wheel-based year picker dialog whose rows run from 1930 up to 18 years before the
 * current year, and reports the confirmed year through YearSelectionListener. Callers chain the
 * setters and then call build, which shows the dialog at once, so the setters must run before
 * build. The picker's selectedIndex is shared state: setBirthYear, the wheel listener, item clicks
 * and the arrow buttons all write it. The confirm button replaces it with the wheel's own selected
 * index before reporting.
 */
package app.dialog

import android.app.Dialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import app.binding.DialogSelectYearBinding
import app.common.tryOrNull
import com.prilaria.R
import com.prilaria.customeview.WheelView
import com.prilaria.utils.FormatUtils
import java.util.Calendar

class BirthYearPicker(
    private val context: Context
) {
    private var title: String? = ""
    private var birthYear: String? = null
    private var listener: YearSelectionListener? = null
    /**
     * Oldest year offered. The list has no gaps, so a year's index is that year minus 1930.
     */
    private val minYear = 1930

    /**
     * Years subtracted from latestYear to choose the starting row when no birth year is set. That
     * row sits 30 entries before the last one.
     */
    private val defaultAge = 30
    private val years = ArrayList<String>()
    private var latestYear = 0
    /**
     * -1 means no row has been chosen yet. buildDialog replaces it with the starting index.
     */
    private var selectedIndex = -1

    init {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // max year of 18 years
        latestYear = currentYear - 18
        // until excludes currentYear - 17, so the last entry equals latestYear.
        for (i in minYear until currentYear - 17) {
            years.add(i.toString() + "")
        }
    }

    interface YearSelectionListener {
        fun onYearSelected(selectedYear: Int)
    }

    fun setBirthYear(birthYear: String?): BirthYearPicker {
        this.birthYear = birthYear
        // A birth year that matches no row leaves selectedIndex unchanged.
        selectBirthYear()
        return this
    }

    fun setListener(listener: YearSelectionListener?): BirthYearPicker {
        this.listener = listener
        return this
    }

    fun setTitle(title: String): BirthYearPicker {
        this.title = title
        return this
    }

    /**
     * Shows the dialog as a side effect, because buildDialog calls show().
     */
    fun build() = tryOrNull {
        buildDialog(this)
    }

    private fun buildDialog(host: BirthYearPicker): Dialog {
        // Inflate ViewBinding
        val binding = DialogSelectYearBinding.inflate(LayoutInflater.from(host.context))

        val builtDialog = MaterialAlertDialogBuilder(host.context, R.style.RoundedDialog)
            .setView(binding.root)
            .setCancelable(true)
            .show()

        // Title
        binding.titleText.text = host.title

        // Wheel setup
        binding.wheelViewYear.setSelectorCenterView(binding.selectorLayout)
        binding.wheelViewYear.setOffset(1)
        binding.wheelViewYear.setItems(host.years)
        binding.wheelViewYear.setSelection(host.findInitialIndex())
        // Keeps a row already matched by setBirthYear. Otherwise it falls back to the same index
        // the wheel was just set to.
        if (host.selectedIndex == -1) host.selectedIndex = host.findInitialIndex()

        // Listeners
        binding.wheelViewYear.setOnWheelViewListener(YearWheelListener(host))
        // Tapped text that matches no year gives -1 and is ignored.
        binding.wheelViewYear.setmOnWheelItemClickListner { yearText ->
            val index = host.indexOfYear(yearText)
            if (index != -1) {
                binding.wheelViewYear.setSelection(index)
                host.selectedIndex = index
            }
        }

        // Arrow buttons
        binding.upArrow.setOnClickListener { host.applySelection(binding.wheelViewYear) { index -> if (index - 1 < 0) 0 else index - 1 } }
        // Both arrows clamp to the list bounds: up at index 0 stays at 0, and down on the last row
        // stays there.
        binding.downArrow.setOnClickListener { host.applySelection(binding.wheelViewYear) { index -> if (index + 1 < host.years.size) index + 1 else index } }

        // Confirm / Cancel
        binding.positiveText.setOnClickListener {
            // The wheel's selectedIndex wins over any value the listeners stored.
            host.selectedIndex = binding.wheelViewYear.selectedIndex
            // Only the upper end is clamped: with 60 years, an index of 75 becomes 59.
            val index = host.selectedIndex.coerceAtMost(host.years.size - 1)
            host.listener?.onYearSelected(host.years[index].toInt())
            builtDialog.dismiss()
        }

        binding.negativeText.setOnClickListener { builtDialog.dismiss() }

        return builtDialog
    }

    private fun findInitialIndex(): Int {
        // A null or empty birthYear falls back to latestYear - defaultAge. Otherwise the text must
        // match an entry exactly, ignoring case, or the result is -1.
        return if (TextUtils.isEmpty(birthYear)) {
            indexOfYear("${latestYear - defaultAge}")
        } else {
            // `birthYear` is a `String?` (nullable); pass a non-null fallback to satisfy the method signature
            indexOfYear(birthYear ?: "")
        }
    }

    /**
     * Linear, case-insensitive scan that returns the first matching position or -1.
     */
    private fun indexOfYear(lang: String): Int {
        val size = years.size
        for (i in 0 until size) {
            if (years[i].equals(lang, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    private fun selectBirthYear() {
        for (i in years.indices) {
            if (years[i].equals(
                    "" + FormatUtils.trimString(birthYear),
                    ignoreCase = true
                )
            ) {
                selectedIndex = i
                break
            }
        }
    }

    private fun applySelection(
        wheelView: WheelView,
        selectionUpdateLogic: (Int) -> Int
    ) {
        // Works from the picker's stored index, not the wheel's, and then moves the wheel to the
        // result.
        selectedIndex = selectionUpdateLogic(selectedIndex)
        wheelView.setSelection(selectedIndex)
    }

    class YearWheelListener(
        private val picker: BirthYearPicker
    ) : WheelView.OnWheelViewListener() {

        override fun onItemSelected(selectedIndex: Int, item: String) {
            // Stores the reported index less one as a position in years. The subtraction pairs
            // with setOffset(1) in buildDialog.
            picker.selectedIndex = selectedIndex - 1
        }
    }


    companion object Factory {
        fun create(context: Context): BirthYearPicker {
            return BirthYearPicker(context)
        }
    }
}
