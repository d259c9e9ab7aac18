/*
 * Lists a student's marks grouped by exam type and month. Each row is titled with the exam type's
 * text and holds a nested marks list that a tap opens or closes. DiffUtil matches MarkType rows by
 * exam type id plus month id, and compares their content by month id and marks. The inner lists of
 * all rows share the one divider decoration built in the constructor, and every bind leaves a row
 * closed.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.student.model.ExamType;
import iq.ixnolio.smartschools.student.model.Mark;

import java.util.List;

public class MarkTypesListAdapter extends RecyclerListAdapter<MarkTypesListAdapter.MarkType> {
	private LayoutInflater layoutInflater;
	private final DividerItemDecoration dividerItemDecoration;

	public MarkTypesListAdapter(Context context) {
		super(context, new DiffUtil.ItemCallback<MarkType>() {
			@Override
			public boolean areItemsTheSame(@NonNull MarkType oldItem, @NonNull MarkType newItem) {
				// Rows match only when both the exam type id and the month id agree, as
				// MarkType.equals requires.
				return oldItem.equals(newItem);
			}

			@Override
			public boolean areContentsTheSame(@NonNull MarkType oldItem, @NonNull MarkType newItem) {
				// Content counts as unchanged while the month id and the marks stay the same; the marks
				// are compared by id (Mark.equals) and by value (Mark.toString gives the mark).
				return oldItem.examType.getMonthId() == newItem.examType.getMonthId()
						&& oldItem.marks.equals(newItem.marks) && oldItem.marks.toString().equals(newItem.marks.toString());
			}
		});

		layoutInflater = LayoutInflater.from(context);
		// The same decoration instance is shared by the inner list of every holder.
		dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL) {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// pull the divider 16dp in from the right edge
				outRect.right -= 16 * getContext().getResources().getDisplayMetrics().density;
				super.getItemOffsets(outRect, view, parent, state);
			}
		};
		dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.st_secondary_list_divider));
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(layoutInflater.inflate(R.layout.st_list_course_item, parent, false));
	}

	class Holder extends BaseViewHolder<MarkType> {
		ViewGroup root;
		RecyclerView list;
		AppCompatTextView name;

		public Holder(View itemView) {
			super(itemView);
			name = itemView.findViewById(R.id.st_course_item_name);
			root = itemView.findViewById(R.id.st_course_item_root);
			list = itemView.findViewById(R.id.st_course_item_mark);
		}

		@Override
		public void setData(final MarkType data) {
			name.setText(data.toString());
			list.setLayoutManager(new LinearLayoutManager(getContext()));

			// Added only on a holder's first bind, so rebinding a recycled holder does not stack
			// dividers.
			if(list.getItemDecorationCount() == 0)
				list.addItemDecoration(dividerItemDecoration);

			// A row starts closed, also when its holder was left open by another row.
			list.setVisibility(View.GONE);

			// The listener sits on the whole item view and is replaced on each bind to capture
			// this row's data. Every opening builds a new marks adapter from the current marks;
			// closing only hides the list and leaves that adapter set.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(list.getVisibility() == View.GONE) {
						list.setVisibility(View.VISIBLE);
						list.setAdapter(new MarksListAdapter(getContext(), data.getMarks(), 2));
					}
					else
						list.setVisibility(View.GONE);
				}
			});
		}
	}


	public static class MarkType {
		ExamType examType;
		List<Mark> marks;

		public MarkType(ExamType examType, List<Mark> marks) {
			this.examType = examType;
			this.marks = marks;
		}

		public List<Mark> getMarks() {
			return marks;
		}

		@Override
		public boolean equals(Object obj) {
			// Example: exam type id 3 in month 1 and exam type id 3 in month 2 are different rows,
			// since both ids must match.
			return obj instanceof MarkType && ((MarkType) obj).examType.getId() == examType.getId()
					&& ((MarkType) obj).examType.getMonthId() == examType.getMonthId();
		}

		@Override
		public String toString() {
			// Row titles come from here through setData, so a row reads exactly as its exam type
			// prints.
			return examType.toString();
		}
	}
}
