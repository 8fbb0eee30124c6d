package gt

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import app.binding.DialogOldOrdersFilterBinding
import listeners.ItemClickListener

class OrderFilterDialog(context: Context, selectedItem: OrderFilter) :
  BottomSheetDialog(context, R.style.DialogStyle) {


  private lateinit var binding: DialogOldOrdersFilterBinding
  private lateinit var filterItemListAdapter: FilterItemAdapter
  private var onOptionSelected: ((OrderFilter) -> Unit)? = null
  private var selectedOption: OrderFilter = selectedItem

  private fun setupRecycler() {
    // The adapter gets selectedOption once at creation, so the highlight reflects the selection
    // when the dialog was created.
    filterItemListAdapter = FilterItemAdapter(selectedOption, object : ItemClickListener {
      override fun onItemClick(pos: Int) {
        // Tapping Close only dismisses; any other row updates the selection and notifies before
        // dismiss.
        if (OrderFilter.values()[pos] != OrderFilter.Close) {
          selectedOption = OrderFilter.values()[pos]
          // With no listener set, the new selection is kept but not reported.
          onOptionSelected?.invoke(selectedOption)
        }
        dismiss()
      }
    })
    binding.rvFilterList.adapter = filterItemListAdapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogOldOrdersFilterBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Runs after binding is assigned, because setupRecycler reads the lateinit binding.
    setupRecycler()
  }

  fun setOnOptionSelected(onOptionSelected: (OrderFilter) -> Unit) {
    this.onOptionSelected = onOptionSelected
  }
}
