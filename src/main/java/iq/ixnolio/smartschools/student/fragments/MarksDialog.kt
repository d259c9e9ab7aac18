/*
 * Shows the full detail of one Mark in a dialog. newInstance stores the mark as a Parcelable under
 * the key "mark", onCreate reads it back into the mark field, and onViewCreated fills the bound
 * views from the mark and its exam. changeCardColor sets the header colour and the celebrate view
 * from where the mark falls relative to the exam's pass and maximum degrees.
 */
package iq.ixnolio.smartschools.student.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.databinding.DialogMarksBinding
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.setBackgroundTint
import iq.ixnolio.smartschools.utils.show

@AndroidEntryPoint
class MarksDialog : Hilt_MarksDialog(R.layout.dialog_marks) {

    private val binding: DialogMarksBinding by viewBinding(CreateMethod.BIND)

    /**
     * Set only from the arguments in onCreate. onViewCreated dereferences it with !!, so a dialog
     * created without newInstance fails when its view is built.
     */
    var mark: Mark? = null

    companion object {
        @JvmStatic
        fun newInstance(mark: Mark): MarksDialog {
            return MarksDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("mark", mark)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("mark")) {
                mark = it.getParcelable<Parcelable>("mark") as? Mark
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var sub_title: String? = null
        // Exam types 1, 4, 16 and 17 get a composite subtitle. It is the type title plus the month
        // title when subType is 1, and the type title plus a fixed daily suffix otherwise. Every
        // other type uses its title alone.
        when (mark?.exam!!.examType.id) {
            1L, 4L, 16L, 17L -> {
                sub_title = if (mark?.exam?.examType?.subType == 1) {
                    "${mark?.exam!!.examType.title} - ${mark?.exam!!.examType.monthTitle}"
                } else "${mark?.exam!!.examType.title} - يومي"
            }
            else -> sub_title = mark?.exam!!.examType.title
        }
        // For markType 0 the numeric mark drives the colour and the max label is filled in. For
        // other types the colour comes from markValue only when it is above -1, and the max label
        // keeps its layout text. Both branches display mark as text.
        val mark_text  = if ((mark!!.exam!!.markType == 0)) {
            changeCardColor(
                mark!!.mark!!.toDouble(),
                mark!!.exam!!.passDegree,
                mark!!.exam!!.maxDegree
            )
            binding.max.text = " من ${mark!!.exam!!.maxDegree}"
            mark!!.mark.toString()
        } else
        {
            if((mark!!.markValue > -1))
                changeCardColor(
                    mark!!.markValue,
                    mark!!.exam!!.passDegree,
                    mark!!.exam!!.maxDegree
                )
            mark!!.mark.toString()
        }

        binding.mark.text = mark_text
        binding.title.setText(mark?.exam?.name)
        binding.subject.setText(mark?.exam?.course?.title)
        binding.examDate.setText(DateUtils.formatDateWithDayName(mark?.exam!!.date))
        binding.examType.setText(sub_title)
        binding.details.setText(mark?.exam?.description)
        binding.markLimits.setText(
            """درجة النجاح : ${mark?.exam!!.passDegree}   اعلى درجة : ${mark?.exam!!.maxDegree}"""
        )
        // Without a note the row is hidden rather than left empty.
        if (mark?.note != null) {
            binding.markNote.show()
            binding.markNote.setText(mark?.note)
        } else binding.markNote.gone()
    }

    private fun changeCardColor(v: Double, pass: Int, max: Int) {
        // Returns without changing anything when the fragment has no context.
        val ctx = context ?: return
        // Branches are tried in order, so a mark below pass is always red even when it is above
        // 65% of max. With pass 50 and max 100: 95 is green with celebrate, 85 blue, 70 grey, 60
        // orange and 40 red. A value above max that is not below pass matches no branch and leaves
        // the header unchanged.
        when {
            v < pass -> {
                binding.celebrate.gone()
                binding.header.setBackgroundTint(ctx, R.color.md_red400)
            }
            v <= max && v >= (0.9F * max.toDouble()) -> {
                binding.celebrate.show()
                binding.header.setBackgroundTint(ctx, R.color.md_green400)
            }
            v < (0.9F * max.toDouble()) && v >= (0.8F * max.toDouble()) -> {
                binding.celebrate.gone()
                binding.header.setBackgroundTint(ctx, R.color.md_blue400)
            }
            v < (0.8F * max.toDouble()) && v >= (0.65F * max.toDouble()) -> {
                binding.celebrate.gone()
                binding.header.setBackgroundTint(ctx, R.color.md_grey400)
            }
            v < (0.65F * max.toDouble()) -> {
                binding.celebrate.gone()
                binding.header.setBackgroundTint(ctx, R.color.md_orangeA200)
            }
        }
    }
}
