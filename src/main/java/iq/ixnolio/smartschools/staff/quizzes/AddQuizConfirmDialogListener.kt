/*
 * Builds a quiz from the add-quiz form when the user confirms, sends it through the fragment's
 * view model, and reflects the request state in the fragment's UI. onYes copies the form fields
 * into the quiz, locks the list, then observes the LiveData returned by viewModel.add on the view
 * lifecycle. LOADING marks the form busy, and SUCCESS or ERROR unlock it. A saved result updates
 * viewModel.quiz and posts ItemAddedEvent. A rejected result shows the server message and, when
 * the status extra points at a file, names that file.
 */
package iq.ixnolio.smartschools.staff.quizzes

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.Quiz
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import org.greenrobot.eventbus.EventBus

/**
 * The six counts are kept as given and only reach the quiz when the matching checkbox in the
 * fragment is checked.
 */
class AddQuizConfirmDialogListener(
    private val quiz: Quiz,
    private val fragment: AddQuizFragment,
    private val singleChoiceCount: Int,
    private val multiChoiceCount: Int,
    private val textTypeCount: Int,
    private val numberTypeCount: Int,
    private val fileTypeCount: Int,
    private val blankTypeCount: Int
) : Dialogs.ConfirmDialogListener {
    override fun onYes() {
        quiz.title = fragment.quizTitle.text!!.toString().trim()
        quiz.description = fragment.quizDescription.text!!.toString().trim()
        // Empty or non-numeric text becomes 0f, e.g. "abc" gives 0f.
        quiz.maxDegree = fragment.maxDegreeEditText.text!!.toString().toFloatOrNull() ?: 0f
        // Milliseconds are converted to whole seconds by integer division, e.g. 90500 ms gives 90.
        quiz.startDate = fragment.viewModel.startDate.timeInMillis / 1000
        quiz.endDate = fragment.viewModel.endDate.timeInMillis / 1000
        // Throws if baseViewModel.tpy is null, because of the non-null assertion.
        quiz.tpyId = fragment.baseViewModel.tpy!!.id
        quiz.questions = fragment.adapter.allData
        quiz.selectedClasses = fragment.viewModel.selectedClasses
        quiz.isRandomDelivery = fragment.randomCheckBox.isChecked
        // An unchecked box stores 0 whatever count was passed in.
        quiz.singleChoiceCount = if (!fragment.singleChoiceCountCheckBox.isChecked) 0 else singleChoiceCount
        quiz.multiChoiceCount = if (!fragment.multiChoiceCountCheckBox.isChecked) 0 else multiChoiceCount
        quiz.textTypeCount = if (!fragment.textTypeCountCheckBox.isChecked) 0 else textTypeCount
        quiz.numberTypeCount = if (!fragment.numberTypeCountCheckBox.isChecked) 0 else numberTypeCount
        quiz.fileTypeCount = if (!fragment.fileTypeCountCheckBox.isChecked) 0 else fileTypeCount
        quiz.blankTypeCount = if (!fragment.blankTypeCountCheckBox.isChecked) 0 else blankTypeCount
		
		// The animator is removed and descendant focus is blocked while the request runs. The
		// SUCCESS and ERROR branches restore both.
		fragment.list.itemAnimator = null
        fragment.list.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
		// Each onYes call attaches a new observer to the LiveData returned by add.
		fragment.viewModel.add(quiz)
            .observe(fragment.viewLifecycleOwner) {
                when(it.state) {
                    RequestState.SUCCESS -> {
						fragment.progressBar.visibility = View.GONE
                        fragment.adapter.loading = false
                        fragment.adapter.notifyDataSetChanged()
                        fragment.submit.isEnabled = true
						fragment.list.itemAnimator = DefaultItemAnimator()
                        fragment.list.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
						// Only statusCode 1 counts as saved. Any other code, or null data, goes to
						// the failure branch even though the request state is SUCCESS.
						if (it.data?.status?.statusCode == 1) {
                            // If the fragment has no activity, the observer returns here, so
                            // neither the quiz update nor the event happens.
                            Toasts.success(fragment.activity?:return@observe, "تم الحفظ")
							(fragment.viewModel.quiz as MediatorLiveData<Quiz>).value = it.data?.item

                            EventBus.getDefault().post(ItemAddedEvent(QuizzesFragment::class.java, it.data?.item))
                        } else {
                            Toasts.errorShort(
                                fragment.activity?:return@observe,
                                it.data?.status?.message
                                    ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
							// The file index must parse as an Int from its string form, e.g. "3"
							// gives 3. Otherwise no file message is shown.
							val filesName = it.data?.status?.extra?.get("filesName")
							val fileIndex = it.data?.status?.extra?.get("index")?.toString()?.toIntOrNull()
                            if (filesName != null && fileIndex != null) {
								// only newly added images (not yet saved) are counted by the server index
								val fileTitle = quiz.questions.firstOrNull{it.filesName == filesName}?.images?.filter { it.id <= 0}?.get(fileIndex)?.title ?: return@observe
								// The cause "ext_not_allowed" gives the disallowed-type message.
								// Any other cause, or none, gives the upload-failed message.
								when (it.data?.status?.extra?.get("cause")) {
                                    "ext_not_allowed" ->
                                        Toasts.error(
                                            fragment.activity?:return@observe,
                                            "نوع الملف \"$fileTitle\" غير مسموح به"
                                        )
                                    else -> Toasts.error(
                                        fragment.activity?:return@observe,
                                        "فشل رفع الملف\"$fileTitle\""
                                    )
                                }
                            }
                        }
                    }
                    // Only marks the form busy. The list stays locked until SUCCESS or ERROR
                    // arrives.
                    RequestState.LOADING -> {
                        fragment.adapter.loading = true
                        fragment.progressBar.visibility = View.VISIBLE
                        fragment.submit.isEnabled = false
                    }
                    RequestState.ERROR -> {
                        fragment.adapter.loading = false
                        fragment.adapter.notifyDataSetChanged()
                        // Uses the request's message when present, otherwise the generic network
                        // failure text.
                        Toasts.error(fragment.activity?:return@observe, it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                        fragment.progressBar.visibility = View.GONE
                        fragment.submit.isEnabled = true
						fragment.list.itemAnimator = DefaultItemAnimator()
                        fragment.list.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                    }
                    else -> {}
                }
            }
    }
    /**
     * Declining leaves the quiz and the form untouched.
     */
    override fun onNo() {}
}
