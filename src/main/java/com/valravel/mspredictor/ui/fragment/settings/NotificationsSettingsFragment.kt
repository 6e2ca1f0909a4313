/*
 * Lets the user change push notification settings through three switches and a checkbox list with
 * one box per series. Each change disables the control and calls the presenter with two callbacks:
 * one re-enables the control on success, and the other restores the previous checked state. The
 * reminder switch also controls whether the series checkboxes are enabled. This applies when
 * states arrive and after a reminder change succeeds.
 */
package com.valravel.mspredictor.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.checkbox.MaterialCheckBox
import com.valravel.domain.model.users.PushStates
import com.valravel.domain.model.series.SeriesItem
import com.valravel.mspredictor.R
import com.valravel.mspredictor.di.login.SettingsPresenter
import com.valravel.mspredictor.e.c.notifications.NotificationsView
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.SwitchView

class NotificationsSettingsFragment : BaseErrorFragment(), NotificationsView {
    /**
     * Must be assigned before onViewCreated, which calls loadSeries on it.
     */
    lateinit var presenter: SettingsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notifications_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three switches share one listener, and onChecked tells them apart by comparing
        // against the views found by id.
        requireView().findViewById<SwitchView>(R.id.svResultsReady).setListener(::onChecked)
        requireView().findViewById<SwitchView>(R.id.svLeagueInvite).setListener(::onChecked)
        requireView().findViewById<SwitchView>(R.id.svReminder).setListener(::onChecked)

        presenter.loadSeries()
    }

    override fun updateNotificationsStates(states: PushStates?) {
        // A null states object turns every switch off and disables all series checkboxes.
        val reminderEnabled = states?.emptyPrediction ?: false
        requireView().findViewById<SwitchView>(R.id.svResultsReady).isChecked = states?.finishCalculation ?: false
        requireView().findViewById<SwitchView>(R.id.svLeagueInvite).isChecked = states?.leagueInvite ?: false
        requireView().findViewById<SwitchView>(R.id.svReminder).isChecked = reminderEnabled

        setSeriesEnabled(reminderEnabled)
    }

    override fun updateSeriesNotificationsViews(seriesList: List<SeriesItem>) {
        val seriesContainer = requireView().findViewById<LinearLayout>(R.id.seriesContainer)
        // Clearing first makes repeated calls rebuild the list rather than append to it.
        seriesContainer.removeAllViews()

        seriesList.forEachIndexed { index, item ->
            layoutInflater.inflate(R.layout.layout_series_checkbox, seriesContainer, true)

            // Inflating with attach set to true returns the container, not the new checkbox, so
            // the checkbox is read by index. This index matches the list index only because the
            // container was emptied above.
            val checkbox = seriesContainer.getChildAt(index) as MaterialCheckBox
            // The series id is kept in the tag to collect the checked series later
            checkbox.tag = item.id
            checkbox.text = item.name
            checkbox.setOnCheckedChangeListener(::onSeriesCheckedChanged)
        }

        // An empty series list hides the container.
        if (seriesContainer.childCount == 0) {
            seriesContainer.gone()
        } else {
            seriesContainer.visible()
        }
    }

    private fun onChecked(switchView: SwitchView, isChecked: Boolean) {
        // The switch stays disabled until the presenter calls back, so it cannot be toggled again
        // while a request is pending.
        switchView.isEnabled = false
        // On failure the switch is set back to its value before the change. For example, a switch
        // turned on is set to unchecked again.
        val reverseUi = {
            switchView.isEnabled = true
            switchView.isChecked = isChecked.not()
        }
        val updateUi = {
            switchView.isEnabled = true
        }

        when (switchView) {
            requireView().findViewById<SwitchView>(R.id.svResultsReady) -> presenter.setResultAlerts(isChecked, updateUi, reverseUi)
            requireView().findViewById<SwitchView>(R.id.svLeagueInvite) -> presenter.setSessionAlerts(isChecked, updateUi, reverseUi)
            // The series checkboxes follow the reminder value only after the change succeeds.
            requireView().findViewById<SwitchView>(R.id.svReminder) -> presenter.setAlertsEnabled(isChecked, {
                updateUi()
                setSeriesEnabled(isChecked)
            }, reverseUi)
        }
    }

    private fun onSeriesCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val seriesContainer = requireView().findViewById<LinearLayout>(R.id.seriesContainer)
        // Collects every checked series, including the one just changed, so the presenter gets the
        // full subscription list rather than a single change. The cast relies on the tag set from
        // item.id.
        val checkedSeriesIds = seriesContainer.children.filterIsInstance<MaterialCheckBox>()
            .filter { it.isChecked }
            .map { it.tag as Int }
            .toList()

        buttonView.isEnabled = false
        presenter.setSeriesSubscriptions(checkedSeriesIds, {
            buttonView.isEnabled = true
        }, {
            // The listener is detached while the change is undone, so the undo does not call this
            // method again and send another request.
            buttonView.setOnCheckedChangeListener(null)
            buttonView.isChecked = isChecked.not()
            buttonView.setOnCheckedChangeListener(::onSeriesCheckedChanged)
            buttonView.isEnabled = true
        })
    }

    private fun setSeriesEnabled(enabled: Boolean) {
        val seriesContainer = requireView().findViewById<LinearLayout>(R.id.seriesContainer)
        // Applies to every child of the container, so nothing happens when the list is empty.
        seriesContainer.children.forEach {
            it.isEnabled = enabled
        }
    }
}
