/*
 * Shows one lecture report as a list of cards, each with a student's name and that student's
 * question answers below it. newInstance stores the report's spys list in the fragment arguments
 * under "spys", and load reads that list back and submits it to the inner adapter. The adapter is
 * created in afterViewCreated; because it is lateinit, load must not run before that point. Each
 * card is built in code, and its ViewHolder finds the name text and the answers container by child
 * position. It fills the container with one text view per answer, or with a single "no answer"
 * label. reInit sets the app bar title from the lectures menu item and adds a fixed subtitle.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.simplepass.loadingbutton.setPadding

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.staff.model.LecturePage
import iq.ixnolio.smartschools.staff.model.LectureSpyResult
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.ui.GravityCompoundDrawable
import iq.ixnolio.smartschools.utils.Dialogs

@AndroidEntryPoint
class LectureQuestionResultsFragment : Hilt_LectureQuestionResultsFragment<LectureSpyResult>(), ReInitable {

    /**
     * Holds the host context as StaffCallbacks; setCallbacks assigns it and throws if the host
     * does not implement that interface.
     */
    private var callbacks: StaffCallbacks? = null

    /**
     * Reading this before afterViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter2: Adapter

    companion object {
        fun newInstance(lecturePage: LecturePage): LectureQuestionResultsFragment {
            val instance = LectureQuestionResultsFragment()
            val args = Bundle()
            // The key "spys" must match the one load reads, or load gets a null list back.
            args.putParcelableArrayList("spys", lecturePage.report.spys)
            instance.arguments = args
            return instance
        }
    }

    override fun afterViewCreated(view: View) {
        adapter2 = Adapter()
        recyclerView.adapter = adapter2

        // When items are inserted at position 0, as on a first submission, the list scrolls back
        // to the top so the new results start from the first card.
        adapter2.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if(positionStart == 0){
                    recyclerView.layoutManager.scrollToPosition(0)
                }
            }
        })
        // A plain blank View is the empty view, so an empty result list shows no message.
        recyclerView.setEmptyView(View(context))

        // Called after the adapter is attached, so the base setup runs with adapter2 already in
        // place.
        super.afterViewCreated(view)
        // Cleared after the base setup, so any refresh listener installed there is removed.
        recyclerView.setRefreshListener(null)
    }

    /**
     * StaffCallbacks is checked first. If the host lacks it, the RuntimeException names that
     * interface and mainCallbacks is never assigned.
     */
    override fun setCallbacks(context: Context) {
        if(context is StaffCallbacks){
            this.callbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)
        }
        if(context is MainCallbacks){
            mainCallbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
    }

    override fun load() {
        // Skips loading when the fragment has no context or is detached. requireArguments throws
        // if no arguments were set, which newInstance always does.
        if (context != null && !isDetached) {
            val spys: ArrayList<LectureSpyResult>? = requireArguments()
                .getParcelableArrayList("spys")
            adapter2.submitList(spys)
        }
    }

    override fun reInit() {
        // Returns early when the fragment is not attached or the host callbacks have not been set
        // yet.
        if(context == null || mainCallbacks == null) return
        // Title and subtitle change only when the LECTURES_TE menu item exists; otherwise the app
        // bar is left as it was.
        baseViewModel.sparseMenuItems.get(MenuItem.LECTURES_TE)?.let { item ->
            mainCallbacks?.appBarManger?.setTitleText(item.name)
            mainCallbacks?.appBarManger?.setSubTitleText("حلول الطلاب")
            mainCallbacks?.appBarManger?.showSubTitle()
        }

    }

    inner class Adapter: RecyclerArrayAdapter<LectureSpyResult>(context) {

        /**
         * Both colors are resolved once per adapter instead of once per row.
         */
        private val noAnswerTextColor = ContextCompat.getColor(context, R.color.red_500)
        private val primaryText = ContextCompat.getColor(context, R.color.black_87)

        /**
         * Builds the single centered red label a card shows when a student gave no answers.
         */
        private fun noAnswerView(): View {
            return AppCompatTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(-1, -2)
                val padding = DensityUtils.dp2Px( 8 )
                setPadding(padding, padding, padding, padding)
                maxLines = 1
                text = "لا توجد اجابة"
                setTextColor(noAnswerTextColor)
                gravity = Gravity.CENTER
            }
        }

        /**
         * Builds the view for one answer. The background is green when the answer is correct and
         * white otherwise, and tapping it opens the full text, since the view itself shows at most
         * three lines.
         */
        private fun answerView(answer: LectureSpyResult.LectureQuestionAnswer, showItemBullets: Boolean): View {
            return AppCompatTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(-1, -2)
                val padding = DensityUtils.dp2Px( 8 )
                setPadding(padding, padding, padding, padding)
                gravity = Gravity.CENTER_VERTICAL

                if(showItemBullets){
                    val drawable =
                        ContextCompat.getDrawable(context, R.drawable.st_answer_bullet)

                    drawable?.let{
                        // The bullet is drawn 8dp square, while the wrapping drawable takes the
                        // bullet's intrinsic size as its bounds.
                        it.setBounds(0, 0, DensityUtils.dp2Px(8), DensityUtils.dp2Px(8))
                        val wrapped = GravityCompoundDrawable(it)
                            .apply {
                                bounds =
                                    Rect(
                                        0,
                                        0,
                                        drawable.intrinsicWidth,
                                        drawable.intrinsicHeight
                                    )
                            }
                        setCompoundDrawablesWithIntrinsicBounds(null, null, wrapped, null)
                    }
                }
                maxLines = 3
                setEms(3)
                // Text past three lines ends in an ellipsis; the click listener below is how the
                // full answer can still be read.
                ellipsize = TextUtils.TruncateAt.END
                text = answer.answer
                setBackgroundColor(
                    ContextCompat.getColor(context,
                        if (answer.isCorrect)
                            R.color.md_green50 else R.color.white))

                setOnClickListener { Dialogs.longAnswerView(context,answer.answer).show() }
            }
        }

        /**
         * Builds card > vertical layout > (name text, bordered answers container). The ViewHolder
         * reads these children by index 0 and 1, so changing the order or nesting breaks its
         * casts.
         */
        override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<LectureSpyResult> {
            val padding = DensityUtils.dp2Px( 8 )

            val cardView = CardView(context).apply {
                layoutParams = RecyclerView.LayoutParams(-1,-2)
                useCompatPadding = true
                addView( LinearLayout(context).apply {
                    layoutParams  = FrameLayout.LayoutParams(-1,-2)
                    setPadding(padding)
                    orientation = LinearLayout.VERTICAL

                    addView( AppCompatTextView(context).apply {
                        // The generated id is the anchor for the RelativeLayout.BELOW rule set on
                        // the no-answer label in setData.
                        id = View.generateViewId()

                        setPadding(padding)
                        gravity = Gravity.RIGHT
                        setTextColor(primaryText)
                        layoutParams = RelativeLayout.LayoutParams(-1,-2)
                            .apply { addRule(RelativeLayout.ALIGN_PARENT_TOP) }
                        }
                    )
                    addView( LinearLayout(context).apply {
                        setPadding(padding)
                        background = ContextCompat.getDrawable(context, R.drawable.gl_bg_border_np)
                        orientation = LinearLayout.VERTICAL
                        }
                    )
                })
            }
            return ViewHolder(cardView)
        }

        // Expects the card built in OnCreateViewHolder: card > vertical layout > (name text, answers container)
        inner class ViewHolder(itemView: View): BaseViewHolder<LectureSpyResult>(itemView){
            /**
             * Each cast assumes the exact hierarchy from OnCreateViewHolder; any other root view
             * throws ClassCastException.
             */
            val linearLayout = (itemView as CardView)
                .getChildAt(0) as LinearLayout
            val textView = linearLayout.getChildAt(0) as AppCompatTextView
            val answersContainer = linearLayout.getChildAt(1) as LinearLayout

            override fun setData(data: LectureSpyResult) {
                super.setData(data)

                textView.text = data.name
                // Holders are recycled, so old answer views are removed first; without this, a
                // reused card would keep the previous student's answers.
                answersContainer.removeAllViews()

                // A student with an empty answer list gets one no-answer label instead of any
                // answer rows.
                if(data.questionAnswers.isEmpty()){
                    answersContainer.addView(
                        noAnswerView().apply {
                            layoutParams = RelativeLayout.LayoutParams(-1,-2)
                                .apply {
                                    addRule(RelativeLayout.BELOW, textView.id)
                            }
                        }
                    )
                } else {
                    data.questionAnswers.forEach { answer ->
                        val showItemBullets = data.questionAnswers.size > 1
                        answersContainer.addView(
                            answerView(answer, showItemBullets).apply {
                                // Replaces the params set in answerView with match-width,
                                // wrap-height params for the vertical container.
                                layoutParams = LinearLayout.LayoutParams(-1,-2)
                            }
                        )
                    }
                }

            }

        }
    }
}
