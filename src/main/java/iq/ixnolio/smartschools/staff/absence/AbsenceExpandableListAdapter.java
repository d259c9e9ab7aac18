/*
 * Feeds an ExpandableListView with absence data: each AbClass is a group labelled by its title,
 * and its students list supplies the children, each showing fullName. The adapter keeps the list
 * passed to its constructor rather than a copy, so that list must be changed in place, followed by
 * notifyDataSetChanged, for rows to update. Group and child ids are plain positions.
 */
package iq.ixnolio.smartschools.staff.absence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.model.AbClass;
import iq.ixnolio.smartschools.staff.model.AbStudent;

import java.util.List;

//todo diffUtil
public class AbsenceExpandableListAdapter extends BaseExpandableListAdapter {
    private final List<AbClass> abClasses;
    LayoutInflater layoutInflater;
    private final Context context;

    public AbsenceExpandableListAdapter(Context context, List<AbClass> data) {
        this.context = context;
        abClasses = data;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both lists are indexed directly, so the students list must be non-null and the positions
        // must be in range, or a List exception is thrown.
        return abClasses.get(groupPosition).students.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position, so it changes whenever rows shift, which matches hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        AbStudent childText = (AbStudent) getChild(groupPosition, childPosition);

        // A recycled row is reused as is; a new one is inflated against the parent for layout
        // params but not attached, because the list attaches it.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.te_absence_list_item, parent, false);
        }
        // Looked up on every bind, since no holder is cached on the row.
        AppCompatTextView absenceTextView = convertView.findViewById(R.id.expandedListItem);
        absenceTextView.setText(childText.fullName);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return abClasses.get(groupPosition).students.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.abClasses.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.abClasses.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        AbClass classTitle = (AbClass) getGroup(groupPosition);

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.te_absence_list_group, parent, false);
        }
        AppCompatTextView listTitleTextView = convertView.findViewById(R.id.listTitle);
        listTitleTextView.setText(classTitle.title);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click listeners on the list receive taps.
        return true;
    }
}
