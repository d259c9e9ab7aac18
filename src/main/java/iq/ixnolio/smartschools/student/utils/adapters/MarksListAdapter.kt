package iq.ixnolio.smartschools.student.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.show

class MarksListAdapter(
    context: Context?,
    private val markParentType: Int,
    val clickAction: (Int, Mark) -> Unit
):RecyclerListAdapter<Mark>(context,
    object : DiffUtil.ItemCallback<Mark>() {
        override fun areItemsTheSame(
            oldItem: Mark,
            newItem: Mark
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Mark,
            newItem: Mark
        ): Boolean {
            return oldItem.mark.equals(newItem.mark) && oldItem.exam!!.course.equals(newItem.exam!!.course)
        }
    }) {

    /** The form that takes its marks at once; a tap on a mark does nothing. */
    constructor(context: Context?, marks: List<Mark>, markParentType: Int) : this(context, markParentType, { _, _ -> }) {
        submitList(marks)
    }

    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Mark> {
        return if (viewType == 0) {
            NumberMarkTypeHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.st_list_mark_daily_item,
                    parent,
                    false
                )
            )
        } else {
            StringMarkTypeHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.st_list_mark_daily_item_2,
                    parent,
                    false
                )
            )
        }
    }

    // mark type 0 is shown with the numeric holder (view type 0), anything else with the text holder
    override fun getViewType(position: Int): Int {
        val isNumberType = getItem(position)?.exam?.markType == 0
        return if (isNumberType) 0 else 1
    }


    inner class NumberMarkTypeHolder(itemView: View) : BaseViewHolder<Mark>(itemView) {

        private var examNameTextView: AppCompatTextView = `$`(R.id.st_mark_item_name)
        private var degreeTextView: AppCompatTextView = `$`(R.id.st_mark_item_your_degree)
        private var markContainer: View = `$`(R.id.markContainer)
        private var noteTextview:AppCompatTextView = `$`(R.id.st_mark_item_exam_note)
        private var maxTextView: AppCompatTextView = `$`(R.id.st_mark_item_max)
        private var badge:View = `$`(R.id.st_mark_item_badge)
        private var dateTextView:AppCompatTextView = `$`(R.id.st_mark_item_exam_date)
        private val defaultContainerBackground = markContainer.background?.constantState?.newDrawable()

        override fun setData(data: Mark) {
            super.setData(data)

            itemView.setOnClickListener {
                clickAction(this.dataPosition, data)
            }

            val textTitle: String =  if(markParentType == 0){
              data.exam!!.course.title
            }else{
                if(data.exam!!.examType.monthTitle != null){
                    "${data.exam!!.examType.title}-${data.exam!!.examType.monthTitle}"
                }else{
                   data.exam!!.examType.title
                }
            }


            changeCardColor(data.markValue, data.exam!!.passDegree,data.exam!!.maxDegree)
            maxTextView.text = " من ${data.exam!!.maxDegree}"
            noteTextview.text = data.note
            dateTextView.text = DateUtils.formatDateWithDayName(data.date)

            this.examNameTextView.text = textTitle
            this.degreeTextView.text = data.mark
        }


        private fun changeCardColor(
            value: Double,
            passDegree: Int,
            maxDegree: Int
        ) {
            val context = getContext() ?: return

            if (value < passDegree) {
                badge.gone()
                markContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.md_red400
                    )
                )
            } else if (value <= maxDegree && value >= (maxDegree.toDouble() * 0.9f)) {
                badge.show()
                markContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.md_green400
                    )
                )
            } else if (value < (maxDegree.toDouble() * 0.9f) && value >= (maxDegree.toDouble() * 0.8f)) {
                badge.gone()
                markContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.md_blue400))
            } else if (value < (maxDegree.toDouble() * 0.8f) && value >= (maxDegree.toDouble() * 0.65f)) {
                badge.gone()
                markContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.md_grey400))
            } else if (value < (maxDegree.toDouble() * 0.65f) && value >= (maxDegree.toDouble() * 0.5f)) {
                badge.gone()
                markContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.md_orangeA200
                    )
                )
            } else {
                badge.gone()
                markContainer.background = defaultContainerBackground?.constantState?.newDrawable()
            }
        }

    }



    inner class StringMarkTypeHolder(itemView: View) : BaseViewHolder<Mark>(itemView) {

        private var examNameTextView: AppCompatTextView = `$`(R.id.st_mark_item_name)
        private var degreeTextView: AppCompatTextView = `$`(R.id.st_mark_item_your_degree)
        private var noteTextview:AppCompatTextView = `$`(R.id.st_mark_item_exam_note)
        private var badge:View = `$`(R.id.st_mark_item_badge)
        private var date:AppCompatTextView = `$`(R.id.st_mark_item_exam_date)
        private val defaultDegreeColors = degreeTextView.textColors

        override fun setData(data: Mark) {
            super.setData(data)

            itemView.setOnClickListener {
            clickAction(this.dataPosition, data)
            }

            val textTitle: String =  if(markParentType == 0){
                data.exam!!.course.title
            }else{
                if(data.exam!!.examType.monthTitle != null){
                    "${data.exam!!.examType.title}-${data.exam!!.examType.monthTitle}"
                }else{
                    data.exam!!.examType.title
                }
            }


            if(data.markValue > -1.0){
                changeCardColor(data.markValue, data.exam!!.passDegree,data.exam!!.maxDegree)
            }else{
                badge.gone()
                degreeTextView.setTextColor(defaultDegreeColors)
            }



            if(data.note != null){
                noteTextview.show()
                noteTextview.text = data.note
            }else{
                noteTextview.gone()
            }

            date.text = DateUtils.formatDateWithDayName(data.date)

            this.examNameTextView.text = textTitle
            this.degreeTextView.text = data.mark
        }


        private fun changeCardColor(
            value: Double,
            passDegree: Int,
            maxDegree: Int
        ) {
            val context = getContext() ?: return

            if (value < passDegree) {
                badge.gone()
                degreeTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.md_red400
                    )
                )
            } else if (value <= maxDegree && value >= (maxDegree.toDouble() * 0.9f)) {
                badge.show()
                degreeTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.md_green400
                    )
                )
            } else if (value < (maxDegree.toDouble() * 0.9f) && value >= (maxDegree.toDouble() * 0.8f)) {
                badge.gone()
                degreeTextView.setTextColor(ContextCompat.getColor(context, R.color.md_blue400))
            } else if (value < (maxDegree.toDouble() * 0.8f) && value >= (maxDegree.toDouble() * 0.65f)) {
                badge.gone()
                degreeTextView.setTextColor(ContextCompat.getColor(context, R.color.mark_gray_color))
            } else if (value < (maxDegree.toDouble() * 0.65f) && value >= (maxDegree.toDouble() * 0.5f)) {
                badge.gone()
                degreeTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.md_orangeA200
                    )
                )
            } else {
                badge.gone()
                degreeTextView.setTextColor(defaultDegreeColors)
            }
        }

    }


}
