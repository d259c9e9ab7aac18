/*
 * Shows one quiz question and handles the student's answer, using a question-scoped view model and
 * a shared activity-scoped one. Subclasses supply the layout, how the question fills its inputs,
 * how those inputs are locked and unlocked, and how an answer is saved. onCreateView binds the
 * common views. onViewCreated loads the question, and each load result runs setValues. If the quiz
 * is still open, setValues sets up selection and submitting; if it is closed, it shows a read-only
 * view with the correct answer. The shared observer tracks a submit request, and on success it
 * broadcasts the question id and leaves the screen.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.button.MaterialButton
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.smarteist.autoimageslider.SliderView
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.model.QuestionAnswer
import iq.ixnolio.smartschools.student.model.QuestionChoice
import iq.ixnolio.smartschools.student.model.QuizQuestion
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

abstract class QuizQuestionBaseFragment : Fragment() {
    /**
     * Layout resource inflated in onCreateView; it must contain every id looked up there.
     */
    abstract var layout: Int
    lateinit var title: AppCompatTextView
    lateinit var progressBar: ProgressBar
    lateinit var imageView: OpenImageView
    lateinit var sliderImage: SliderView
    lateinit var submit: MaterialButton
    lateinit var correctAnswer: EditText
    lateinit var questionType: AppCompatTextView
    lateinit var baseViewModel: BaseViewModel
    lateinit var viewModel: QuestionReadViewModel

    /**
     * Follows one submit request; LOADING locks the button and inputs, while SUCCESS and ERROR
     * unlock them. `activity ?: return@Observer` skips the rest of the branch when the fragment is
     * detached.
     */
    val observer = Observer<StateFulResponse<SingleResponse<QuestionAnswer>>> { response ->
        when (response.state) {
            RequestState.SUCCESS -> {
                submit.isEnabled = true
                enableAnswer()
                progressBar.visibility = View.GONE
                // Only statusCode 1 counts as accepted; missing data or any other code shows the
                // server message or a fallback error.
                val success = response.data?.status?.statusCode == 1
                if (success) {
                    Toasts.success(activity ?: return@Observer, "تم الارسال")
                    // The action is prefixed with the school id, and `school!!` throws if the
                    // shared view model has none. The synchronous send delivers the question id
                    // before the back stack is popped.
                    LocalBroadcastManager.getInstance(requireActivity())
                        .sendBroadcastSync(Intent("${baseViewModel.school!!.scId}.questions").apply {
                            putExtra("questionId", viewModel.questionId)
                        })
                    parentFragmentManager.popBackStack()
                } else Toasts.error(activity ?: return@Observer, response.data?.status?.message
                    ?: "فشلت العملية")
            }
            RequestState.LOADING -> {
                submit.isEnabled = false
                disableAnswer()
                progressBar.visibility = View.VISIBLE
            }
            RequestState.ERROR -> {
                Toasts.error(activity ?: return@Observer, response.message
                    ?: "فشل الارسال, تحقق من الاتصال بشبكة الانترنت")
                submit.isEnabled = true
                enableAnswer()
                progressBar.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    class Adapter(context: Context) : RecyclerArrayAdapter<QuestionChoice>(context) {
        /**
         * -1 matches no adapter position, so no row is highlighted until a caller sets it.
         */
        var correctPosition = -1
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<QuestionChoice> {
            return ViewHolder(layoutInflater.inflate(R.layout.st_list_question_answer_single, parent, false))
        }

        override fun getItemId(position: Int): Long {
            return getItem(position).id
        }


        inner class ViewHolder(itemView: View) : BaseViewHolder<QuestionChoice>(itemView) {

            private val textView: AppCompatTextView = itemView.findViewById(R.id.text)
            private val checkBox: RadioButton = itemView.findViewById(R.id.checkbox)

            override fun setData(data: QuestionChoice) {
                super.setData(data)

                textView.text = data.title

                // The checked state comes from the adapter's selectedPosition, so rebinding a row
                // after notifyItemChanged updates its radio button.
                checkBox.isChecked = selectedPosition == adapterPosition

                // Both branches set a colour because rows are recycled and would otherwise keep a
                // stale highlight.
                if (correctPosition == adapterPosition) {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.md_green100))
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
            }

        }
    }

    abstract fun disableAnswer()
    abstract fun enableAnswer()

    abstract fun saveAnswer()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layout, container, false)

        imageView = view.findViewById(R.id.imageView)
        sliderImage = view.findViewById(R.id.imageSlider)
        title = view.findViewById(R.id.title)
        correctAnswer = view.findViewById(R.id.correctAnswer)
        progressBar = view.findViewById(R.id.progressBar)
        submit = view.findViewById(R.id.submit)
        questionType = view.findViewById(R.id.type)

        return view
    }

    abstract fun setData(item: QuizQuestion)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guards keep the existing instances when only the view is recreated. The base view
        // model is shared with the activity, while the question view model belongs to this
        // fragment.
        if (!::baseViewModel.isInitialized) baseViewModel =
            ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this).get(QuestionReadViewModel::class.java)
            // This throws if the fragment has no arguments; a missing key yields 0.
            viewModel.init(arguments?.getLong("questionId", 0)!!)
        }


        // Every value emitted while the view is alive rebuilds the screen through setValues.
        viewModel.load().observe(viewLifecycleOwner) {
            setValues()
        }
    }

    open fun setValues() {

        if (viewModel.question.images?.isNotEmpty() == true) {
            // One image shows in the tappable image view. Several go into a slider whose height is
            // 9/16 of the screen width, so a 1080 px wide screen gives (1080*9)/16 = 607 px.
            if (viewModel.question.images.size == 1) {
                imageView.visibility = View.VISIBLE
                val image = viewModel.question.images.first()
                GlideFrgUtils.loadImage(this, image.url, imageView)
                imageView.enableOpen(activity, image.url)
            } else {
                sliderImage.visibility = View.VISIBLE
                val width = Resources.getSystem().displayMetrics.widthPixels
                sliderImage.layoutParams =
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        (width * 9) / 16)
                // If no activity is attached, the whole of setValues stops here, leaving the title
                // and answers unset.
                sliderImage.setSliderAdapter(QuizQuestionMultiSelectFragment.ImagesSliderAdapter((activity
                        ?: return), this, viewModel.question.images))
                sliderImage.visibility = View.VISIBLE
            }
        } else {
            sliderImage.visibility = View.GONE
        }

        title.text = viewModel.question.title


        // A new adapter is built on each call and filled with the choices from the view model.
        val adapter = Adapter(requireContext())
        adapter.submitList(viewModel.answers)

        // endDate is in seconds
        if (!(viewModel.quiz.isFinished || viewModel.quiz.endDate < System.currentTimeMillis() / 1000)) {
            setData(viewModel.question)

            // A request for this question may still be running from an earlier view. The code
            // re-locks the inputs, restores the first locally selected choice, and observes that
            // request again so its result is still handled.
            if (QuestionReadViewModel.getAnswerRequests()?.containsKey(viewModel.questionId) == true) {
                submit.isEnabled = false
                disableAnswer()
                progressBar.visibility = View.VISIBLE

                var selectedItems = viewModel.answers.filter {
                    it.isLocalSelected
                }

                if (selectedItems.isNotEmpty()) {
                    adapter.selectedPosition =
                        adapter.getItemPosition(selectedItems.first())
                }

                QuestionReadViewModel.getAnswerRequests()!!.get(viewModel.questionId)
                    ?.observe(viewLifecycleOwner, observer)

            }

            adapter.setOnItemClickListener { position ->
                submit.isEnabled = true
                // The old and new rows are both refreshed so one radio button clears and the other
                // checks.
                val prePosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(prePosition)
                adapter.notifyItemChanged(position)
            }
            submit.setOnClickListener { saveAnswer() }
        } else {
            // For a closed quiz, the inputs are locked and submit is hidden. The stored correct
            // answer is shown only when one exists.
            disableAnswer()
            submit.visibility = View.GONE
            setData(viewModel.question)
            if (viewModel.correctAnswer != null) {
                correctAnswer.visibility = View.VISIBLE
                correctAnswer.setText(viewModel.correctAnswer!!.answer)
            }
        }
    }


}
