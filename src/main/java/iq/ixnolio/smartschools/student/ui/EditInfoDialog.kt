/*
 * A dialog fragment for editing the user's address, phone, free phone number and birth date,
 * choosing a photo, and sending a map location. onViewCreated fills the fields from the
 * activity-scoped BaseViewModel, then wires the listeners. Send calls InfoViewModel.updateInfo and
 * follows the returned states; on SAVED it copies the edited values back into BaseViewModel and
 * closes. Photos come through FileChoosingManager, which depends on onActivityResult being
 * forwarded to it. Locations arrive from ShowMapDialog through confirm.
 */
package iq.ixnolio.smartschools.student.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.viewModel.InfoViewModel
import iq.ixnolio.smartschools.utils.FileChoosingManager
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.utils.format
import iq.ixnolio.smartschools.utils.secondsToLocalDate
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

import java.io.File
import java.time.LocalDate
import java.time.ZoneId

@AndroidEntryPoint
class EditInfoDialog : Hilt_EditInfoDialog(), ReInitable, ShowMapDialog.ChangeLocationDialogCallbacks {

    // Views
    private lateinit var birthDateContainer: RelativeLayout
    private lateinit var txtBirthDate: AppCompatTextView
    private lateinit var imageView: OpenImageView
    private lateinit var btnShowMap: android.widget.Button
    private lateinit var deleteImage: View
    private lateinit var container: ConstraintLayout
    private lateinit var address: EditText
    private lateinit var phone: EditText
    private lateinit var freePhoneNumber: EditText
    private lateinit var btnSend: Button
    private lateinit var progressBar: ProgressBar
    /**
     * Null means no date has been chosen or loaded. On save, null is stored back as 0 seconds, and
     * a stored 0 is read as "no date".
     */
    var birthDate: LocalDate? = null
    private lateinit var imageHint: AppCompatTextView
    private lateinit var fileChoosingManager: FileChoosingManager

    // View Models
    private lateinit var viewModel: InfoViewModel
    /**
     * This is shared with the host activity. It holds the school, person and spy objects used to
     * prefill the form, and it is updated after a successful save.
     */
    private lateinit var baseViewModel: BaseViewModel
    private lateinit var showMapDialog: ShowMapDialog

    override fun onStart() {
        super.onStart()
        // Makes the dialog window full screen width, with its height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.st_dialog_edit_info, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results that arrive when the dialog is no longer attached to an activity. This
        // avoids touching views or the manager after teardown.
        if (!isAdded) return
        fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start Init View Models
        baseViewModel = requireActivity().run { ViewModelProvider(this)[BaseViewModel::class.java] }
        // It is scoped to this fragment, so its requests are tied to the dialog's lifetime.
        viewModel = ViewModelProvider(this)[InfoViewModel::class.java]

        // Start Find View
        birthDateContainer = view.findViewById(R.id.birthDateContainer)
        txtBirthDate = view.findViewById(R.id.txtBirthDate)
        imageView = view.findViewById(R.id.imageView)
        btnShowMap = view.findViewById(R.id.btn_show_map)

        birthDateContainer.setOnClickListener {
            val datePicker = object : DatePickerDialog.OnDateSetListener, DatePickerDialog() {
                override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // The picker reports months from zero, so a picked value of 2 becomes March
                    // (3) for LocalDate.
                    birthDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                    txtBirthDate.text = birthDate!!.format()
                }
            }
            DatePickerDialog.newInstance(datePicker,
                birthDate?.year ?: 2000, (birthDate?.monthValue ?: 1) - 1, birthDate?.dayOfMonth ?: 1).apply {
                if (Settings.get(this@EditInfoDialog.requireActivity()).darkMode) setThemeDark(true)
                show(this@EditInfoDialog.parentFragmentManager, "DatePickerDialog") }
        }
        deleteImage = view.findViewById(R.id.deleteImage)
        imageHint = view.findViewById(R.id.imageHint)
        container = view.findViewById(R.id.container)
        phone = view.findViewById(R.id.phone)
        freePhoneNumber = view.findViewById(R.id.free_phone_number)
        address = view.findViewById(R.id.address)
        btnSend = view.findViewById(R.id.send)
        progressBar = view.findViewById(R.id.progressBar)

