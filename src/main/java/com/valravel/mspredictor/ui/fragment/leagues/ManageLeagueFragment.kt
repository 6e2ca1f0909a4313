/*
 * Edits a league passed in through navigation arguments. Name and description edits arrive through
 * text listeners, and an avatar through the Matisse image picker; all of them are forwarded to
 * LeagueSettingsPresenter, which answers through the LeagueInvitationView callbacks. The presenter
 * must be set before onCreate, because onCreate binds the league to it straight away. The toolbar
 * confirm item is enabled and tinted from presenter.hasChanges() and calls saveLeague. Picking an
 * avatar first checks the storage permission and asks for it if needed; delete, member management
 * and invite-link reset are started from clickable rows.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.mspredictor.ImageFileFilter
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.picker.ImageLoader
import com.valravel.mspredictor.dialogs.ProgressDialogFragment
import com.valravel.mspredictor.league.manage.LeagueSettingsPresenter
import com.valravel.mspredictor.presentation.view.league.LeagueInvitationView
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import com.valravel.mspredictor.ui.utils.common.centerCropCircle
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

class ManageLeagueFragment :
    BaseErrorFragment(),
    LeagueInvitationView {

    /**
     * Nothing in this class assigns it, so it has to be set from outside before onCreate runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LeagueSettingsPresenter

    /**
     * Created in onViewCreated and cleared in onDestroyView, so presenter calls to show or hide
     * progress while no view exists do nothing, because of the safe calls.
     */
    private var progressDialog: ProgressDialogFragment? = null

    /**
     * The same league argument seeds the presenter, fills the form, and supplies the id for member
     * management and deletion.
     */
    private val args: ManageLeagueFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindLeague(args.league)
        // Without this flag, onCreateOptionsMenu and onPrepareOptionsMenu are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit_league, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // When the fragment is detached and context is null, the confirm item keeps whatever state
        // it had before.
        context?.let {
            val menuConfirmItem = menu.findItem(R.id.action_confirm)
            val icon = resources.getDrawable(R.drawable.ic_confirm, context?.theme)
            // Both the tint and the enabled state follow presenter.hasChanges(). They are
            // recomputed each time invalidateOptionMenu() asks the activity to rebuild the menu.
            val color = ContextCompat.getColor(it, if (presenter.hasChanges()) R.color.colorElectricRed else R.color.colorGrey5)
            val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            // mutate() gives this drawable its own state, so the color filter does not tint other
            // users of the same icon resource.
            val wrappedDrawable = icon.mutate()
            wrappedDrawable.colorFilter = colorFilter
            menuConfirmItem.icon = icon
            menuConfirmItem.isEnabled = presenter.hasChanges()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the confirm click; every other item, such as Up, is passed on to
        // the default handling.
        return if (item.itemId == R.id.action_confirm) {
            presenter.saveLeague()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_manage_league, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is built for each view and shown on parentFragmentManager, tagged with the
        // class's simple name.
        progressDialog = ProgressDialogFragment.newInstance(getString(R.string.edit_league_dialog_updating))

        bindListeners()
        populateForm()
    }

    override fun onDestroyView() {
        progressDialog = null
        super.onDestroyView()
    }

    override fun showUploadProgress() {
        progressDialog?.show(parentFragmentManager, ManageLeagueFragment::class.java.simpleName)
    }

    override fun hideUploadProgress() {
        progressDialog?.dismiss()
    }

    override fun refreshInvitationLeagueError() {
        Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
    }

    override fun invitationRefreshed() {
        Toast.makeText(context, R.string.league_invitation_link_refreshed, Toast.LENGTH_SHORT).show()
    }

    private fun pickAvatar() {
        // When the permission is already granted the picker opens at once. Otherwise the picker
        // only opens later, from onRequestPermissionsResult, if the user grants it.
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(requireContext(), permission)
            != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission()
        } else {
            openImagePicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // 100 is the image picker's request code
            if (requestCode == 100) {
                // Because the picker allows one selection at most, only the first Uri matters; an
                // empty result list reaches the presenter as null.
                presenter.onImageChanged(Matisse.obtainResult(data).firstOrNull())
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 200 is the storage permission request code
        if (200 == requestCode && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            openImagePicker()
        }
    }

    private fun requestStoragePermission() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (shouldShowRequestPermissionRationale(permission)) {
            requestPermissions(arrayOf(permission), 200)
        } else {
            requestPermissions(arrayOf(permission), 200)
        }
    }

    /**
     * Glide center-crops the image into a circle; load and display run asynchronously and are tied
     * to this fragment's lifecycle.
     */
    override fun updateAvatar(imageUri: String?) {
        GlideRequestsFactory.withFragment(this)
            .load(imageUri)
            .centerCropCircle()
            .into(requireView().findViewById<ImageView>(R.id.ivLeagueAvatar))
    }

    /**
     * The error text stays on the field until onTextChange clears it on the next edit.
     */
    override fun showUsernameError(msg: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilLeagueName).error =
            msg
    }

    override fun showDescriptionError(msg: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilDescription).error = msg
    }

    /**
     * Makes the activity call onPrepareOptionsMenu again, so the confirm item's tint and enabled
     * state are recomputed from hasChanges().
     */
    override fun invalidateOptionMenu() {
        activity?.invalidateOptionsMenu()
    }

    override fun navigateUp() {
        // Because the pop is inclusive, league_fragment and everything above it are removed, and
        // the user lands on the screen that opened the league.
        findNavController().popBackStack(R.id.league_fragment, true)
    }

    private fun bindListeners() {
        requireView().run {
            // Both fields share one callback; onTextChange tells them apart by the view id it is
            // given.
            findViewById<TextInputEditText>(R.id.etLeagueName).addOnTextChangeListener(::onTextChange)
            findViewById<TextInputEditText>(R.id.etDescription).addOnTextChangeListener(::onTextChange)
            findViewById<ImageView>(R.id.ivLeagueAvatar).setOnClickListener { pickAvatar() }
            findViewById<ConstraintLayout>(R.id.containerDelete).setOnClickListener { showDeleteDialog() }
            findViewById<ConstraintLayout>(R.id.containerManagePlayers).setOnClickListener { openPlayers() }
            findViewById<ConstraintLayout>(R.id.containerResetInviteLink)
                .setOnClickListener { presenter.resetInvitationLink() }
        }
    }

    private fun openPlayers() {
        // Only the league id travels to the members screen, not the whole league object.
        val action = ManageLeagueFragmentDirections.actionManageLeagueFragmentToManageMembersFragment(args.league.id)
        findNavController().navigate(action)
    }

    private fun showDeleteDialog() {
        context?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(R.string.league_delete_dialog_title)
                .setMessage(R.string.league_delete_dialog_msg)
                .setPositiveButton(R.string.dialog_remove) { _, _ -> presenter.deleteLeague(args.league.id) }
                .setNegativeButton(android.R.string.no, null)
                .create()
                .show()
        }
    }

    /**
     * Any id other than the two fields is ignored. Each branch clears its field's error first, so
     * an old validation message disappears as soon as the user types.
     */
    private fun onTextChange(fieldId: Int, value: String) {
        when (fieldId) {
            R.id.etLeagueName -> {
                requireView().findViewById<TextInputLayout>(R.id.tilLeagueName).error = null
                presenter.onNameChanged(value)
            }
            R.id.etDescription -> {
                requireView().findViewById<TextInputLayout>(R.id.tilDescription).error = null
                presenter.onDescriptionChanged(value)
            }
        }
    }

    private fun populateForm() {
        requireView().apply {
            val league = args.league
            val imageUri = league.image
            // Shows the league's stored image until updateAvatar replaces it with a newly picked
            // one.
            findViewById<ImageView>(R.id.ivLeagueAvatar).setCircleImage(imageUri)

            findViewById<TextInputEditText>(R.id.etLeagueName).run {
                setText(league.name)
                // Puts the cursor at the end of the text; for a name such as "Premier" (length 7),
                // the caret sits after the last letter.
                setSelection(league.name.length)
            }

            findViewById<TextInputEditText>(R.id.etDescription).run {
                setText(league.description)
                // Same cursor placement as the name field, so editing continues at the end of the
                // existing description.
                setSelection(league.description.length)
            }
        }
    }

    private fun openImagePicker() {
        // Opens a single-image picker that can also take a camera photo, saved through the
        // FileProvider authority given here. The chosen result comes back to onActivityResult
        // under request code 100.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.valravel.mspredictor.fileprovider"))
            .maxSelectable(1)
            .addFilter(ImageFileFilter(10L))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.7f)
            .imageEngine(ImageLoader())
            .forResult(100)
    }
}
