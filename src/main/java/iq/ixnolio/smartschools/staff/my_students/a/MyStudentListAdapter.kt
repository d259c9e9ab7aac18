/*
 * Lists a teacher's students. Each row shows the student's name, general rating, course rating and
 * profile picture, plus buttons that pass the row's TeClassStudent to the onRatingClicked and
 * onChatClicked callbacks given at construction. The DiffUtil callback matches rows by student id
 * and treats a row as changed only when its general or its course rating text differs. Rows read
 * messagingPermission each time they bind, so changing it affects only rows bound after the
 * change.
 */
package iq.ixnolio.smartschools.staff.my_students.a

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder

import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.databinding.TeListMyStudentsItemBinding
import iq.ixnolio.smartschools.staff.model.TeClassStudent
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.show

/**
 * A messagingPermission of null or false hides the chat button; only true shows it.
 */
class MyStudentListAdapter(context: Context,
                           private val onRatingClicked:(TeClassStudent)->Unit,
                           private val onChatClicked:(TeClassStudent)->Unit,
                           var messagingPermission:Boolean?) : RecyclerListAdapter<TeClassStudent>(context,
        object : DiffUtil.ItemCallback<TeClassStudent>() {
            override fun areItemsTheSame(oldItem: TeClassStudent, newItem: TeClassStudent): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * A change in a student's name or image alone, with both ratings unchanged, does not
             * rebind the row.
             */
            override fun areContentsTheSame(oldItem: TeClassStudent, newItem: TeClassStudent): Boolean {
                return oldItem.rating?.rating == newItem.rating?.rating
                        && oldItem.courseRating?.rating == newItem.courseRating?.rating
            }

        }) {
    private val layoutInflater = LayoutInflater.from(context)
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<TeClassStudent> {

        return  Holder(binding = TeListMyStudentsItemBinding.inflate(layoutInflater
                ,parent
                ,false
                ),onRatingClicked= onRatingClicked,onChatClicked=onChatClicked)
    }

    // Declared inner so that setData can read the adapter's current messagingPermission.
    inner class Holder(private val binding:TeListMyStudentsItemBinding,
                       private val onRatingClicked: (TeClassStudent) -> Unit,
                       private val onChatClicked: (TeClassStudent) -> Unit) : BaseViewHolder<TeClassStudent>(binding.root) {

        override fun setData(data: TeClassStudent) {
            super.setData(data)
            binding.studentName.text = data.name
            // When a rating object or its value is null, a fixed placeholder text is shown
            // instead.
            binding
                    .txtRatingGeneral.text = data.rating?.rating ?: "لا يوجد"
            binding.txtRatingCourse.text = data.courseRating?.rating ?: "لا يوجد"
            // Both listeners are set again on every bind, so a recycled row always hands the
            // student it currently shows to the callbacks.
            binding.btnRating.setOnClickListener {
                onRatingClicked(data)
            }
            binding.btnChat.setOnClickListener { onChatClicked(data) }

            // The name is set before the image, so a row without an image still shows something
            // based on the student's name.
            binding.profileImage.setName(data.name)
            // Both branches are needed: a recycled row may still carry the visibility set for an
            // earlier student.
            if (messagingPermission == true) binding.btnChat.show() else binding.btnChat.gone()
            // A null or empty image clears the drawable, so a recycled row never keeps the
            // previous student's photo.
            data.image?.takeIf { it.isNotEmpty() }?.let{
                GlideUtils.loadCircleImage(context, it,
                                binding.profileImage,
                                0, 0, 0, 0)
            }?: binding.profileImage.setImageDrawable(null)

        }

    }

}
