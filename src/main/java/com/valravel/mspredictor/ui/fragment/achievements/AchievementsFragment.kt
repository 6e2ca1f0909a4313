/*
 * Shows a user's achievements in a three-column grid, paged by a presenter that calls back into
 * this view. One Groupie adapter holds two sections: the achievement cells first, then a section
 * that holds at most one full-width loading row. onCreate passes the user id from the navigation
 * arguments to the presenter, and onViewCreated then asks for the first page. Later pages come
 * from onLoadMore and a reload from refreshData, and each result replaces the achievement section.
 */
package com.valravel.mspredictor.ui.fragment.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.valravel.domain.model.Achievement
import com.valravel.mspredictor.R
import com.valravel.mspredictor.shared.adapter.achievement.AchievementItem
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.achievements.AchievementsPresenter
import com.valravel.mspredictor.ui.achievements.AchievementsView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import kotlinx.android.synthetic.main.fragment_achievements.rvItems

class AchievementsFragment : BaseRefreshableFragment(), AchievementsView {
    lateinit var presenter: AchievementsPresenter

    override fun hasPagination(): Boolean = true

    /**
     * The order the sections are added to the adapter below puts achievements before the loading
     * section, so the loading row always sits after the last achievement.
     */
    private val achievementItems = Section()
    private val loadingItems = Section()

    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(achievementItems)
        add(loadingItems)
    }

    private val viewModel by navArgs<AchievementsFragmentArgs>()

    private fun setupScrollListener() {
        // The span count of 3 must match the full-row span returned for PaginationItem below, or
        // the loading row would not fill a whole row.
        val manager = GridLayoutManager(requireContext(), 3)

        rvItems.apply {
            layoutManager = manager
            // The label is needed because inside rvItems.apply a plain adapter names the
            // RecyclerView's own property.
            adapter = this@AchievementsFragment.adapter
        }

        // The pagination item spans the whole row, achievements take one cell each
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // getItem resolves positions across both sections: with four achievements plus a
            // loading row, positions 0 to 2 fill row one, position 3 sits alone in row two, and
            // position 4 is the PaginationItem taking all 3 spans.
            override fun getSpanSize(position: Int): Int = when (adapter.getItem(position)) {
                is PaginationItem -> 3

                else -> 1
            }
        }
    }

    override fun showPaginationLoading() {
        // Clearing first means repeated calls still leave a single PaginationItem.
        loadingItems.clear()
        loadingItems.add(PaginationItem())
    }

    override fun updateAchievementsList(achievements: List<Achievement>) {
        loadingItems.clear()
        // Section.update replaces the whole section with the given list, so the presenter must
        // pass every achievement loaded so far, not just the newest page.
        achievementItems.update(achievements.map { AchievementItem(it) })
    }

    override fun hidePaginationLoading() {
        loadingItems.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The page must be set here, before loadFirstPage in onViewCreated asks the presenter for
        // data.
        presenter.setPage(viewModel.userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_achievements, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The grid layout manager and adapter are attached before the base class's onViewCreated
        // runs.
        setupScrollListener()

        super.onViewCreated(view, savedInstanceState)

        setActivityTitleText(getString(R.string.title_achievements_template, viewModel.username))

        presenter.loadFirstPage()
    }

    /**
     * Both sections are emptied, so no stale loading row survives a reset.
     */
    override fun clearData() {
        resetScrollState()
        achievementItems.clear()
        loadingItems.clear()
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        super.onLoadMore(page, totalItemsCount)

        // The page number is not passed on; the presenter decides which page comes next.
        presenter.loadNextPage()
    }

    override fun refreshData() {
        presenter.refresh()
    }
}
