/*
 * Hosts two tabs of race calendars, past and upcoming, each backed by its own CalendarFragment.
 * setupViewPager, called from onViewCreated, gives the ViewPager a CalendarPagerAdapter and links
 * the TabLayout to it, so the tabs take their labels from the adapter. The adapter builds each
 * page with its CalendarType packed into the arguments bundle and asks this fragment for titles
 * through a function reference, which resolves the strings with this fragment's resources.
 */
package com.valravel.mspredictor.ui.fragment.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valravel.mspredictor.R
import com.valravel.mspredictor.presentation.presenter.races.CalendarType
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import kotlinx.android.synthetic.main.fragment_calendar_pager.*

class CalendarPagerFragment : BaseErrorFragment() {

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other page is held at STARTED.
        class CalendarPagerAdapter(fragmentManager: FragmentManager,
                                    titleProvider: (Int) -> String) : FragmentPagerAdapter(fragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

                private val pageTitleProvider = titleProvider

                /**
                 * Exactly two pages: position 0 is past, position 1 is upcoming.
                 */
                override fun getCount() = 2

                override fun getPageTitle(position: Int): CharSequence = pageTitleProvider(position)

                /**
                 * FragmentPagerAdapter calls this only when it has no fragment for the position;
                 * any position other than 0 gives the upcoming calendar.
                 */
                override fun getItem(position: Int): Fragment = when (position) {
                        0 -> CalendarFragment().apply {
                                arguments = CalendarFragmentArgs.Builder(CalendarType.PAST)
                                        .build()
                                        .toBundle()
                        }
                        else -> CalendarFragment().apply {
                                arguments = CalendarFragmentArgs.Builder(CalendarType.UPCOMING)
                                        .build()
                                        .toBundle()
                        }
                }

                companion object
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
                return inflater.inflate(R.layout.fragment_calendar_pager, container, false)
        }

        override fun onDestroyView() {
                super.onDestroyView()

        }

       // Follows the same mapping as getItem, 0 to the past title and anything else to the
       // upcoming title, so the two must change together.
       private fun getPageTitle(position: Int): String{
                return when (position) {
                        0 -> getString(R.string.title_tab_past)
                        else -> getString(R.string.title_tab_upcoming)
                }
        }

       private fun setupViewPager() {
                // The child fragment manager owns the pages, tying their lifecycle to this
                // fragment.
                pager.adapter = CalendarPagerAdapter(this.childFragmentManager,this::getPageTitle)
                // Creates one tab per adapter page, labelled from getPageTitle.
                tab_layout.setupWithViewPager(pager)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                setupViewPager()
        }
}
