/*
 * Shows one quiz question that takes a numeric answer. It lets the student send that answer while
 * the quiz is open, and shows the stored and correct answers once it has closed. getInstance puts
 * the question id into the arguments. onViewCreated uses it to init QuestionReadViewModel, then
 * calls setValues each time load() emits. One shared observer handles every send request. A
 * request still pending from an earlier view is re-observed from the map that
 * QuestionReadViewModel.getAnswerRequests() keeps by question id. On success a local broadcast
 * names the question, and the fragment pops itself off the back stack.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.button.MaterialButton
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.smarteist.autoimageslider.SliderView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.BaseFragment
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.model.QuestionAnswer
import iq.ixnolio.smartschools.student.model.QuestionChoice
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

@AndroidEntryPoint
class QuizQuestionNumberFragment: Hilt_QuizQuestionNumberFragment() {

    /**
     * Activity-scoped, so it is shared with other screens; it is only read for the school id used
     * in the success broadcast action.
     */
    lateinit var baseViewModel: BaseViewModel
    /**
     * Fragment-scoped; the isInitialized checks keep init from running again when the view is
     * recreated for the same fragment instance.
     */
    lateinit var viewModel: QuestionReadViewModel


    lateinit var title: AppCompatTextView
    lateinit var number: EditText
    lateinit var imageView: OpenImageView
    lateinit var sliderImage: SliderView
    lateinit var correctAnswer: EditText
    lateinit var progressBar: ProgressBar
    lateinit var submit: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.st_fragment_question_number, container, false)
        imageView = view.findViewById(R.id.imageView)
        sliderImage = view.findViewById(R.id.imageSlider)
        title = view.findViewById(R.id.title)
        number = view.findViewById(R.id.number)
        correctAnswer = view.findViewById(R.id.correctAnswer)
        progressBar = view.findViewById(R.id.progressBar)
        submit = view.findViewById(R.id.submit)
        // A blank or whitespace-only entry such as "  " keeps submit disabled, so a click cannot
        // send an empty string.
        number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                submit.isEnabled = s!=null && s.isNotBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This guard and the next let a view recreated from the back stack reuse both view models
        // instead of fetching and initialising them again.
        if(!this::baseViewModel.isInitialized)
            baseViewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)

        if(!this::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this).get(QuestionReadViewModel::class.java)
            // The !! throws when the fragment has no arguments, so it must be created through
            // getInstance.
            viewModel.init(arguments?.getLong("questionId")!!)
        }

        // The emitted value is ignored; setValues reads everything from viewModel's fields.
        viewModel.load().observe(viewLifecycleOwner){
            setValues()
        }

    }


    private fun setValues() {
        // Null or empty images hides the slider, exactly one shows it in imageView with
        // tap-to-open, and more than one fills the slider.
        if(viewModel.question.images.isNullOrEmpty()) {
            sliderImage.visibility = View.GONE
        }else
            if(viewModel.question.images.size==1) {
                val image = viewModel.question.images.first()
                imageView.visibility = View.VISIBLE
                GlideFrgUtils.loadImageDefaults(this@QuizQuestionNumberFragment, image.url, imageView)
                imageView.enableOpen(activity, image.url)
            }else {
                sliderImage.visibility = View.VISIBLE
                val width = Resources.getSystem().displayMetrics.widthPixels
                // Gives a 16:9 height from the full screen width; with integer division, 1080 px
                // gives 9720/16 = 607.
                val height = (width * 9)/16
                // -1 is MATCH_PARENT for the width.
                sliderImage.layoutParams = ConstraintLayout.LayoutParams(-1,height)
                // Returning here leaves all of setValues, so the title and the answer controls
                // below are not set up when the fragment is detached.
                val activity = activity ?: return
                sliderImage.setSliderAdapter(QuizQuestionMultiSelectFragment.ImagesSliderAdapter(
                    activity, this@QuizQuestionNumberFragment, viewModel.question.images
                ))
                sliderImage.visibility = View.VISIBLE
            }

        title.text = viewModel.question.title
        val adapter = Adapter(requireContext())
        adapter.submitList( viewModel.answers)

        // endDate is in seconds, so the clock is cut to whole seconds before comparing; the form
        // stays editable up to and including the endDate second.
        if( !viewModel.quiz.isFinished
            && viewModel.quiz.endDate >= System.currentTimeMillis()/1000
        ) {
            number.setText(viewModel.myAnswer?.answer)
            // This one observer serves both a fresh sendAnswer call and a request re-attached from
            // an earlier view, so the UI reacts the same way to either.
            val response = Observer<StateFulResponse<SingleResponse<QuestionAnswer>>> {
                when (it.state) {
                    RequestState.SUCCESS -> {
                        submit.isEnabled = true
                        number.isEnabled = true
                        progressBar.visibility = View.GONE
                        val activity = activity ?: return@Observer
                        Toasts.success(activity, "تم الارسال")
                        // sendBroadcastSync runs the receivers before popBackStack below removes
                        // this screen; the !! throws if the shared school is null.
                        val broadcast = LocalBroadcastManager.getInstance(
                            requireActivity()
                        )
                        broadcast.sendBroadcastSync(Intent(baseViewModel.school!!.scId + ".questions")
                            .putExtra("questionId", viewModel.questionId))
                        parentFragmentManager.popBackStack()
                    }
                    RequestState.LOADING -> {
                        submit.isEnabled = false
                        number.isEnabled = false
                        progressBar.visibility = View.VISIBLE
                    }
                    // Inputs are unlocked again so the student can retry; the server message is
                    // preferred over the fixed text.
                    RequestState.ERROR -> {
                        val activity = activity ?: return@Observer
                        Toasts.error(
                            activity, it.message
                                ?: "فشل الارسال, تحقق من الاتصال بشبكة الانترنت"
                        )
                        submit.isEnabled = true
                        number.isEnabled = true
                        progressBar.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            // A request from an earlier view of this question is still in the static map, so
            // inputs stay locked and its result is still observed here.
            if (QuestionReadViewModel.getAnswerRequests()?.containsKey(viewModel.questionId) == true) {
                submit.isEnabled = false
                number.isEnabled = false
                progressBar.visibility = View.VISIBLE
                // The choice marked isLocalSelected is reselected so the list matches the pending
                // answer.
                val oldAnswer = viewModel.answers.filter { it.isLocalSelected }
                if (oldAnswer.isNotEmpty()) {
                    adapter.selectedPosition = adapter.getItemPosition(oldAnswer.first())
                }
                QuestionReadViewModel.getAnswerRequests()
                    ?.get(viewModel.questionId)
                    ?.observe(viewLifecycleOwner, response)
            }

            // Only the old and the new rows are redrawn, enough to move the radio check from one
            // to the other.
            adapter.setOnItemClickListener { position ->
                submit.isEnabled = true
                val oldPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(position)
            }

            submit.setOnClickListener {
                // A null text stops here with an error toast before anything is parsed.
                val answer = number.text?.toString() ?: return@setOnClickListener Toasts.error(activity, "اجابة فارغة!")

                // toFloatOrNull accepts "3.5", "-2" and "1e3", but rejects "" and "abc".
                if(answer.toFloatOrNull()==null)
                    return@setOnClickListener Toasts.error(activity, "يجب ان تكون الاجابة رقم!")

                // The deadline is checked again at click time with a strict comparison, so a click
                // made in or after the endDate second is refused with a toast.
                if(viewModel.quiz.endDate > System.currentTimeMillis()/1000) {
                    viewModel.sendAnswer(
                        viewModel.questionId,
                        answer
                    ).observe(viewLifecycleOwner, response)
                }else {
                    val activity = activity ?: return@setOnClickListener
                    Toasts.error(
                        activity,
                        "انتهى وقت الامتحان"
                    )
                }
            }
        }else {
            // Once closed, the screen is read-only; the correct answer is shown only when the view
            // model supplies one.
            number.isEnabled = false
            submit.visibility = View.GONE
            number.setText(viewModel.myAnswer?.answer)
            if(viewModel.correctAnswer!=null) {
                correctAnswer.visibility = View.VISIBLE
                correctAnswer.setText(viewModel.correctAnswer!!.answer)
            }
        }
    }

    /**
     * Binds QuestionChoice rows as radio items; a row is checked when its position equals
     * selectedPosition, and it is tinted green when it equals correctPosition.
     */
    class Adapter(context: Context): RecyclerArrayAdapter<QuestionChoice>(context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * -1 matches no adapter position, so no row is highlighted until it is set.
         */
        var correctPosition: Int = -1
        inner class ViewHolder(itemView: View): BaseViewHolder<QuestionChoice>(itemView) {
            private val textView: AppCompatTextView = itemView.findViewById(R.id.text)
            private val checkBox: RadioButton = itemView.findViewById(R.id.checkbox)
            override fun setData(data: QuestionChoice) {
                super.setData(data)
                textView.text = data.title
                checkBox.isChecked = selectedPosition==adapterPosition
                // Both branches set a background because recycled rows would otherwise keep the
                // green from an earlier binding.
                if(correctPosition == adapterPosition)
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.md_green100)
                    )
                else
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
            }
        }

        /**
         * This override uses the library's capitalised method name, which builds a row for each
         * choice.
         */
        override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<QuestionChoice> {
            return ViewHolder(layoutInflater.inflate(R.layout.st_list_question_answer_single, parent, false))
        }

        /**
         * The choice's own id serves as the item id, so a row keeps the same id when the list
         * changes.
         */
        override fun getItemId(position: Int): Long = getItem(position).id
    }

    companion object {

        /**
         * Stores the id under "questionId", the key that onViewCreated reads back with a !! that
         * throws when the fragment has no arguments.
         */
        fun getInstance(questionId: Long): QuizQuestionNumberFragment {
            return  QuizQuestionNumberFragment().apply {
                arguments = Bundle().apply {
                    putLong("questionId", questionId)
                }
            }
        }

    }

}