        // Start File Choosing
        fileChoosingManager = FileChoosingManager(this, object : FileChoosingManager.FileChoseListener{
            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) = handleImage(chosenFile)
            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) = handleImage(chosenImage)
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) = handleImage(chosenImage)
            private fun handleImage(chosenFile: ChosenFile) {
                // Removes the "pick" action so the image can instead be opened for viewing through
                // enableOpen.
                imageView.setOnClickListener(null)
                deleteImage.visibility = View.VISIBLE
                imageHint.visibility = View.GONE
                Glide.with(view).load(File(chosenFile.originalPath)).into(imageView)
                imageView.enableOpen(activity, chosenFile.originalPath)
                // Deleting the image clears the preview, shows the hint again and restores the
                // tap-to-pick action that was removed above.
                deleteImage.setOnClickListener {
                    imageView.setImageDrawable(null)
                    deleteImage.visibility = View.GONE
                    imageHint.visibility = View.VISIBLE
                    imageView.setOnClickListener { fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)}
                }
            }
        })
        // This is the initial tap action while no image is chosen. It is limited to image MIME
        // types.
        imageView.setOnClickListener { fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES) }

        // The photo section stays hidden unless the school's flag is exactly true. A null school
        // keeps it hidden.
        if(baseViewModel.school?.canUploadPhoto == true) container.visibility = View.VISIBLE

        address.setText(baseViewModel.person?.address ?: "")
        phone.setText(baseViewModel.person?.phone ?: "")
        // Only a positive seconds value is treated as a real date. A value of 0 or null leaves the
        // date unset and the text empty.
        if(baseViewModel.person?.birthDate != null && baseViewModel.person?.birthDate!! > 0) {
            birthDate = baseViewModel.person!!.birthDate!!.secondsToLocalDate()
            txtBirthDate.text = birthDate?.format()
        }

        freePhoneNumber.setText(baseViewModel.spy?.freePhoneNumber ?: "")
        // The field is disabled only when the flag is explicitly false. A null spy leaves it
        // editable.
        if (baseViewModel.spy?.isCanEditFreePhoneNumber == false) freePhoneNumber.isEnabled = false

        // showMapDialog is assigned at the end of this method. It is already set by the time a
        // user can tap this button.
        btnShowMap.setOnClickListener {  showMapDialog.show(parentFragmentManager, "dialog_map") }

        // Start Listeners
        btnSend.setOnClickListener {
            // Missing spy or person ids fall back to 0. The current text of each field is read at
            // tap time, not at prefill.
            viewModel.updateInfo(
                baseViewModel.school?.scId.toString(),
                baseViewModel.spy?.id ?: 0,
                baseViewModel.person?.id ?: 0,
                address.text.toString(),
                phone.text.toString(),
                birthDate,
                freePhoneNumber.text.toString()
            ).observe(viewLifecycleOwner) {
                when (it.state) {
                    // Disabling send while loading blocks duplicate submissions until an ERROR or
                    // SAVED state re-enables it.
                    RequestState.LOADING -> { btnSend.isEnabled = false;  progressBar.visibility = View.VISIBLE }
                    RequestState.ERROR -> {
                        Toasts.error(activity, it.message)
                        btnSend.isEnabled = true
                        progressBar.visibility = View.GONE
                    }
                    RequestState.SAVED -> {
                        Toasts.success(activity, "لقد تم تعديل المعلومات بنجاح")
                        btnSend.isEnabled = true
                        progressBar.visibility = View.GONE
                        // Converts the date back to epoch seconds at local midnight. For example,
                        // 2000-01-01 in a UTC zone gives 946684800. Clearing the date stores 0.
                        baseViewModel.person?.birthDate = if (birthDate == null) 0L else
                            birthDate!!.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
                        baseViewModel.person?.address = address.text.toString()
                        baseViewModel.person?.phone = phone.text.toString()
                        baseViewModel.spy?.freePhoneNumber = freePhoneNumber.text.toString()
                        // Allows dismissal even if the fragment state has already been saved. The
                        // observer may fire after the activity has stopped.
                        dismissAllowingStateLoss()
                    }
                    else -> {}
                }
            }
        }

        // Build Map Dialog
        showMapDialog = ShowMapDialog(this)
    }

    /**
     * ShowMapDialog calls this when a location is confirmed. The spinner is turned on before the
     * request starts and is turned off on ERROR or SUCCESS. Null emissions and other states leave
     * it running.
     */
    override fun confirm(latitude: Double, longitude: Double) {
        showMapDialog.progress(true)
        viewModel.updateLocation(latitude, longitude).observe(viewLifecycleOwner) {
            if(it == null) return@observe
            when (it.state) {
                RequestState.ERROR -> { showMapDialog.progress(false);  Toasts.error(requireActivity(), it.message) }
                RequestState.SUCCESS -> {
                    showMapDialog.progress(false)
                    Toasts.success(requireActivity(), "لقد تم الحفظ بنجاح")
                }
                else -> {}
            }
        }
    }
}
