/*
 * Builds a paged RecyclerView screen on top of BaseRefreshableFragment. Three Groupie sections are
 * joined into one GroupAdapter. The list is wired to rvItems before the parent sets up its scroll
 * and refresh listeners. Loading, paging and refreshing are forwarded to the presenter that
 * createPresenter returns. The private itemAdapter is either empty or holds a single
 * PaginationItem, and that state decides whether another page is requested.
 */
package com.valravel.mspredictor.ui.fragment.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView

/**
 * Универсальный базовый класс для списков с пагинацией.
 */
abstract class BaseListFragment<T> : BaseRefreshableFragment(), PaginatedView<T> {

    // Все секции списка (сначала header, потом footer, потом items)
    protected val headerAdapter = Section()
    /**
     * Private, and only this class adds to it, so it holds at most the one progress item.
     */
    private val itemAdapter = Section()
    protected val footerAdapter = Section()

    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getContext())
    }

    // Составной адаптер
    protected val concatAdapter = com.xwray.groupie.GroupAdapter<GroupieViewHolder>().apply {
        // Group order sets display order, so the progress item in itemAdapter is drawn after
        // everything in the header and footer sections.
        addAll(listOf(headerAdapter, footerAdapter, itemAdapter))
    }

    abstract fun createPresenter(): PagedScreen<T>

    override fun showPaginationLoading() {
        itemAdapter.clear()
        itemAdapter.add(PaginationItem()) // Вставка прогресса
    }

    override fun hidePaginationLoading() {
        itemAdapter.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView() // ✅ сначала обязательно настроим RecyclerView
        // When hasPagination() is true, the parent's onViewCreated reads the rvItems layoutManager
        // with !!, so the layout manager must already be set at this point.
        super.onViewCreated(view, savedInstanceState)

        // Загрузка данных через Presenter
        createPresenter().load()
    }

    override fun clearData() {
        // Сбрасываем позицию
        resetScrollState()
        // Отдельно очищаем header/footer/items
        headerAdapter.clear()
        footerAdapter.clear()
        // Also drops a progress item that is still showing, which lets onLoadMore request pages
        // again.
        itemAdapter.clear()
    }

    protected fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = createLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = concatAdapter
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        super.onLoadMore(page, totalItemsCount)
        // Because itemAdapter only ever holds the progress item, zero means no page load is on
        // screen. Further scroll triggers are therefore ignored while the progress item is shown.
        if (itemAdapter.getItemCount() == 0) {
            // Загрузка следующей страницы данных
            createPresenter().loadMore()
        }
    }

    override fun refreshData() {
        createPresenter().reload()
    }
}
