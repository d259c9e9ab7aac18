package iq.ixnolio.smartschools.staff.quizzes

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.white.progressview.HorizontalProgressView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.staff.model.Quiz
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.QuestionImageUploadEvent
import kotlin.math.floor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AddQuizFragment : BaseDialogFragment() {

    private var callbacks: StaffCallbacks? = null

    private lateinit var adapter: Adapter

    private lateinit var maxDegreeEditText: EditText


    private lateinit var singleChoiceCount: EditText
    private lateinit var singleChoiceDegree: EditText
    private lateinit var singleChoiceCountCheckBox: CheckBox
    private lateinit var multiChoiceCount: EditText
    private lateinit var multiChoiceDegree: EditText
    private lateinit var multiChoiceCountCheckBox: CheckBox
    private lateinit var textTypeCount: EditText
    private lateinit var textTypeDegree: EditText
    private lateinit var textTypeCountCheckBox: CheckBox
    private lateinit var numberTypeCount: EditText
    private lateinit var numberTypeDegree: EditText
    private lateinit var numberTypeCountCheckBox: CheckBox
    private lateinit var blankTypeDegree: EditText
    private lateinit var blankTypeCountCheckBox: CheckBox
    private lateinit var fileTypeCount: EditText
    private lateinit var fileTypeDegree: EditText
    private lateinit var fileTypeCountCheckBox: CheckBox
    private lateinit var progressBar: ProgressBar
    private lateinit var randomCheckBox: CheckBox

    private fun calcDegree() {
        // In random mode the maximum degree is built type by type; otherwise it is simply the sum
        // of every listed question's weight.
        if (randomCheckBox.isChecked) {
            // Blank or non-numeric input counts as 0, so an empty field adds nothing to the total.
            val singleCC = singleChoiceCount.text?.toString()?.toIntOrNull() ?: 0
            val multiCC = multiChoiceCount.text?.toString()?.toIntOrNull() ?: 0
            val textCC = textTypeCount.text?.toString()?.toIntOrNull() ?: 0
            val numberCC = numberTypeCount.text?.toString()?.toIntOrNull() ?: 0
            val blankCC = fileTypeCount.text?.toString()?.toIntOrNull() ?: 0
            val fileCC = fileTypeCount.text?.toString()?.toIntOrNull() ?: 0

            val singleD = singleChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val multiD = multiChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val textD = textTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val numberD = numberTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val blankD = blankTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val fileD = fileTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f


            // Sum of the existing question weights per type, used when a type has no fixed count

            var singleQAll = 0f

            var multiQAll = 0f

            var preciseNumberQAll = 0f

            var fileQAll = 0f

            var preciseTextQAll = 0f
            var blankQAll = 0f

            // Only these six type strings are tallied here, while the non-random sum below counts
            // every question whatever its type.
            adapter.allData.forEach {
                when (it.type) {
                    "NUMBER" -> preciseNumberQAll += it.weight
                    "MULTI_CHOICE" -> multiQAll += it.weight
                    "SINGLE_CHOICE" -> singleQAll += it.weight
                    "FILE" -> fileQAll += it.weight
                    "TEXT" -> preciseTextQAll += it.weight
                    "BLANK" -> blankQAll += it.weight
                }
            }


            var degree = 0f

            // With a type's checkbox ticked, that type adds count × degree (5 questions at 2 each
            // adds 10) instead of the summed weights of the questions listed for it.
            degree += if (singleChoiceCountCheckBox.isChecked) (singleCC * singleD) else singleQAll


            degree += if (multiChoiceCountCheckBox.isChecked) (multiCC * multiD) else multiQAll

            degree += if (textTypeCountCheckBox.isChecked) (textCC * textD) else preciseTextQAll

            degree +=  if (blankTypeCountCheckBox.isChecked) (blankCC * blankD) else blankQAll

            degree += if (numberTypeCountCheckBox.isChecked) (numberCC * numberD) else preciseNumberQAll

            degree += if (fileTypeCountCheckBox.isChecked) (fileCC * fileD) else fileQAll

            // A whole total is shown without a decimal part, so 12.0 appears as "12", while 12.5
            // keeps Float's own text "12.5".
            if (floor(degree) == degree) {
                maxDegreeEditText.setText(degree.toInt().toString())
            } else {
                maxDegreeEditText.setText(degree.toString())
            }
        } else {
            var degree = 0f
            adapter.allData.forEach {
                degree += it.weight
            }
            if (floor(degree) == degree) {
                maxDegreeEditText.setText(degree.toInt().toString())
            } else {
                // A fractional total is cut, not rounded, to two decimals: 7.456 gives
                // floor(745.6) = 745, then 745 / 100 = 7.45.
                maxDegreeEditText.setText(
                    ((floor(degree * 100) / 100).toString())
                )
            }
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement StaffCallbacks; attaching to any other context fails at once
        // instead of later on a null callback.
        if (context !is StaffCallbacks) {
            throw RuntimeException(context::class.java.name + " must implement " + StaffCallbacks::class.java.name)
        }
        callbacks = context
    }



    /**
     * Delivered on the main thread because it changes adapter items and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProgress(questionImageUploadEvent: QuestionImageUploadEvent) {
        val position = adapter.getItemPosition(questionImageUploadEvent.question)
        // A negative position means the question is no longer in the list, so its progress is
        // dropped.
        if (position >= 0) {
            adapter.getItem(position).uploadProgress = questionImageUploadEvent.progress
            adapter.notifyItemChanged(position)
            Log.i("upload image: $position", questionImageUploadEvent.progress.toString())
        }
    }

    override fun onDestroyView() {
        // Unregistering here stops upload events from reaching the adapter after its views are
        // gone.
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AddQuizFragment {
            return AddQuizFragment()
        }

        fun newInstance(id: Long): AddQuizFragment {
            val f = AddQuizFragment()
            val bun = Bundle()
            bun.putLong("id", id)
            f.arguments = bun
            return f
        }

        /**
         * Same "id" key as newInstance(id); only the extra "duplicate" flag tells the two apart.
         */
        fun duplicateInstance(id: Long): AddQuizFragment {
            val f = AddQuizFragment()
            val bun = Bundle()
            bun.putLong("id", id)
            bun.putBoolean("duplicate", true)
            f.arguments = bun
            return f
        }
    }


    inner class Adapter(context: Context) : RecyclerArrayAdapter<QuizQuestion>(context) {
        var quiz: Quiz? = null
        var loading: Boolean = false
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<QuizQuestion> {
            return ViewHolder(layoutInflater.inflate(R.layout.te_lits_addquiz_questionitem, parent, false))
        }

        inner class ViewHolder(itemView: View) : BaseViewHolder<QuizQuestion>(itemView) {
            private val title: AppCompatTextView = itemView.findViewById(R.id.text1)
            private val subTitle: AppCompatTextView = itemView.findViewById(R.id.text2)
            private val deleteIcon: View = itemView.findViewById(R.id.delete)
            private val degree: AppCompatTextView = itemView.findViewById(R.id.degree)
            private val progressBar: HorizontalProgressView = itemView.findViewById(R.id.progressBar)
            override fun setData(data: QuizQuestion) {
                super.setData(data)
                this.title.text = data.question

                when (data.type) {
                    "SINGLE_CHOICE" -> this.subTitle.text = "${data.answers.size} اجابة"
                    "MULTI_CHOICE" -> this.subTitle.text = "${data.answers.size} اجابة"
                    "NUMBER" -> this.subTitle.text = "اجابة بقيمة رقمية"
                    "FILE" -> this.subTitle.text = "اجابة بملف"
                    "TEXT" -> this.subTitle.text = "اجابة نصية"
                    "BLANK" -> this.subTitle.text = "اجابة بفراغ"
                }

                // Whole weights are shown without a decimal part, so 3.0 reads as "3".
                if (floor(data.weight) == data.weight) {
                    this.degree.text = "${data.weight.toInt()} درجة"
                } else {
                    this.degree.text = "${data.weight} درجة"
                }



                // Questions can be deleted only while the quiz has not started; a null quiz counts
                // as not started.
                if (!(quiz?.isStarted ?: false)) {
                    this.deleteIcon.setOnClickListener {
                        // adapterPosition is read at click time, so the right row is removed even
                        // after earlier rows have shifted.
                        this@Adapter.remove(this.adapterPosition)
                        // The maximum degree is recalculated so it drops the deleted question's
                        // weight.
                        calcDegree()
                    }
                } else {
                    this.deleteIcon.visibility = View.GONE
                }
                // The bar shows only while loading and after some progress has been reported;
                // progress is truncated, so 42.9 shows as 42.
                if (data.uploadProgress > 0f && loading) {
                    this.progressBar.visibility = View.VISIBLE
                    this.progressBar.progress = data.uploadProgress.toInt()
                } else {
                    this.progressBar.visibility = View.GONE
                }
            }

        }
    }


}
