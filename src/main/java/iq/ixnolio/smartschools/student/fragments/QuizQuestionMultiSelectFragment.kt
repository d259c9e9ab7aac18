/*
 * Shows one quiz question whose choices can be checked in any combination, and sends the checked
 * choice ids as the student's answer. Views are bound in onCreateView, and view models are
 * attached in onViewCreated. Each emission of the question load rebuilds the images, title and
 * choice list in setValues. While the quiz is open, setValues wires one shared observer to both a
 * new submission and any submission already pending for this question. The observer locks or
 * unlocks the list and the submit button, and on success it broadcasts locally and leaves the
 * screen. Once the quiz is closed, the list becomes read-only and shows chosen and correct choices
 * as checked.
 */
package iq.ixnolio.smartschools.student.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.smarteist.autoimageslider.SliderView
import com.smarteist.autoimageslider.SliderViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.ImageLoader
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.ImageView16R9
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.model.QuestionImage
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.model.QuestionAnswer
import iq.ixnolio.smartschools.student.model.QuestionChoice
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

@AndroidEntryPoint
class QuizQuestionMultiSelectFragment : Hilt_QuizQuestionMultiSelectFragment() {

    /**
     * Both view models are set only in onViewCreated, so setValues and the submit handler must not
     * run before it.
     */
    lateinit var viewModel: QuestionReadViewModel
    lateinit var baseViewModel: BaseViewModel

    /**
     * These views are assigned in onCreateView and are reassigned whenever the view is recreated.
     */
    lateinit var imageView: OpenImageView
    lateinit var sliderImage: SliderView
    lateinit var title: AppCompatTextView
    lateinit var list: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var submit: MaterialButton

    companion object {
        /**
         * The fragment must be created here, because onViewCreated reads "questionId" from the
         * arguments and dereferences them with !!.
         */
        fun getInstance(questionId: Long): QuizQuestionMultiSelectFragment {
            val quizQuestionNormalFragment = QuizQuestionMultiSelectFragment()
            val bundle = Bundle()
            bundle.putLong("questionId", questionId)
            quizQuestionNormalFragment.arguments = bundle
            return quizQuestionNormalFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.st_fragment_question_select, container, false)

        imageView = view.findViewById(R.id.imageView)

        sliderImage = view.findViewById(R.id.imageSlider)

        title = view.findViewById(R.id.title)

        list = view.findViewById(R.id.list)
        progressBar = view.findViewById(R.id.progressBar)

        submit = view.findViewById(R.id.submit)

        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(
            DividerDecoration(
                Color.LTGRAY,
                DensityUtils.dp2Px(1)
            )
        )
        // With nested scrolling disabled, the list is expected to scroll together with its
        // surrounding layout.
        list.isNestedScrollingEnabled = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, for example on the back stack. These checks
        // make init run once per instance rather than on every view recreation.
        if (!this::baseViewModel.isInitialized) {
            baseViewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
        }
        if (!this::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this).get(QuestionReadViewModel::class.java)
            viewModel.init(arguments?.getLong("questionId", 0L)!!)
        }

