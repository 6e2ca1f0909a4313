/*
 * Lets the user edit their profile avatar, country and username, with a ProfilePresenter doing the
 * work and calling back through ProfileView. Tapping the avatar checks storage permission, asks
 * for it if it is missing, then opens a single-image Matisse picker. The picked Uri goes to
 * presenter.uploadUserImage, while the presenter's callbacks show a progress dialog, the new
 * avatar, user data and validation errors. Country picks from a dialog and username edits are
 * forwarded to the presenter as they happen. The progress dialog exists only between onViewCreated
 * and onDestroyView, so progress calls outside that window do nothing.
 */
package com.valravel.mspredictor.ui.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zhihu.matisse.SelectionCreator

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.model.users.User
import com.valravel.mspredictor.ImageFileFilter
import com.valravel.mspredictor.R
import com.valravel.mspredictor.di.main.ProfilePresenter
import com.valravel.mspredictor.home.ProfileView
import com.valravel.mspredictor.ui.picker.ImageLoader
import com.valravel.mspredictor.dialogs.ProgressDialogFragment
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import com.valravel.mspredictor.ui.utils.common.centerCropCircle

class EditProfileFragment : BaseErrorFragment(), ProfileView {

    /**
     * Lateinit, so it must be assigned before any click, text change or result callback reaches
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProfilePresenter

    /**
     * Nullable so that showUploadProgress and hideUploadProgress can use safe calls and do nothing
     * while no view exists.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        progressDialog = ProgressDialogFragment.newInstance(getString(R.string.edit_profile_dialog_updating))
    }

    override fun onDestroyView() {
        progressDialog = null
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.ivAvatar).setOnClickListener { checkStoragePermission() }
        requireView().findViewById<ConstraintLayout>(R.id.containerCountry)
            .setOnClickListener { showCountryPicker() }

        val usernameEditText = requireView().findViewById<TextInputEditText>(R.id.etUsername)
        // The layout's error is cleared on every change, so a stale validation message goes away
        // as soon as the user types; the presenter can set a new one through
        // showUsernameValidationError.
        usernameEditText.addOnTextChangeListener { _, newText ->
            requireView().findViewById<TextInputLayout>(R.id.tilUsername)
                .error = null
            presenter.onUsernameChanged(newText)
        }
    }

    private fun checkStoragePermission() {
        // If storage permission is already granted, the picker opens at once; otherwise the
        // request's answer arrives in onRequestPermissionsResult, which opens the picker.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission()
        } else {
            openImagePicker()
        }
    }

    private fun requestStoragePermission() {
        val shouldProvideRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (shouldProvideRationale) {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Request code 200 must match the branch in onRequestPermissionsResult.
            requestPermissions(permissions, 200)
        } else {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissions(permissions, 200)
        }
    }

    // Single-image picker with camera capture; the result arrives in onActivityResult with request code 100
    private fun openImagePicker() {
        val selectionCreator: SelectionCreator = com.zhihu.matisse.Matisse.from(this).choose(com.zhihu.matisse.MimeType.ofImage())
        selectionCreator.capture(true)
        selectionCreator.captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.valravel.mspredictor.fileprovider"))
        // Only one image can be picked, so onActivityResult reads just the first Uri.
        selectionCreator.maxSelectable(1)
        selectionCreator.addFilter(ImageFileFilter(10L))
        selectionCreator.restrictOrientation(-1)
        selectionCreator.thumbnailScale(0.7f)
        selectionCreator.imageEngine(ImageLoader())
        selectionCreator.forResult(100)
    }

    private fun showCountryPicker() {
        CountriesDialogFragment.newInstance {
            // The chosen country goes straight to the presenter; the country label in this
            // fragment is written only by showUserData.
            presenter.updateCountry(it)
        }.show(getChildFragmentManager(), CountriesDialogFragment::class.simpleName)
    }

    override fun updateAvatar(url: String?) {
        // A null url falls back to the camera placeholder drawable, which is also cropped to a
        // circle.
        GlideRequestsFactory.withFragment(this)
            .load(url ?: R.drawable.ic_camera_placeholder)
            .centerCropCircle()
            .into(requireView().findViewById<ImageView>(R.id.ivAvatar))
    }

    override fun showUploadProgress() {
        progressDialog?.show(getChildFragmentManager(), EditProfileFragment::class.java.simpleName)
    }

    override fun hideUploadProgress() {
        progressDialog?.dismiss()
    }

    override fun showUnknownError() {
        // The base class handles the error first, then a toast with the connection error text is
        // added.
        super.showUnknownError()
        Toast.makeText(getContext(), R.string.error_text_internet_connection, Toast.LENGTH_SHORT).show()
    }

    override fun showUserData(user: User) {
        updateAvatar(user.image?.original)
        // With no country set, the label shows the not_specified string.
        requireView().findViewById<TextView>(R.id.tvCountry).text = user.country?.name ?: getString(R.string.not_specified)
        requireView().findViewById<TextInputEditText>(R.id.etUsername).apply {
            setText(user.username)
            // Puts the cursor at the end of the text, e.g. username "abc" gives selection 3.
            setSelection(user.username.length)
        }
    }

    override fun showUsernameValidationError(msg: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilUsername)
            .error = msg
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed pick returns early, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 100) {
            val uris: List<Uri> = com.zhihu.matisse.Matisse.obtainResult(data)
            // first() relies on the picker having returned at least one Uri on RESULT_OK.
            presenter.uploadUserImage(uris.first())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            200 -> {
                // Only one permission is requested with code 200, so any grant entry means storage
                // access was given; a denial leaves the picker closed.
                if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                    openImagePicker()
                }
            }
        }
    }
}
