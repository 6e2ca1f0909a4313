/*
 * Handles pull-to-refresh and endless scrolling for the rvItems list, on top of
 * BaseErrorFragment's error block. After the view is created, it attaches an EndlessScrollListener
 * only when hasPagination() is true and routes that listener's page requests to the overridable
 * onLoadMore. Both the swipe gesture and the error block's retry button end in the subclass's
 * refreshData. Errors clear the data and stop the spinner, while showLoading hides the error block
 * as the spinner starts. The layout must contain refreshLayout, rvItems, errorContainer and
 * btnRefresh.
 */
package com.valravel.mspredictor.ui.fragment.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.listener.EndlessScrollListener
import com.valravel.mspredictor.view.pagination.LoadingView
import com.valravel.mspredictor.ui.utils.common.gone

/**
 * Базовый класс для фрагментов, которые поддерживают пагинацию и pull-to-refresh
 */
abstract class BaseRefreshableFragment : BaseErrorFragment(), LoadingView {

    /**
     * Stays null without pagination, which turns resetScrollState into a no-op.
     */
    private var scrollListener: EndlessScrollListener? = null

    /**
     * Если true, то фрагмент может загружать порции данных
     */
    protected abstract fun hasPagination(): Boolean

    override fun showLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.errorContainer).gone()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
    }

    /**
     * Left empty so that screens without a paged list need not handle these callbacks;
     * BaseListFragment overrides both.
     */
    override fun showPaginationLoading() {
    }

    override fun hidePaginationLoading() {
    }

    override fun showError(message: String) {
        super.showError(message)
        // Runs after the base no-op, so any partial list is removed before the spinner stops.
        clearData()
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasPagination()) {
            setupScrollListener()
        }
        setupRefreshListeners()
    }

    private fun setupScrollListener() {
        // Throws if rvItems has no layout manager yet, so subclasses must set one before calling
        // super.onViewCreated.
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager!!
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                this@BaseRefreshableFragment.onLoadMore(page, totalItemsCount)
            }

            override fun onScrollPositionChanged(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvItems).addOnScrollListener(scrollListener!!)
    }

    open fun onLoadMore(page: Int, totalItemsCount: Int) {}

    private fun setupRefreshListeners() {
        // Настройка виджета свайп-рефреш
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Сбрасываем состояние скролла перед обновлением
            resetScrollState()
            // Обновляем данные
            refreshData()
        }

        // Настройка кнопки в блоке ошибки
        requireView().findViewById<Button>(R.id.btnRefresh).setOnClickListener {
            // Unlike the swipe gesture, the retry button leaves the scroll listener's page state
            // untouched.
            refreshData()
        }
    }

    abstract fun refreshData()
    abstract fun clearData()

    protected fun resetScrollState() {
        scrollListener?.resetState()
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is torn down keeps an adapter held in a subclass
        // field from staying bound to the old RecyclerView.
        view?.findViewById<RecyclerView>(R.id.rvItems)?.adapter = null
        super.onDestroyView()
    }
}