        // Observing with viewLifecycleOwner ties the subscription to the current view. Each
        // emission rebuilds the whole screen, including a new adapter.
        viewModel.load().observe(viewLifecycleOwner) {
            setValues()
        }
    }

    private fun setValues() {
        // Exactly one image goes to the single image view. Two or more go to the slider, and none
        // hides the slider. The single image view's visibility is only ever changed here.
        if (!viewModel.question.images.isNullOrEmpty()) {
            if (viewModel.question.images.size == 1) {
                val s = viewModel.question.images.first()
                imageView.visibility = View.VISIBLE
                GlideFrgUtils.loadImageDefaults(
                    this,
                    s.url,
                    imageView
                )
                imageView.enableOpen(activity, s.url)
            } else {
                sliderImage.visibility = View.VISIBLE
                val displayWidth = Resources.getSystem().displayMetrics.widthPixels
                // The slider gets a 16:9 box from the full screen width. For example, 1080 px
                // gives 9720 / 16 = 607 px after integer division.
                val height = (displayWidth * 9) / 16
                sliderImage.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    height
                )

                // Without an attached activity, this returns from setValues entirely, so the title
                // and the choice list are not filled on this pass.
                val context = this.activity ?: return
                val imagesSliderAdapter =
                    ImagesSliderAdapter(
                        context,
                        this,
                        viewModel.question.images
                    )
                sliderImage.setSliderAdapter(
                    imagesSliderAdapter
                )
                sliderImage.visibility = View.VISIBLE
            }
        } else {
            sliderImage.visibility = View.GONE
        }
        title.text = viewModel.question.title

        val adapter = Adapter(requireContext())
        adapter.submitList(viewModel.answers)

        // endDate is in seconds, so it is compared against the current time in seconds. The quiz
        // counts as open up to and including endDate.
        if (!viewModel.quiz.isFinished && viewModel.quiz.endDate >= System.currentTimeMillis() / 1000) {
            // This relies on QuestionChoice equality to pre-check the choices the student
            // submitted earlier.
            val myAnswers = viewModel.answers.filter { it.isMyAnswer }

            adapter.allData.forEach {
                it.isLocalSelected = myAnswers.contains(it)
            }

            // The same observer serves a resumed pending request and a new submission. It locks
            // the list and button while loading and unlocks them on success or error.
            val observer: Observer<StateFulResponse<SingleResponse<QuestionAnswer>>> = Observer {
                when (it.state) {
                    RequestState.SUCCESS -> {
                        submit.isEnabled = true
                        list.isEnabled = true
                        progressBar.visibility = View.GONE
                        val fragmentActivity = activity ?: return@Observer
                        Toasts.success(
                            fragmentActivity,
                            "تم الارسال"
                        )
                        // The broadcast is synchronous, so receivers registered for the school's
                        // ".questions" action handle the questionId before the back stack is
                        // popped.
                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcastSync(
                            Intent(baseViewModel.school!!.scId.toString() + ".questions")
                                .also {
                                    it.putExtra(
                                        "questionId",
                                        viewModel.questionId
                                    )
                                }
                        )
                        parentFragmentManager.popBackStack()
                    }
                    RequestState.LOADING -> {
                        submit.isEnabled = false
                        list.isEnabled = false
                        progressBar.visibility = View.VISIBLE
                    }
                    RequestState.ERROR -> {
                        // When the response carries no message, the fallback error text is shown.
                        // The controls are re-enabled so the student can retry.
                        val fragmentActivity = activity ?: return@Observer
                        Toasts.error(
                            fragmentActivity,
                            it.message ?: "فشل الارسال, تحقق من الاتصال بشبكة الانترنت"
                        )
                        submit.isEnabled = true
                        list.isEnabled = true
                        progressBar.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            // An answer for this question may still be on its way; resume watching it
            val selectedLocalItems = QuestionReadViewModel.getAnswerRequests()
            // A request for this question is still tracked, so the controls start locked.
            // Observing it lets its later result reach this view.
            if (selectedLocalItems?.containsKey(viewModel.questionId) == true) {
                submit.isEnabled = false
                list.isEnabled = false
                progressBar.visibility = View.VISIBLE
                val first = viewModel.answers.filter { it.isLocalSelected }

                if (first.isNotEmpty()) {
                    // Only the first locally selected choice is passed as the selected position.
                    adapter.setSelectedPosition(adapter.getItemPosition(first.first()))
                }

                selectedLocalItems[viewModel.questionId]?.observe(viewLifecycleOwner, observer)
            }

            submit.setOnClickListener {
                // This check is strict, unlike the one that opened the list. At exactly endDate
                // the choices stay editable, but sending is refused with an error toast.
                if (viewModel.quiz.endDate > System.currentTimeMillis() / 1000) {
                    // Only the ids of currently checked choices are sent. For example, if choices
                    // 5 and 9 are checked, [5, 9] is sent.
                    viewModel.sendAnswerIds(
                        viewModel.questionId,
                        adapter.allData.filter {
                            it.isLocalSelected
                        }.map { it.id }
                    )
                        .observe(viewLifecycleOwner, observer)
                } else {
                    activity?.let {
                        Toasts.error(it, "انتهى وقت الامتحان")
                    }
                }
            }

        } else {
            list.isEnabled = false
            submit.visibility = View.GONE
            adapter.enabled = false

            // After the quiz closes, a choice is shown as checked if the student picked it or if
            // it is correct. Correct choices are also tinted by the view holder.
            val correctAnswers = viewModel.answers.filter { it.isMyAnswer || it.isCorrect }

            adapter.allData.forEach {
                it.isLocalSelected = correctAnswers.contains(it)
            }

        }

        // The adapter is attached only after every choice's isLocalSelected is set, so the first
        // bind already reflects the final state.
        list.adapter = adapter
    }

    inner class Adapter(context: Context) :
        RecyclerArrayAdapter<QuestionChoice>(context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        var correctPosition: Int = -1
        /**
         * When false, rows ignore touches. The flag is read on every bind, so it should be set
         * before the adapter is attached.
         */
        var enabled = true

        /**
         * Item ids come from the choice ids instead of the list positions.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position).id
        }

        override fun OnCreateViewHolder(
            parent: ViewGroup?,
            viewType: Int
        ): BaseViewHolder<QuestionChoice> {
            return ViewHolder(
                layoutInflater.inflate(
                    R.layout.st_list_question_answer_multi,
                    parent,
                    false
                )
            )
        }

        inner class ViewHolder(itemView: View) :
            BaseViewHolder<QuestionChoice>(itemView) {

            private val parent = itemView.findViewById<View>(R.id.parent)
            private val textView = itemView.findViewById<AppCompatTextView>(R.id.text)
            private val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)

            override fun setData(data: QuestionChoice) {
                super.setData(data)

                textView.text = data.title

                // The old listener is removed first. Otherwise, setting isChecked on a recycled
                // row would fire the previous row's listener and write this state into the other
                // row's choice.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = data.isLocalSelected

                // The green tint depends only on isCorrect, regardless of whether the quiz is
                // open.
                if (data.isCorrect) {
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.md_green100
                        )
                    )
                } else {
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }

                // Checking a box changes the choice object itself, so the submit handler later
                // collects selections from allData.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    data.isLocalSelected = isChecked
                    submit.isEnabled = list.isEnabled && allData.any { it.isLocalSelected }
                }

                // Submit is enabled only while the list is unlocked and at least one choice is
                // checked. This is recomputed on every bind.
                submit.isEnabled = list.isEnabled && allData.any { it.isLocalSelected }

                // Tapping anywhere on the row toggles the checkbox, which also fires the change
                // listener above.
                parent.setOnClickListener {
                    checkBox.toggle()
                    submit.isEnabled = list.isEnabled && allData.any { it.isLocalSelected }
                }

                // Nothing here turns the row back on, so within one adapter a disabled row stays
                // disabled across binds.
                if (!enabled) {
                    checkBox.isClickable = false
                    parent.isEnabled = false
                }

            }
        }
    }

    /**
     * Pages the question's images in the slider. Each page is an image view that loads its URL
     * through ImageLoader and can be opened full-screen.
     */
    class ImagesSliderAdapter(
        val activity: Activity,
        val fragment: Fragment,
        val questionImages: List<QuestionImage>
    ) :
        SliderViewAdapter<ImagesSliderAdapter.ViewHolder>() {

        val layoutInflater: LayoutInflater = LayoutInflater.from(activity)

        override fun getCount(): Int {
            return questionImages.size
        }

        override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
            return ViewHolder(
                ImageView16R9(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }

        override fun onBindViewHolder(viewHolder: ViewHolder?, position: Int) {
            viewHolder ?: return
            val questionImage = questionImages[position]
            viewHolder.imageView.also {
                ImageLoader.builder(
                    fragment
                ).url(questionImage.url).into(it)
                it.enableOpen(activity ?: return, questionImage.url)
            }
        }

        inner class ViewHolder(itemView: View) :
            SliderViewAdapter.ViewHolder(itemView) {
            val imageView: OpenImageView

            init {
                // The cast requires the view built in onCreateViewHolder to be an OpenImageView.
                imageView = itemView as OpenImageView

                // Center-crop fills the page with the image and trims whatever falls outside it.
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }

        }

    }
}
