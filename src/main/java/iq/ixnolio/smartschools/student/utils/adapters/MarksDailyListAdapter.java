/*
 * Shows a flat list of marks, one row per Mark, each row reading its exam's course and its mark
 * joined by " : ". DiffUtil matches rows with Mark.equals and treats a row as changed when its
 * mark value or its exam's course differs.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.TextViewBold;
import iq.ixnolio.smartschools.student.model.Mark;

public class MarksDailyListAdapter extends RecyclerListAdapter<Mark> {
	private LayoutInflater layoutInflater;

	public MarksDailyListAdapter(Context context){
		super(context, new DiffUtil.ItemCallback<Mark>() {
			@Override
			public boolean areItemsTheSame(@NonNull Mark oldItem, @NonNull Mark newItem) {
				return oldItem.equals(newItem);
			}

			@Override
			public boolean areContentsTheSame(@NonNull Mark oldItem, @NonNull Mark newItem) {
				// Both the mark value and the course must be equal for the row to be left
				// unchanged.
				return oldItem.getMark().equals(newItem.getMark())
						&& oldItem.getExam().getCourse().equals(newItem.getExam().getCourse());
			}
		});
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

		return new Holder(layoutInflater.inflate(R.layout.st_list_mark_daily_item, parent, false));
	}

	class Holder extends BaseViewHolder<Mark>{

		TextViewBold name;
		public Holder(View itemView) {
			super(itemView);
			name = $(R.id.st_mark_item_name);
		}

		@Override
		public void setData(Mark data) {
			super.setData(data);
			// Concatenation uses each value's string form; a course that prints as Math with mark
			// 90 gives "Math : 90".
			String s = data.getExam().getCourse() + " : " + data.getMark();
			name.setText(s);
		}
	}
}
