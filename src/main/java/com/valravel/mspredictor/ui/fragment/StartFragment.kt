/*
 * Start screen that cycles five banner slides in a ViewPager, shows the matching text from the
 * start_tips array below them, and wires a button to the login destination. Each page change
 * cancels the pending advance, swaps the tip and restarts the pulse. The pulse scales the pager
 * and posts pulseRunnable after the animation's duration, and that runnable turns the page, which
 * starts the next cycle. onResume starts the cycle and onPause cancels both the animation and the
 * pending advance; the animator is built in onViewCreated, before onResume first uses it.
 */
package com.valravel.mspredictor.ui.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.shared.adapter.BannerAdapter
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment

class StartFragment : BaseErrorFragment() {

    private class LoginClickListener(private val controller: NavController) : View.OnClickListener {
        override fun onClick(v: View?) {
            controller.navigate(R.id.loginFragment2)
        }
    }

    /**
     * Lazy, so resources are read only on first use, after the fragment is attached; tips are
     * indexed by page position, so the array needs an entry for each slide.
     */
    private val tips: Array<String> by lazy {
        resources.getStringArray(R.array.start_tips)
    }

    private lateinit var pulseAnimator: ObjectAnimator

    // Moves to the next slide, wrapping around to the first one after the last tip.
    private val pulseRunnable = Runnable {
        val pager = view?.findViewById<ViewPager>(R.id.pager)
        if (pager != null) {
            // The wrap uses setCurrentItem without smooth scrolling, so the jump from last to
            // first is instant while forward moves animate.
            if (pager.currentItem == tips.size - 1) {
                pager.setCurrentItem(0, false)
            } else {
                pager.setCurrentItem(pager.currentItem + 1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupLoginButton()
    }

    private fun setupLoginButton() {
        val controller = NavHostFragment.findNavController(this)
        requireView().findViewById<ImageButton>(R.id.ibLogin).setOnClickListener(LoginClickListener(controller))
    }

    private fun setupPager() {
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        val images = arrayOf(
            R.drawable.login_slide1,
            R.drawable.login_slide2,
            R.drawable.login_slide3,
            R.drawable.login_slide4,
            R.drawable.login_slide5
        )
        pager.adapter = BannerAdapter(images)
        // onPageSelected also fires for page moves made by pulseRunnable, which keeps the
        // auto-advance going because the runnable never reposts itself.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                stopPulse()
                requireView()
                    .findViewById<TextView>(R.id.tvTip).text = tips[position]
                startPulse()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })
        // The second argument keeps the dot tabs in sync when the adapter's data changes.
        requireView().findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(pager, true)
    }

    private fun setupPulseAnimator() {
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        // Animates the pager's scaleX and scaleY from their current values to 1.1; startPulse
        // reuses the same duration as the delay before the next slide.
        pulseAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                pager,
                PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.1f)
            )
        pulseAnimator.duration =
            resources.getInteger(R.integer.tips_pulse_duration).toLong()
    }

    private fun startPulse() {
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        pager.postDelayed(pulseRunnable, pulseAnimator.duration)
        pulseAnimator.start()
    }

    private fun stopPulse() {
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        pager.removeCallbacks(pulseRunnable)
        // Only pulseRunnable is removed, whether the pager is attached or detached; other
        // messages on the pager's handler are kept.
        pager?.handler?.removeCallbacks(pulseRunnable)
    }

    private fun initViews() {
        val tvTips = requireView().findViewById<TextView>(R.id.tvTip)
        // The first tip is set directly because onPageSelected does not run for the initial page.
        tvTips.text = tips[0]
        setupPager()
        setupPulseAnimator()
    }

    override fun onPause() {
        super.onPause()
        pulseAnimator.cancel()
        stopPulse()
    }

    override fun onResume() {
        super.onResume()
        startPulse()
    }
}
