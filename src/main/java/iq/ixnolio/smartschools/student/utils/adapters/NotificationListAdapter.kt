/*
 * Shows a list of Notification items as rows inflated through view binding. OnCreateViewHolder
 * inflates one binding per row with a shared inflater and wraps it in a Holder. Holder.setData
 * styles the row by whether the notification has been seen, then fills title, sender, date, day
 * name and topic.
 */
package iq.ixnolio.smartschools.student.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.databinding.StListNotificationItemBinding
import iq.ixnolio.smartschools.student.model.Notification

class NotificationListAdapter(
    context: Context?, objects: List<Notification>?
) : RecyclerArrayAdapter<Notification>(context, objects) {

    /**
     * Built once from the constructor's context and reused for every row that is created.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Notification> {

        val binding: StListNotificationItemBinding = StListNotificationItemBinding.inflate(layoutInflater,parent,false)

        return Holder(binding)
    }

    inner class Holder(
            private val binding: StListNotificationItemBinding
    ) : BaseViewHolder<Notification>(binding.root) {


        override fun setData(data: Notification) {
            super.setData(data)
            // Both branches set the background and the topic text color because holders are
            // recycled, so an unseen row's highlight would otherwise carry over to a seen one.
            if (data.isSeen) {
                binding.parent.setBackgroundResource(R.color.colorSurface)
                binding.stNotificationItemDest.setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.colorPrimaryVariant
                        )
                )
            } else {
                binding.parent.setBackgroundResource(R.color.colorPrimaryUnSeen)
                binding.stNotificationItemDest.setTextColor(
                        ContextCompat.getColor(context, R.color.black_white_87)
                )
            }

            binding.stNotificationItemTitle.text = data.title

            binding.stNotificationItemSender.text = data.senderName
            // The same u_date feeds both this short date and the day name below.
            binding.stNotificationItemDate.text =
                    DateUtils.formatShort(data.u_date)
            binding.stNotificationItemDay.text = DateUtils.getDayName(data.u_date)
            binding.stNotificationItemDest.text = data.topicName
        }
    }

}
