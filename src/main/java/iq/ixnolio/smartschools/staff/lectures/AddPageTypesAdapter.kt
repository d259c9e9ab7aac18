/*
 * Shows lecture page types as tappable rows in a dialog, and a tap asks the fragment's staff
 * callbacks to add a page of that type. Each row is built in code as a horizontal LinearLayout
 * holding a text view and then an icon. ViewHolder depends on that child order when it casts
 * getChildAt(0) and getChildAt(1). A tap closes the dialog and counts the pages in the fragment
 * adapter chosen by cat. It then passes that count plus one onward.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import br.com.simplepass.loadingbutton.addRipple

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.yarolegovich.lovelydialog.LovelyCustomDialog

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.model.LecturePageType

class AddPageTypesAdapter(
    private val adapterContext: Context,
    private val fragment: LecturePagesFragment,
    private val dialog: LovelyCustomDialog,
    private val cat: Int,
    private val padding: Int
) : RecyclerArrayAdapter<LecturePageType>(adapterContext) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<LecturePageType> {

        val view: View = LinearLayout(adapterContext).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(
                this@AddPageTypesAdapter.padding, this@AddPageTypesAdapter.padding,
                this@AddPageTypesAdapter.padding, this@AddPageTypesAdapter.padding
            )
            addView(AppCompatTextView(adapterContext).apply {
                gravity = Gravity.CENTER
                setPadding(0, 0, DensityUtils.dp2Px(8), 0)
            })
            addView(ImageView(adapterContext).apply {
                layoutParams = ViewGroup.LayoutParams(DensityUtils.dp2Px(32), DensityUtils.dp2Px(32))
            })
            // Gravity RIGHT pushes the text and icon to the right edge, and the full width lets a
            // touch anywhere across the row reach the click listener.
            gravity = Gravity.RIGHT
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.apply { addRipple() }

        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<LecturePageType>(itemView) {

        val linearLayout = itemView as LinearLayout
        val textView = linearLayout.getChildAt(0) as AppCompatTextView
        val imageView = linearLayout.getChildAt(1) as ImageView

        override fun setData(data: LecturePageType) {
            super.setData(data)


            // Tints the icon with colorOnSurface taken from the fragment's context, so the
            // fragment must be attached when a row is bound.
            imageView.setColorFilter(ContextCompat.getColor(
                fragment.requireContext(), R.color.colorOnSurface
            ))

            Glide.with(itemView).load(data.icon).into(imageView)

            textView.text = data.title

            linearLayout.setOnClickListener {

                dialog.dismiss()

                // cat picks which of the fragment's six adapters to count. For example, cat 3 with
                // 4 pages gives 4, so 5 is passed below; any other cat counts as 0.
                val previousLecturePageSize = when (cat) {
                    1 -> fragment.adapter1.count
                    2 -> fragment.adapter2.count
                    3 -> fragment.adapter3.count
                    4 -> fragment.adapter4.count
                    5 -> fragment.adapter5.count
                    6 -> fragment.adapter6.count
                    else -> 0
                }

                // If there are no staff callbacks, or no lecture has loaded yet, the tap only
                // closes the dialog.
                fragment.staffCallbacks?.let {

                    val teClassCourse = fragment.viewModel.classCourse
                    val lecture = fragment.viewModel.lecture.value ?: return@setOnClickListener

                    it.onAddLecturePageClicked(
                        teClassCourse, lecture, data, cat, previousLecturePageSize + 1
                    )

                }


            }

        }

    }



}
