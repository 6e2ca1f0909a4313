/*
 * Selects which race list CalendarPresenter loads: past races or all races.
 */
package com.valravel.mspredictor.presentation.presenter.races

enum class CalendarType {
    PAST,
    UPCOMING
}
