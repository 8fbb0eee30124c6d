/*
 * Shows a full-height, searchable bottom sheet of store categories and hands the tapped one to a
 * callback set by the caller. newInstance writes the list as JSON into the fragment arguments. The
 * lazy categories property parses that JSON on first use in onViewCreated, and the sheet closes at
 * once if nothing was parsed. Each edit of the search text filters that same parsed list off the
 * main thread, and showFilteredList then swaps between the list and the no-result text.
 * onCreateDialog, the show listener and onStart set up the window: no title, resize for the
 * keyboard, transparent backgrounds and an expanded sheet that skips the collapsed state.
 */
package com.prilaria.customeview

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.BaseBottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.utils.AppPrefs
import app.common.SimpleTextWatcher
import app.binding.BottomSheetCategoryFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ViewUtils
import app.extensions.invisible

class CategoryFilterBottomSheetDialog :
    BaseBottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: BottomSheetCategoryFilterBinding

    /**
     * Stays null until setOnItemSelected is called, and onItemClick invokes it with ?., so taps
     * before then do nothing.
     */
    private var onItemSelected: ((StoreCategoryBean) -> Unit)? = null

    /**
     * Parsed once, on first access, from the arguments newInstance filled; every later read,
     * including each search filter, reuses the same list.
     */
    private val categories by lazy { parseCategories() }

    private fun onItemClick(model: StoreCategoryBean) {
        onItemSelected?.invoke(model)
    }

    private fun setupSearchView() {
        binding.searchEdit.setTextDirection(
            if (AppPrefs.isArabic()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        )
        binding.searchEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Trimming drops leading and trailing spaces and control characters, so "  tea "
                // searches for "tea" and text made only of spaces counts as empty.
                val searchText = s.toString().trim { it <= ' ' }
                ViewUtils.setVisible(binding.closeIcon, searchText.isNotEmpty())
                // Launched in the view lifecycle scope, so a filter still running when the view is
                // destroyed is cancelled before it reaches the binding.
                viewLifecycleOwner.lifecycleScope.launch {
                    val filteredList = withContext(Dispatchers.Default) {
                        // Matching ignores case and checks name or the optional nameENG; an empty
                        // search text is contained in every name, so clearing the field brings
                        // back the full list.
                        categories.filter {
                            it.name.contains(searchText, true) ||
                                it.nameENG?.contains(searchText, true) == true
                        }
                    }
                    showFilteredList(filteredList)
                }
            }
        })
        binding.closeIcon.setOnClickListener { clearSearch() }
    }

    private fun clearSearch() {
        ViewUtils.hide(binding.closeIcon)
        // Setting empty text fires afterTextChanged, which filters again with "" and so restores
        // every category.
        binding.searchEdit.setText("")
    }

    private fun showFilteredList(filteredList: List<StoreCategoryBean>) {
        binding.categoryList.list = filteredList
        if (filteredList.isNotEmpty()) {
            ViewUtils.hide(binding.noResultText)
            ViewUtils.show(binding.categoryList)
        } else {
            ViewUtils.show(binding.noResultText)
            binding.categoryList.invisible()
        }
    }

    private fun parseCategories(): List<StoreCategoryBean> {
        // A missing key, an empty string, or JSON that Gson reads as null all end in the empty
        // list returned at the bottom.
        val data = arguments?.getString("list")
        if (data != null) {
            val list: List<StoreCategoryBean>? = if (data.isEmpty()) {
                null
            } else {
                val gson = Gson()
                // Collection types are read through a TypeToken so the element type is kept
                if (List::class.java.isAssignableFrom(List::class.java)) {
                    gson.fromJson(data, object : TypeToken<List<StoreCategoryBean>>() {}.type)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    gson.fromJson(data, List::class.java) as List<StoreCategoryBean>?
                }
            }
            if (list != null) {
                return list
            }
        }
        return emptyList()
    }

    private fun configureBottomSheet(di: DialogInterface) {
        // The cast throws if the shown dialog is not a BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        // Both the window and the sheet container are cleared to transparent, so only the inflated
        // layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setOnItemSelected(function: ((StoreCategoryBean) -> Unit)?) {
        this.onItemSelected = function
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivCategoryClose) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Window.requestFeature has to run before any content is attached to the window, which
            // is why it happens here while the dialog is being built.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        // The sheet container view is looked up only once the dialog is showing.
        dialog.setOnShowListener { di ->
            configureBottomSheet(di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCategoryFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val sheet = findViewById<View>(R.id.design_bottom_sheet)
            sheet?.let {
                // Full height together with STATE_EXPANDED and skipCollapsed makes the sheet open
                // fully and hide when dragged down, with no stop at a peek height.
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.requestLayout()
                val behavior = BottomSheetBehavior.from(it)
                behavior.isDraggable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With nothing to pick from, the sheet closes before any listener or list data is set up.
        if (categories.isEmpty()) {
            dismiss()
            return
        }
        binding.categoryCloseIcon.setOnClickListener(this)
        binding.categoryList.onItemClick = ::onItemClick
        binding.categoryList.list = categories
        setupSearchView()
    }

    companion object {
        /**
         * The list travels as a JSON string under "list" so it lives in the arguments Bundle that
         * parseCategories reads; the callback is not stored there and has to be set with
         * setOnItemSelected.
         */
        fun newInstance(data: List<StoreCategoryBean>): CategoryFilterBottomSheetDialog {
            val bsf = CategoryFilterBottomSheetDialog()
            bsf.arguments = bundleOf(
                "list" to Gson().toJson(data),
            )
            return bsf
        }
    }
}
