/*
 * Shows a bottom sheet where the user searches a list of countries and picks one, which goes to
 * the callback given to newInstance. onCreateDialog adds a show listener. When the dialog appears,
 * that listener attaches a state callback to the sheet's behavior and records the window's dim
 * amount. onViewCreated sets up the list, toolbar and search, then asks the injected presenter to
 * load all countries, and the presenter sends the results back through showCountries. onDismiss
 * disposes the presenter and detaches the adapter and the query listener.
 */
package com.valravel.mspredictor.ui.fragment.profile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valravel.domain.model.Country
import com.valravel.mspredictor.R
import com.valravel.mspredictor.adapter.results.CountryItem
import com.valravel.mspredictor.di.main.CountrySearchPresenter
import com.valravel.mspredictor.home.CountriesView
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.dialog_countries.*
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import kotlin.math.min

class CountriesDialogFragment : BottomSheetDialogFragment(), KoinComponent, CountriesView {

    /**
     * Created with the fragment rather than the view; setupRecyclerView attaches it and
     * showCountries fills it.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Stays null until the show listener runs setupBottomSheet, and remains null if the sheet
     * container is not found; the search focus listener checks for this.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * The presenter receives this fragment as its view through parametersOf, which is how it can
     * call showCountries.
     */
    private val viewModel: CountrySearchPresenter by inject { parametersOf(this) }
    /**
     * Set only through newInstance; reading it before that throws
     * UninitializedPropertyAccessException, so a sheet that the system recreates closes.
     */
    private lateinit var selectListener: (Country) -> (Unit)

    /**
     * Read from the dialog window when it is shown; onSlide scales it down as the sheet rises.
     */
    var dimAmount: Float = 0f

    companion object {
        fun newInstance(selectListener: (Country) -> (Unit)): CountriesDialogFragment =
            CountriesDialogFragment().apply {
                this.selectListener = selectListener
            }
    }

    private fun createBottomSheetCallback() = object : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> showHint()
                BottomSheetBehavior.STATE_EXPANDED -> hideHint()
                // Swiping the sheet fully away dismisses the fragment, so the cleanup in onDismiss
                // also runs in that case.
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            }
        }

        // For example, with dimAmount 0.6 an offset of 0.5 gives 0.3 and an offset of 1 gives 0;
        // negative offsets, between collapsed and hidden, would exceed 0.6, so min caps the result
        // at dimAmount.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Background dim fades out while the sheet slides up
            dialog?.window?.setDimAmount(min(dimAmount * (1 - slideOffset), dimAmount))
            resizeToolbar(slideOffset)
        }
    }

    private fun hideHint() {
        hintCountries.gone()
    }

    private fun showHint() {
        hintCountries.visible()
    }

    private fun setupRecyclerView() {
        rvItems.layoutManager = LinearLayoutManager(getContext())
        rvItems.adapter = adapter
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.hint_edit_profile_countries)
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.setNavigationIcon(R.drawable.ic_collapse)
    }

    private fun setupSearch() {
        // Only CountryItem rows select a country, after which the sheet closes.
        adapter.setOnItemClickListener { homeCountryItem, _ ->
            if(homeCountryItem is CountryItem) {
                selectListener.invoke(homeCountryItem.country)
                dismiss()
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A search runs only on submit, not on each keystroke, and a null query is ignored;
            // returning true marks the submit as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    viewModel.search(it)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

        })

        // Focusing the search field expands the sheet, provided its behavior has been found.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus && bottomSheetBehavior != null){
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    // Toolbar height follows the slide offset and is hidden when collapsed to nothing
    private fun resizeToolbar(slideOffset: Float) {
        // The toolbar is measured with zero specs to get a height that is scaled by the offset;
        // for example, a height of 56 at offset 0.5 gives 28, while an offset of 0 or below gives
        // 0, which hides the toolbar.
        toolbar.measure(0, 0);
        val width = toolbar.measuredHeight.times(slideOffset).toInt();

        if (width > 0) {
            toolbar.visible()
            val params: ViewGroup.LayoutParams = toolbar.layoutParams
            params.height = width
            toolbar.layoutParams = params
        } else {
            toolbar.gone()
        }
    }

    private fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material library's id for the sheet container; if it is
        // absent, no callback is attached.
        val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                addBottomSheetCallback(createBottomSheetCallback())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through an inflater themed with AppThemeNoBar, so the sheet's views use that
        // theme.
        return inflater.cloneInContext(ContextThemeWrapper(getActivity(), R.style.AppThemeNoBar))
            .inflate(R.layout.dialog_countries, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::selectListener.isInitialized) return dismiss()
        setupRecyclerView()
        setupToolbar()
        setupSearch()
        // Results arrive later through showCountries.
        viewModel.loadAllCountries()
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.dispose()
        // Views are read with ?. so that cleanup still works when no view is present.
        rvItems?.let {
            it.adapter = null
        }
        searchView?.let {
            it.setOnQueryTextListener(null)
        }
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sheet setup waits until the dialog is shown, which is when its container and window are
        // looked up.
        dialog.setOnShowListener(DialogShowListener(dialog, this))
        return dialog
    }

    private class DialogShowListener(
        private val bottomSheetDialog: BottomSheetDialog,
        private val fragment: CountriesDialogFragment
    ): DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            fragment.setupBottomSheet(bottomSheetDialog)
            fragment.view?.let {
                it.fitsSystemWindows = true
            }
            // Falls back to 0.6 when the window or its attributes are null.
            fragment.dimAmount = bottomSheetDialog.window?.attributes?.dimAmount ?: 0.6f
            bottomSheetDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun showCountries(list: List<Country>) {
        // Replaces the list with one CountryItem per country; an empty list clears it.
        adapter.update(list.map { CountryItem(it) })
    }

}
