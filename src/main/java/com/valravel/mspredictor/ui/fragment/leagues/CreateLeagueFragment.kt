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
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.picker.ImageLoader
import com.valravel.mspredictor.dialogs.ProgressDialogFragment
import com.valravel.mspredictor.league.manage.CreateLeaguePresenter
import com.valravel.mspredictor.presentation.view.league.LeagueView
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.GlideApp
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import com.valravel.mspredictor.ui.utils.common.centerCropCircle

class CreateLeagueFragment : BaseErrorFragment(), LeagueView {

    lateinit var presenter: CreateLeaguePresenter

    private var loadingDialog: ProgressDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()

        // Created once per view and released in onDestroyView. showLoading and hideLoading do
        // nothing while it is null.
        loadingDialog = ProgressDialogFragment.newInstance(getString(R.string.edit_profile_dialog_updating))

        // Placeholder shown until an image is picked. loadAvatar later replaces it in the same
        // ImageView with the same circular crop.
        GlideApp.with(this)
            .load(R.drawable.ic_camera_placeholder)
            .centerCropCircle()
            .into(requireView().findViewById<ImageView>(ViewIds.ivLeagueAvatar))
    }

    /**
     * Binds all the listeners of the league form
     */
    private fun bindListeners() {
        requireView().findViewById<ImageView>(ViewIds.ivLeagueAvatar).setOnClickListener { onAvatarClicked() }
        requireView().findViewById<TextInputEditText>(ViewIds.etLeagueName).addOnTextChangeListener(this::onTextChange)
        requireView().findViewById<TextInputEditText>(ViewIds.etDescription).addOnTextChangeListener(this::onTextChange)
        requireView().findViewById<Button>(ViewIds.btnLaunchLeague).setOnClickListener { presenter.createLeague() }
        requireView().findViewById<ConstraintLayout>(ViewIds.containerPublic).setOnClickListener { requireView().findViewById<RadioButton>(ViewIds.rbPublic).setChecked(true) }
        requireView().findViewById<ConstraintLayout>(ViewIds.containerPrivate).setOnClickListener { requireView().findViewById<RadioButton>(ViewIds.rbPrivate).setChecked(true) }

        // The two buttons sit in separate containers, so exclusivity is kept by hand. Checking one
        // unchecks the other, and unchecking one while the other is also unchecked re-checks it,
        // so one type always stays selected.
        requireView().findViewById<RadioButton>(ViewIds.rbPrivate)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked && !requireView().findViewById<RadioButton>(ViewIds.rbPublic).isChecked) {
                    // Re-checking fires this listener again with isChecked true, which reports
                    // PRIVATE to the presenter.
                    buttonView.isChecked = true
                    return@setOnCheckedChangeListener
                }

                if (isChecked) {
                    presenter.setLeagueType(LeagueType.PRIVATE)
                    // This fires the public listener with isChecked false. Private is already
                    // checked by then, so that listener does nothing more.
                    requireView().findViewById<RadioButton>(ViewIds.rbPublic).isChecked = false
                }
            }

        requireView().findViewById<RadioButton>(ViewIds.rbPublic)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked && !requireView().findViewById<RadioButton>(ViewIds.rbPrivate).isChecked) {
                    buttonView.isChecked = true
                    return@setOnCheckedChangeListener
                }

                if (isChecked) {
                    presenter.setLeagueType(LeagueType.PUBLIC)
                    requireView().findViewById<RadioButton>(ViewIds.rbPrivate).isChecked = false
                }
            }
    }

    override fun setLaunchEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(ViewIds.btnLaunchLeague).isEnabled = enabled
    }

    override fun navigateToLeague(league: League) {
        findNavController().navigate(CreateLeagueFragmentDirections.actionCreateLeagueFragmentToLeagueFragment(league.id))
    }

    override fun showLoading() {
        loadingDialog?.show(childFragmentManager, CreateLeagueFragment::class.java.simpleName)
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_league, container, false)
    }

    override fun onDestroyView() {
        // After this, presenter calls to showLoading or hideLoading become no-ops instead of
        // touching a dialog tied to a destroyed view.
        this.loadingDialog = null

        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns early and leaves the presenter's image URL unchanged.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_PICK_AVATAR -> {
                // Only the first returned entry becomes the avatar. first() throws if the result
                // list is empty.
                val avatarUrl = c.i.a.a_2.f(data).first().toString()
                presenter.setImageUrl(avatarUrl)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker opens only for this request code and only when at least one permission was
        // granted. On denial nothing happens, and the next avatar tap asks again.
        if (PERMISSIONS_REQUEST_READ_STORAGE == requestCode && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            openGalleryPicker()
        }
    }

    private fun onAvatarClicked() {
        // Without storage permission the picker is not opened here. It is opened from
        // onRequestPermissionsResult once the grant arrives.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission()
        } else {
            openGalleryPicker()
        }
    }

    private fun requestStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSIONS_REQUEST_READ_STORAGE)
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSIONS_REQUEST_READ_STORAGE)
        }
    }

    /**
     * The result comes back through onActivityResult. The request code passed last must stay equal
     * to REQUEST_CODE_PICK_AVATAR or the pick is ignored.
     */
    private fun openGalleryPicker() {
        val creator = c.i.a.a_2.c(this).a(c.i.a.b_2.m())
        creator.b(true)
        creator.c(c.i.a.o.a.b_2(true, "com.valravel.mspredictor.fileprovider"))
        creator.f(1)
        creator.a(ImageFileFilter(SIZE_FILTER))
        creator.g(-1)
        creator.h(0.7f)
        creator.e(ImageLoader())
        creator.d(REQUEST_CODE_PICK_AVATAR)
    }

    override fun loadAvatar(url: String) {
        GlideApp.with(this)
            .load(url)
            .centerCropCircle()
            .into(requireView().findViewById<ImageView>(ViewIds.ivLeagueAvatar))
    }

    override fun showNameError(msg: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.tilLeagueName).error = msg
    }

    override fun showDescriptionError(msg: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.tilDescription).error = msg
    }

    /**
     * viewId identifies the edited field. That field's error is cleared before the presenter sees
     * the new text, so a stale message does not stay while the user types.
     */
    private fun onTextChange(@IdRes viewId: Int, value: String) {
        when (viewId) {
            R.id.etLeagueName -> {
                requireView().findViewById<TextInputLayout>(ViewIds.tilLeagueName).error = null

                presenter.setName(value)
            }
            R.id.etDescription -> {
                requireView().findViewById<TextInputLayout>(ViewIds.tilDescription).error = null

                presenter.setDescription(value)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_PICK_AVATAR = 100

        const val PERMISSIONS_REQUEST_READ_STORAGE = 200

        private const val SIZE_FILTER = 10L
    }
}
