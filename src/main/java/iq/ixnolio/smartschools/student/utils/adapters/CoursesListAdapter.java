/*
 * Lists a student's courses, each row showing the course title above a nested list of that
 * course's marks that a tap opens or closes. DiffUtil treats two MarkCourse items as the same row
 * when their course ids match, and as changed when the title or marks differ. Every row's inner
 * list uses the single divider decoration the adapter owns. The row whose course id equals the id
 * passed to the constructor is bound open.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.student.model.Course;
import iq.ixnolio.smartschools.student.model.Mark;

import java.util.List;

public class CoursesListAdapter extends RecyclerListAdapter<CoursesListAdapter.MarkCourse> {
	private LayoutInflater layoutInflater;
	private final DividerItemDecoration dividerItemDecoration;
	/**
	 * Id of the course whose row is bound open; every other row is bound closed.
	 */
	private long courseId;

	public CoursesListAdapter(Context context, long course_id) {
		super(context, new DiffUtil.ItemCallback<MarkCourse>() {
			@Override
			public boolean areItemsTheSame(@NonNull MarkCourse oldItem, @NonNull MarkCourse newItem) {
				// Delegates to MarkCourse.equals, so two items are the same row when their course
				// ids match, whatever their marks.
				return oldItem.equals(newItem);
			}

			@Override
			public boolean areContentsTheSame(@NonNull MarkCourse oldItem, @NonNull MarkCourse newItem) {
				// A change of title or marks counts as changed content; the marks are compared by id
				// (Mark.equals) and by value (Mark.toString gives the mark).
				return oldItem.course.getTitle().equals(newItem.course.getTitle())
						&& oldItem.marks.equals(newItem.marks) && oldItem.marks.toString().equals(newItem.marks.toString());
			}
		});

		layoutInflater = LayoutInflater.from(context);
		// One decoration instance is shared by the inner list of every row, so its drawable is set
		// only once, below.
		dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL) {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// pull the divider 16dp in from the right edge
				outRect.right -= 16 * getContext().getResources().getDisplayMetrics().density;
				super.getItemOffsets(outRect, view, parent, state);
			}
		};
		dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.st_secondary_list_divider));
		courseId = course_id;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(layoutInflater.inflate(R.layout.st_list_course_item, parent, false));
	}

	class Holder extends BaseViewHolder<MarkCourse> {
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
		public void setData(final MarkCourse data) {
			name.setText(data.course.getTitle());
			list.setLayoutManager(new LinearLayoutManager(getContext()));

			// The shared decoration is added only on a holder's first bind; without this check
			// each rebind of a recycled holder would stack another divider on the same list.
			if (list.getItemDecorationCount() == 0)
				list.addItemDecoration(dividerItemDecoration);

			ViewCompat.setNestedScrollingEnabled(list, false);

			// Each bind sets the open state again, because a recycled holder may still carry the
			// previous row's adapter and visibility. Clearing the adapter on closed rows keeps
			// another course's marks from showing.
			if (data.course.getId() == courseId) {
				list.setAdapter(new MarksListAdapter(getContext(), data.getMarks(), 1));
				list.setVisibility(View.VISIBLE);
			} else {
				list.setAdapter(null);
				list.setVisibility(View.GONE);
			}

			// The listener is replaced on each bind so that it captures this row's data. The marks
			// adapter is built on the first opening and kept after closing, so reopening reuses
			// it.
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(list.getVisibility() == View.GONE) {
						if(list.getAdapter() == null)
							list.setAdapter(new MarksListAdapter(getContext(), data.getMarks(), 1));
						list.setVisibility(View.VISIBLE);
					}
					else
						list.setVisibility(View.GONE);
				}
			});
		}
	}


	public static class MarkCourse{
		Course course;
		List<Mark> marks;

		public MarkCourse(Course course, List<Mark> marks) {
			this.course = course;
			this.marks = marks;
		}

		public Course getCourse() {
			return course;
		}

		public List<Mark> getMarks() {
			return marks;
		}

		@Override
		public boolean equals(Object obj) {
			// Identity is the course id alone: an item with course id 7 equals any other item with
			// id 7, even when their titles or marks differ.
			return (obj instanceof MarkCourse) && ((MarkCourse) obj).course.getId() == course.getId();
		}
	}
}
