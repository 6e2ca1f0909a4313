/*
 * Hosts two tabs for a race: the user's prediction result and the race leaderboard. A
 * FragmentPagerAdapter on the child fragment manager creates both pages. It hands each page this
 * fragment's navigation arguments as its own arguments bundle. The activity title is set from the
 * race name, and the tab labels come from string resources through a callback.
 */
package com.valravel.mspredictor.ui.fragment.predictors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.navArgs
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.fragment.races.RaceLeaderboardFragment
import kotlinx.android.synthetic.main.fragment_prediction_result_pager.*

class PredictionResultPagerFragment : BaseErrorFragment() {
    private val viewModel by navArgs<PredictionResultPagerFragmentArgs>()

    // A nested class with no access to the fragment's resources, so page titles come through the
    // titleProvider function.
    class PredictionResultPagerAdapter(
        fm: FragmentManager,
        private val args: PredictionResultPagerFragmentArgs,
        private val titleProvider: (Int) -> String
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 2

        override fun getPageTitle(position: Int): CharSequence {
            return titleProvider.invoke(position)
        }

        override fun getItem(position: Int): Fragment {
            // Every position other than 0 gives the leaderboard; with a count of 2 that is only
            // position 1.
            return when (position) {
                0 -> PredictionResultFragment()
                else -> RaceLeaderboardFragment()
            }.apply {
                // Both pages get the same bundle built from the pager's own navigation arguments.
                arguments = args.toBundle()
            }
        }
    }

    private fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> getString(R.string.title_tab_results)
            else -> getString(R.string.title_tab_race_leaderboard)
        }
    }

    private fun setupViewPager() {
        // Uses childFragmentManager so the pages are tied to this fragment's lifecycle and not the
        // activity's.
        pager.adapter =
            PredictionResultPagerAdapter(childFragmentManager, viewModel, ::getPageTitle)
        // The tabs take their labels from the adapter's getPageTitle, which is why the adapter is
        // set first.
        tab_layout.setupWithViewPager(pager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_prediction_result_pager, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityTitleText(viewModel.raceName)
        setupViewPager()
    }
}
