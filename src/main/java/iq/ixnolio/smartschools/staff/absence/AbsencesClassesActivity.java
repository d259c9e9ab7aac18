/*
 * Shows the staff member's classes as an expandable list of classes and their students, and opens
 * a student's attendance screen when a student row is tapped. The session is read from the
 * launching intent and passed to the view model through init. The session's school, person and tpy
 * ids go into the next screen's extras. The list is rebuilt each time the view model's class
 * LiveData emits, which also hides the progress bar. uploadLocal is started once per onCreate,
 * after the observer is registered.
 */
package iq.ixnolio.smartschools.staff.absence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.di.Injectable;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.absence.vm.ClassesViewModel;
import iq.ixnolio.smartschools.staff.model.AbClass;
import iq.ixnolio.smartschools.staff.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class AbsencesClassesActivity extends AppCompatActivity implements Injectable {

    private ExpandableListAdapter expandableListAdapter;

    private ExpandableListView expandableListView;
    @Inject
    StaffViewModelsFactory viewModelsFactory;
    private ClassesViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Session session = Utils.getSessionFromIntent(this);
        // The theme must be set before setContentView so the inflated views use it; an app state
        // above 1 (for example 2) on either the school or the tpy selects the disabled theme.
        if (session.getSchool().getAppState()>1||session.getTpy().getAppState()>1)
            setTheme(R.style.AppThemeDisabled);
        setContentView(R.layout.te_absence_layout);
        viewModel = new ViewModelProvider(this,viewModelsFactory).get(ClassesViewModel.class);
        viewModel.init(session);
        TextView title = findViewById(R.id.toolbartitle);
        expandableListView = findViewById(R.id.expandableListView);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        title.setText("الغيابات");
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group position indexes the same list that was handed to the adapter, and the
                // child position indexes that class's students list.
                final AbClass ac = viewModel.getClasses().getValue().get(groupPosition);
                final Intent intent = new Intent(AbsencesClassesActivity.this, StudentAttendancesActivity.class);
                intent.putExtra("scId", session.getSchool().getScId());
                intent.putExtra("personId", session.getPerson().getId());
                intent.putExtra("tpyId", session.getTpy().getId());
                intent.putExtra("spyid", ac.students.get(childPosition).id);
                intent.putExtra("permissionType", ac.permissionType);
                startActivity(intent);
                // Returning false reports the click as not consumed, so the list's default
                // child-click handling still runs after the new activity is started.
                return false;
            }
        });
        viewModel.getClasses().observe(this, new Observer<List<AbClass>>() {
            @Override
            public void onChanged(List<AbClass> abClasses) {
                // A new adapter is built for every emitted list rather than updating the old one.
                expandableListAdapter = new AbsenceExpandableListAdapter(AbsencesClassesActivity.this, abClasses);
                expandableListView.setAdapter(expandableListAdapter);
                progressBar.setVisibility(View.GONE);
            }
        });
        viewModel.uploadLocal();
    }

}
