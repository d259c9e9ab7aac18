/*
 * Shows one single-choice quiz question and, while the quiz is still open, lets the student pick
 * one choice and send it. onCreateView finds the views and sets up the list. onViewCreated gets
 * the view models and redraws the screen through setValues each time the question's LiveData
 * emits. setValues fills the images, title and choice adapter, then picks one of two modes: a
 * closed quiz is read-only and shows the saved and correct answers, and an open quiz takes a
 * selection and submits it. A send that is still running when the view is rebuilt is found again
 * through a map of requests keyed by question id.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.smarteist.autoimageslider.SliderView

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.model.QuestionAnswer
import iq.ixnolio.smartschools.student.model.QuestionChoice
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

@AndroidEntryPoint
class QuizQuestionSingleSelectFragment : Hilt_QuizQuestionSingleSelectFragment() {

    /**
     * Kept when the view is destroyed and rebuilt, so onViewCreated only creates it once, and
     * reloading keeps the same question.
     */
    lateinit var viewModel: QuestionReadViewModel
    /**
     * Scoped to the activity. The school id it holds names the broadcast sent after a successful
     * submit.
     */
    lateinit var baseViewModel: BaseViewModel
    lateinit var imageView: OpenImageView
    lateinit var sliderImage: SliderView
    lateinit var title: AppCompatTextView
    lateinit var list: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var submit: MaterialButton

    companion object{
        /**
         * Puts questionId in the arguments, which onViewCreated reads. Create the fragment only
         * through this method, or that read fails.
         */
        fun getInstance(questionId:Long): QuizQuestionSingleSelectFragment {
            val fragment = QuizQuestionSingleSelectFragment()
            fragment.arguments = Bundle().apply {
                putLong("questionId",questionId)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.st_fragment_question_select,
            container, false)
        imageView=root.findViewById(R.id.imageView)
        sliderImage=root.findViewById(R.id.imageSlider)
        title=root.findViewById(R.id.title)
        list=root.findViewById(R.id.list)
        progressBar=root.findViewById(R.id.progressBar)
        submit=root.findViewById(R.id.submit)

        list.layoutManager=LinearLayoutManager(context)
        list.addItemDecoration(DividerDecoration(Color.LTGRAY,DensityUtils.dp2Px(1)))
        // The list is not scrolled on its own, so it can scroll together with the question content
        // around it.
        list.isNestedScrollingEnabled=false
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isInitialized checks skip work when the same fragment instance gets a new view, for
        // example on return from the back stack.
        if (!::baseViewModel.isInitialized) baseViewModel=
            ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
        if (!::viewModel.isInitialized){
            viewModel=ViewModelProvider(this).get(QuestionReadViewModel::class.java)
            // init runs once, before load, so load knows which question to fetch.
            viewModel.init(arguments?.getLong("questionId",0L)!!)
        }
        // Bound to the view's lifecycle. Each emission rebuilds the whole adapter and selection
        // state in setValues.
        viewModel.load().observe(viewLifecycleOwner) {
            setValues()
        }
    }

    class Adapter(context: Context): RecyclerArrayAdapter<QuestionChoice>(context){

        val layoutInflater= LayoutInflater.from(context)!!
        /**
         * Position of the choice drawn with a green background. -1 means no row is highlighted.
         */
        var correctPosition=-1

        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<QuestionChoice> {
            return ViewHolder(layoutInflater.inflate(R.layout.st_list_question_answer_single,parent,false))
        }

        override fun getItemId(position: Int): Long {
            // Uses the choice's own id as the stable item id, not its position.
            return getItem(position).id
        }

        inner class ViewHolder(itemView: View):BaseViewHolder<QuestionChoice>(itemView){

            private val textView=itemView.findViewById<AppCompatTextView>(R.id.text)
            private val checkBox=itemView.findViewById<RadioButton>(R.id.checkbox)

            override fun setData(data: QuestionChoice) {
                super.setData(data)
                textView.text=data.title
                // Whether the radio button is checked depends only on the adapter's selected
                // position. A row's own state plays no part, so changing the selection needs a
                // rebind of the old and new rows.
                checkBox.isChecked=selectedPosition==adapterPosition
                // Both branches set a color because holders are reused. Without the reset, a
                // recycled row would keep the green.
                if (correctPosition==adapterPosition){
                    itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.md_green100))
                }else{
                    itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorSurface))
                }
            }
        }
    }

    private fun setValues() {
        if (!viewModel.question.images.isNullOrEmpty()){
            // With exactly one image the plain view is shown and can be opened full screen. With
            // two or more, the slider is used instead.
            if (viewModel.question.images.size==1){
                val questionImage=viewModel.question.images.first()
                imageView.visibility=View.VISIBLE
                GlideFrgUtils.loadImageDefaults(this, questionImage.url,imageView)
                imageView.enableOpen(activity, questionImage.url)
            }else{
                // Height is 9/16 of the screen width. For example, a 1080 px wide screen gives a
                // 607 px tall slider.
                sliderImage.layoutParams= ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    (Resources.getSystem().displayMetrics.widthPixels * 9 / 16)
                )
                sliderImage.setSliderAdapter(
                    QuizQuestionMultiSelectFragment.ImagesSliderAdapter(
                        activity ?: return,
                        this,
                        viewModel.question.images
                    )
                )
                sliderImage.visibility=View.VISIBLE
            }
        }else{
            sliderImage.visibility=View.GONE
        }
        title.text=viewModel.question.title
        val adapter= Adapter(this.requireContext())
        adapter.submitList(viewModel.answers)
        // endDate is compared with the current time in whole seconds, so it is a Unix time in
        // seconds. For example, if endDate is 1000 and now is 1001 s, the quiz counts as closed
        // even when isFinished is false.
        if (viewModel.quiz.isFinished || viewModel.quiz.endDate < System.currentTimeMillis()/1000){
            list.isEnabled=false
            submit.visibility=View.GONE
            // Read-only mode: the student's answer is checked and the correct one is green. If
            // several choices match, the last one found sets the position.
            viewModel.answers.filter {
                it.isMyAnswer || it.isCorrect
            }.also { filteredList ->
                if (filteredList.isNotEmpty()){
                    filteredList.forEach {
                        if (it.isMyAnswer){
                            adapter.selectedPosition=adapter.getItemPosition(it)
                        }
                        if (it.isCorrect){
                            adapter.correctPosition=adapter.getItemPosition(it)
                        }
                    }
                }
            }
        }else{
            viewModel.answers.filter {
                it.isMyAnswer
            }.also { filteredList ->
                if (filteredList.isNotEmpty()) {
                    // Open mode starts with the first saved answer checked.
                    adapter.selectedPosition = adapter.getItemPosition(filteredList.first())
                }
            }
            val responseLister=Observer<StateFulResponse<SingleResponse<QuestionAnswer>>>{
                when(it.state){
                    RequestState.SUCCESS->{
                        submit.isEnabled=true
                        list.isEnabled=true
                        progressBar.visibility= View.GONE
                        // Both branches leave the observer without a toast when the fragment has
                        // no activity.
                        val activity=activity?:return@Observer
                        Toasts.success(activity,"\u062a\u0645 \u0627\u0644\u0627\u0631\u0633\u0627\u0644")
                        // Let the question list know this question was answered
                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcastSync(
                            Intent("${baseViewModel.school!!.scId}.questions")
                                .putExtra("questionId",viewModel.questionId))
                        parentFragmentManager.popBackStack()
                    }
                    RequestState.ERROR->{
                        val activity=activity?:return@Observer
                        // Shows the server's message if there is one, otherwise a fixed fallback
                        // text.
                        Toasts.error(activity,it.message?:"\u0641\u0634\u0644 \u0627\u0644\u0627\u0631\u0633\u0627\u0644, \u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0634\u0628\u0643\u0629 \u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a")
                        submit.isEnabled=true
                        list.isEnabled=true
                        progressBar.visibility= View.GONE
                    }
                    RequestState.LOADING->{
                        list.isEnabled=false
                        progressBar.visibility= View.VISIBLE
                    }
                    else->{}
                }
            }

            // A send for this question is still running from an earlier view. The list stays
            // locked with the spinner shown, the locally picked choice is checked, and the same
            // observer is attached again so this screen still finishes when the send ends.
            if (QuestionReadViewModel.getAnswerRequests()!=null && QuestionReadViewModel.getAnswerRequests()!!.containsKey(viewModel.questionId)) {
                list.isEnabled=false
                progressBar.visibility= View.VISIBLE
                viewModel.answers.filter {
                    it.isLocalSelected
                }.also { filteredList ->
                    if (filteredList.isNotEmpty()) {
                        adapter.selectedPosition = adapter.getItemPosition(filteredList.first())
                    }else{
                        adapter.selectedPosition=-1
                    }
                }
                QuestionReadViewModel.getAnswerRequests()!![viewModel.questionId]?.observe(viewLifecycleOwner,responseLister)
            } else if (viewModel.answers.none { it.isMyAnswer }) {
                adapter.selectedPosition=-1
            }

            // Tapping a choice enables submit. Only the old and new rows are refreshed, so their
            // radio buttons update.
            adapter.setOnItemClickListener { position ->
                submit.isEnabled=true
                val oldValue=adapter.selectedPosition
                adapter.selectedPosition=position
                adapter.notifyItemChanged(oldValue)
                adapter.notifyItemChanged(position)
            }
            submit.setOnClickListener {
                // The deadline is checked again at tap time, since the screen may stay open past
                // endDate.
                if (viewModel.quiz.endDate > System.currentTimeMillis()/1000){
                    // Sends a one-element list with the selected choice's id. If there is no item
                    // at that position, the tap does nothing.
                    viewModel.sendAnswerIds(viewModel.questionId,listOf(adapter.getItem(adapter.selectedPosition)?.id?:return@setOnClickListener))
                        .observe(
                            viewLifecycleOwner,
                            responseLister
                        )
                }else{
                    Toasts.error(activity?:return@setOnClickListener,"\u0627\u0646\u062a\u0647\u0649 \u0648\u0642\u062a \u0627\u0644\u0627\u0645\u062a\u062d\u0627\u0646")
                }

            }
        }
        // The adapter is attached last, after all selection and highlight positions are set, so
        // the first bind already shows them.
        list.adapter=adapter

    }

}
