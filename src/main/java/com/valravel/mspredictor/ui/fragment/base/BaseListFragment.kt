package com.valravel.mspredictor.ui.fragment.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c.h.a.g_2
import c.h.a.l
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView

/**
 * Универсальный базовый класс для списков с пагинацией.
 */
abstract class BaseListFragment<T> : BaseRefreshableFragment(), PaginatedView<T> {

    // Все секции списка (сначала header, потом footer, потом items)
    protected val headerAdapter = l<g_2>()
    private val itemAdapter = l<g_2>()
    protected val footerAdapter = l<g_2>()

    /**
     * Called on every setupRecyclerView(); override to supply a different layout.
     */
    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(U0())
    }

    // Составной адаптер
    protected val concatAdapter = c.h.a.d_2<g_2>().apply {
        G(listOf(headerAdapter, footerAdapter, itemAdapter))
    }

    abstract fun createPresenter(): PagedScreen<T>

    override fun showPaginationLoading() {
        itemAdapter.u()
        itemAdapter.h(PaginationItem()) // Вставка прогресса
    }

    override fun hidePaginationLoading() {
        itemAdapter.u()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated() attaches the scroll listener, which reads the rvItems layout
        // manager with !!, so the layout manager and adapter must be set first.
        setupRecyclerView() // ✅ сначала обязательно настроим RecyclerView
        super.onViewCreated(view, savedInstanceState)

        // Загрузка данных через Presenter
        createPresenter().load()
    }

    /**
     * Also runs from showError(), so an error empties header, footer and items alike.
     */
    override fun clearData() {
        // Сбрасываем позицию
        resetScrollState()
        // Отдельно очищаем header/footer/items
        headerAdapter.u()
        footerAdapter.u()
        itemAdapter.u()
    }

    protected fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvItems).layoutManager = createLayoutManager()
        requireView().findViewById<RecyclerView>(ViewIds.rvItems).adapter = concatAdapter
    }

    /**
     * createPresenter() is called anew for load, loadMore and reload; they reach one presenter
     * only if it returns the same instance each time.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        super.onLoadMore(page, totalItemsCount)
        if (itemAdapter.d() == 0) {
            // Загрузка следующей страницы данных
            createPresenter().loadMore()
        }
    }

    override fun refreshData() {
        createPresenter().reload()
    }
}
