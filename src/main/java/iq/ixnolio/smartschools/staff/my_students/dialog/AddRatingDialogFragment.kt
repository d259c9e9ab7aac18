/*
 * Shows a dialog where the user picks a course scope and a rating value for one student, then
 * submits them through the view model it shares with its parent fragment. Each dropdown keeps its
 * current choice in its own view tag: the scope list holds a course id and the ratings list holds
 * a rating id. Confirm reads both tags, checks them, calls sendRating and follows the returned
 * request state. That state drives the buttons and the progress bar, and on a success status the
 * dialog posts a fragment result and closes.
 */
package iq.ixnolio.smartschools.staff.my_students.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.databinding.FragmentAddRatingDialogBinding
import iq.ixnolio.smartschools.model.SchoolRating
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel

@AndroidEntryPoint
class AddRatingDialogFragment : Hilt_AddRatingDialogFragment() {
    /**
     * Scoped to the parent fragment, so this dialog and its parent share one instance, and
     * studentName, session and classCourse are read from whatever the parent already holds.
     */
    private val viewModel: StudentRatingViewModel by viewModels(ownerProducer = { requireParentFragment() })


    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists; the width fills the screen and the
        // height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_rating_dialog, container, false)
    }

    /**
     * Binds to the view returned by onCreateView instead of inflating its own, so it is only read
     * from onViewCreated onward.
     */
    private val _binding: FragmentAddRatingDialogBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.studentName.setText(viewModel.studentName)
        // Both end icons are hidden; a tap on either field opens its dropdown through the click
        // listeners set further down.
        _binding.edtRatingBy.isEndIconVisible = false
        _binding.edtRatingStrings.isEndIconVisible = false
        _binding.cancel.setOnClickListener { dismiss() }
        //Ratings by classCourse
        val classCourses = ArrayList<TeClassCourse>()
        // A synthetic first entry with courseId 0 stands for a rating not tied to a course.
        // Position 0 selects it and position 1 selects the parent's current classCourse.
        val none = TeClassCourse(viewModel.session.school.scId, viewModel.classCourse.classId, 0)
        none.courseName ="تقييم عام"
        classCourses.add(none)
        classCourses.add(viewModel.classCourse)
        ArrayAdapter(requireContext(), R.layout.te_spinner_list_item, classCourses).let {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            _binding.studentRatingBy.apply {
                setAdapter(it)
                // tag=-1 means invalid value as courseId
                tag = -1
                // Both this listener and the item click listener write the tag, so a selection
                // event and a pick from the list both update it. Picking position 1 stores
                // viewModel.classCourse.courseId.
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        tag = classCourses[position].courseId
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                setOnItemClickListener { parent, view, position, id ->
                    tag = classCourses[position].courseId
                }
            }
        }
        _binding.edtRatingBy.setOnClickListener {_binding.studentRatingBy.performClick()}


        // The ratings adapter starts empty and is refilled from the live data on every emission
        // while the view lifecycle is active.
        viewModel.getSchoolRatings().let { liveDataSchoolRatings ->
            ArrayAdapter<SchoolRating>(requireContext(), R.layout.te_spinner_list_item).let { ratingsAdapter ->
                ratingsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                _binding.studentRatingStrings.apply {
                    setAdapter(ratingsAdapter)
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The tag holds the chosen rating's id. It stays null until a pick is
                            // made, and the confirm check relies on that.
                            tag = ratingsAdapter.getItem(position)?.id
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                    setOnItemClickListener { parent, view, position, id ->
                        tag = ratingsAdapter.getItem(position)?.id
                    }
                }
                liveDataSchoolRatings.observe(viewLifecycleOwner){list ->
                    ratingsAdapter.apply {
                        // Clearing before adding replaces the list on each emission instead of
                        // appending the same ratings again.
                        clear()
                        addAll(list)
                        notifyDataSetChanged()
                    }
                }
            }
        }
        _binding.edtRatingStrings.setOnClickListener {_binding.studentRatingStrings.performClick()}

        _binding.yes.setOnClickListener {
            // The checks run in order, rating first and then scope, so only the first missing
            // value is reported.
            if (_binding.studentRatingStrings.tag==null){
                Toasts.error(activity, "يرجى ادخال التقييم")
                return@setOnClickListener
            }else if (_binding.studentRatingBy.tag==null){
                Toasts.error(activity, "يرجى ادخال نوع التقييم")
                return@setOnClickListener
            }
            // -1 is the initial tag, meaning no scope has been picked yet. It is compared as text
            // because the tag is an untyped Object.
            if (_binding.studentRatingBy.tag.toString()=="-1") {
                Toasts.error(activity, "يرجى ادخال نوع التقييم")
                return@setOnClickListener
            }
            // Tags go to text and are parsed back, the rating id as Int and the course id as Long.
            // A general rating sends course id 0. Each click starts a new request with a new
            // observer.
            viewModel.sendRating(
                _binding.studentRatingStrings.tag.toString().toInt(),
                _binding.studentRatingBy.tag.toString().toLong()
            ).observe(viewLifecycleOwner, { response ->
                when(response.state){
                    // On failure the progress bar is hidden and the buttons are re-enabled so the
                    // user can retry; a default message is shown when the response carries none.
                    RequestState.ERROR -> {
                        _binding.progressBarLoading.visibility = View.GONE
                        _binding.yes.isEnabled = true
                        _binding.cancel.isEnabled = true
                        activity?.let { Toasts.error(it, response.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت") }
                    }
                    RequestState.LOADING -> {
                        // Both buttons are disabled while sending, so the dialog cannot be
                        // confirmed twice or cancelled mid-request.
                        _binding.yes.isEnabled = false
                        _binding.cancel.isEnabled = false
                        _binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    RequestState.SUCCESS -> {
                        _binding.progressBarLoading.visibility = View.GONE
                        _binding.yes.isEnabled = true
                        _binding.cancel.isEnabled = true
                        // A successful request alone is not enough: only statusCode 1 in the
                        // response body counts as saved. Any other status shows the body's message
                        // or the default.
                        if ((response.data as Response?)?.status?.statusCode == 1){
                            activity?.let {
                                Toasts.success(it,"تم الحفظ")
                                // An empty bundle under this key tells any listener registered on
                                // the parent fragment manager that a rating was added; it is sent
                                // before dismiss.
                                parentFragmentManager.setFragmentResult("addRatingSucceeded", bundleOf())
                                dismiss();
                            }
                        }else{
                            _binding.progressBarLoading.visibility = View.GONE
                            _binding.yes.isEnabled = true
                            _binding.cancel.isEnabled = true
                            activity?.let { Toasts.errorShort(it, (response.data as Response?)?.status?.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت") }
                        }

                    }
                    else -> {}
                }
            })
        }
    }

    companion object {
        /**
         * Takes no arguments; all input comes through the parent-scoped view model.
         */
        @JvmStatic
        fun newInstance(): AddRatingDialogFragment {
            return AddRatingDialogFragment()
        }
    }
}
