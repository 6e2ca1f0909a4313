/*
 * Hosts the league-creation form as the view half of a presenter pair. Every edit to the name,
 * description, public or private type and avatar is pushed into CreateLeaguePresenter. The
 * presenter calls back through LeagueView to toggle the launch button, show field errors, show or
 * hide the progress dialog, set the avatar image and report the created league, after which the
 * fragment navigates to the league screen with the new id. Picking an avatar runs from a tap
 * through a storage permission check or request to the Matisse picker, then onActivityResult hands
 * the chosen URI string to the presenter. The presenter must be assigned before any listener
 * fires.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueType
import com.valravel.mspredictor.ImageFileFilter
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.picker.ImageLoader
import com.valravel.mspredictor.dialogs.ProgressDialogFragment
import com.valravel.mspredictor.league.manage.CreateLeaguePresenter
import com.valravel.mspredictor.presentation.view.league.LeagueView
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import com.valravel.mspredictor.ui.utils.common.centerCropCircle

class CreateLeagueFragment : BaseErrorFragment(), LeagueView {

    /**
     * Assigned from outside the fragment; reading it before assignment throws
     * UninitializedPropertyAccessException, and every form listener calls it.
     */
    lateinit var presenter: CreateLeaguePresenter

    /**
     * Created in onViewCreated and dropped in onDestroyView, so it exists only while the view
     * does; the show and hide calls do nothing while it is null.
     */
    private var loadingDialog: ProgressDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()

        loadingDialog = ProgressDialogFragment.newInstance(getString(R.string.edit_profile_dialog_updating))

        // Shows the camera placeholder, cropped to a circle, until updateAvatar replaces it.
        GlideRequestsFactory.withFragment(this)
            .load(R.drawable.ic_camera_placeholder)
            .centerCropCircle()
            .into(requireView().findViewById<ImageView>(R.id.ivLeagueAvatar))
    }

    /**
     * Binds all the listeners of the league form
     */
    private fun bindListeners() {
        requireView().findViewById<ImageView>(R.id.ivLeagueAvatar).setOnClickListener { onAvatarClicked() }
        requireView().findViewById<TextInputEditText>(R.id.etLeagueName).addOnTextChangeListener(this::onTextChange)
        requireView().findViewById<TextInputEditText>(R.id.etDescription).addOnTextChangeListener(this::onTextChange)
        requireView().findViewById<Button>(R.id.btnLaunchLeague).setOnClickListener { presenter.createLeague() }
        // Tapping anywhere on a row checks its radio button, which fires the checked-change
        // listeners below.
        requireView().findViewById<ConstraintLayout>(R.id.containerPublic).setOnClickListener { requireView().findViewById<RadioButton>(R.id.rbPublic).setChecked(true) }
        requireView().findViewById<ConstraintLayout>(R.id.containerPrivate).setOnClickListener { requireView().findViewById<RadioButton>(R.id.rbPrivate).setChecked(true) }

        requireView().findViewById<RadioButton>(R.id.rbPrivate)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked && !requireView().findViewById<RadioButton>(R.id.rbPublic).isChecked) {
                    // Re-checks a button that was cleared while the other is also clear, so one
                    // type stays selected; e.g. rbPrivate set to false with rbPublic false flips
                    // straight back to true, and the presenter is not told.
                    buttonView.isChecked = true
                    return@setOnCheckedChangeListener
                }

                if (isChecked) {
                    presenter.setLeagueType(LeagueType.PRIVATE)
                    // Unchecking the other button fires its listener with false, but since this
                    // button is now checked that listener does nothing, so the two listeners never
                    // loop.
                    requireView().findViewById<RadioButton>(R.id.rbPublic).isChecked = false
                }
            }

        requireView().findViewById<RadioButton>(R.id.rbPublic)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked && !requireView().findViewById<RadioButton>(R.id.rbPrivate).isChecked) {
                    buttonView.isChecked = true
                    return@setOnCheckedChangeListener
                }

                if (isChecked) {
                    presenter.setLeagueType(LeagueType.PUBLIC)
                    requireView().findViewById<RadioButton>(R.id.rbPrivate).isChecked = false
                }
            }
    }

    override fun setLaunchButtonEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.btnLaunchLeague).isEnabled = enabled
    }

    override fun onLeagueCreated(league: League) {
        findNavController().navigate(CreateLeagueFragmentDirections.actionCreateLeagueFragmentToLeagueFragment(league.id))
    }

    override fun showProgressDialog() {
        // Uses the class's simple name as the fragment tag in the child fragment manager.
        loadingDialog?.show(childFragmentManager, CreateLeagueFragment::class.java.simpleName)
    }

    override fun hideProgressDialog() {
        loadingDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_league, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the dialog's re-creation in onViewCreated when the view is rebuilt.
        this.loadingDialog = null

        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, so the current avatar stays.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_PICK_AVATAR -> {
                // Only the first URI is used, matching maxSelectable(1) in the picker; its string
                // form becomes the avatar URL sent to the presenter.
                val avatarUrl = com.zhihu.matisse.Matisse.obtainResult(data).first().toString()
                presenter.setImageUrl(avatarUrl)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the picker if any returned grant result is granted; only one permission is
        // requested, so that means the storage permission.
        if (PERMISSIONS_REQUEST_READ_STORAGE == requestCode && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            openGalleryPicker()
        }
    }

    private fun onAvatarClicked() {
        // Opens the picker at once when storage access is already granted; otherwise the picker
        // opens later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission()
        } else {
            openGalleryPicker()
        }
    }

    private fun requestStoragePermission() {
        // The request code ties the answer back to onRequestPermissionsResult.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSIONS_REQUEST_READ_STORAGE)
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSIONS_REQUEST_READ_STORAGE)
        }
    }

    private fun openGalleryPicker() {
        // Builds an image-only picker with camera capture and a single selection, filtered by
        // ImageFileFilter with SIZE_FILTER, and launches it for REQUEST_CODE_PICK_AVATAR so the
        // result returns to onActivityResult.
        val creator = com.zhihu.matisse.Matisse.from(this).choose(com.zhihu.matisse.MimeType.ofImage())
        creator.capture(true)
        creator.captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.valravel.mspredictor.fileprovider"))
        creator.maxSelectable(1)
        creator.addFilter(ImageFileFilter(SIZE_FILTER))
        creator.restrictOrientation(-1)
        creator.thumbnailScale(0.7f)
        creator.imageEngine(ImageLoader())
        creator.forResult(REQUEST_CODE_PICK_AVATAR)
    }

    override fun updateAvatar(url: String) {
        GlideRequestsFactory.withFragment(this)
            .load(url)
            .centerCropCircle()
            .into(requireView().findViewById<ImageView>(R.id.ivLeagueAvatar))
    }

    override fun showUsernameError(msg: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilLeagueName).error = msg
    }

    override fun showDescriptionError(msg: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilDescription).error = msg
    }

    /**
     * Any edit clears the matching field's error before the new text is forwarded to the
     * presenter; ids other than the two form fields are ignored.
     */
    private fun onTextChange(@IdRes viewId: Int, value: String) {
        when (viewId) {
            R.id.etLeagueName -> {
                requireView().findViewById<TextInputLayout>(R.id.tilLeagueName).error = null

                presenter.setName(value)
            }
            R.id.etDescription -> {
                requireView().findViewById<TextInputLayout>(R.id.tilDescription).error = null

                presenter.setDescription(value)
            }
        }
    }

    companion object {
        /**
         * The two request codes let onActivityResult and onRequestPermissionsResult tell their own
         * callbacks apart.
         */
        const val REQUEST_CODE_PICK_AVATAR = 100

        const val PERMISSIONS_REQUEST_READ_STORAGE = 200

        private const val SIZE_FILTER = 10L
    }
}
