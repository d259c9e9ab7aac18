/*
 * Lists the classes from ClassesViewModel in an expandable list, with each class's students under
 * it. A student tap is passed to the host's MainCallbacks with the school's scId, the student's
 * id, the class's permissionType and the student's full name. onAttach requires the host to
 * implement MainCallbacks. onViewCreated builds the view model, observes the classes and then
 * calls uploadLocal. Each new list replaces the adapter and hides the progress bar, and the empty
 * view shows while the list has no groups.
 */
package iq.ixnolio.smartschools.staff.absence;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel;
import iq.ixnolio.smartschools.staff.model.AbClass;
import iq.ixnolio.smartschools.staff.model.AbStudent;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;

/**
 * The teacher's attendance section: the classes the teacher takes attendance for, each with its
 * students; tapping a student opens that student's attendance. Offline records are sent on entry.
 */
@AndroidEntryPoint
public class AbsencesClassesFragment extends Hilt_AbsencesClassesFragment implements ReInitable {

    private ClassesViewModel viewModel;
    private MainCallbacks mainCallbacks;

    public static AbsencesClassesFragment newInstance() {
        return new AbsencesClassesFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checked at attach, so a host without MainCallbacks fails at once rather than at the
        // first tap.
        if (!(context instanceof MainCallbacks))
            throw new RuntimeException(context.getClass().getName() + " must implement " + MainCallbacks.class.getName());
        mainCallbacks = (MainCallbacks) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.te_absence_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, not the activity, so the class list lives only as long as this
        // fragment.
        viewModel = new ViewModelProvider(this).get(ClassesViewModel.class);
        ExpandableListView expandableListView = view.findViewById(R.id.expandableListView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        expandableListView.setEmptyView(view.findViewById(R.id.emptyView));
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Reads the LiveData's current value. A child can only be clicked after the observer
            // has set an adapter, and each new value replaces that adapter, so the indices refer
            // to the same list.
            AbClass ac = viewModel.getClasses().getValue().get(groupPosition);
            AbStudent student = ac.students.get(childPosition);
            mainCallbacks.onAbsentsItemLicked(viewModel.getSession().getSchool().getScId(), student.id,
                    ac.permissionType, student.fullName);
            // Returning false leaves the click unconsumed, so the list still runs its default
            // child-click handling.
            return false;
        });
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // view receives the latest list.
        viewModel.getClasses().observe(getViewLifecycleOwner(), abClasses -> {
            expandableListView.setAdapter(new AbsenceExpandableListAdapter(requireContext(), abClasses));
            progressBar.setVisibility(View.GONE);
        });
        // Runs on each view creation, after the observer is in place.
        viewModel.uploadLocal();
    }

    @Override
    public void reInit() {
        // reInit may be called while the fragment is detached, and it does nothing then.
        if (getContext() == null || mainCallbacks == null) return;
        mainCallbacks.getAppBarManger().hideSubTitle();
    }
}
