package iq.ixnolio.smartschools.staff.my_students.a

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.student.model.Rating

class MyStudentRatingListAdapter(context:Context): RecyclerListAdapter<Rating>(context, object : DiffUtil.ItemCallback<Rating>(){
    override fun areItemsTheSame(oldItem: Rating, newItem: Rating) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Rating, newItem: Rating) =
        oldItem.id == newItem.id

})
{

    private var layoutInflater:LayoutInflater;

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }


    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<Rating> = Holder(layoutInflater.inflate(R.layout.te_list_rating_item,parent,false))

    inner class Holder(itemView:View): BaseViewHolder<Rating>(itemView)
    {

        var txtRating:AppCompatTextView = `$`(R.id.txtRating);

        var txtDate:AppCompatTextView = `$`(R.id.txtDate);



        override fun setData(data: Rating) {
            super.setData(data)

            txtRating.text = data.rating
            txtDate.text = DateUtils.formatTimeOrDate(data.date)

        }
    }
}
