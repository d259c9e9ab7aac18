/*
 * Student-side base for list screens. Before the parent ListFragment sets up the view, it fetches
 * the activity-scoped StudentViewModel, so studentViewModel is already set during that setup.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import iq.ixnolio.smartschools.student.viewModel.StudentViewModel;

public abstract class ListFragment<T> extends iq.ixnolio.smartschools.ListFragment<T> {

    protected StudentViewModel studentViewModel;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Skipped while no activity is attached; once set, the instance is kept for later views.
        if (studentViewModel == null && getActivity() != null) {
            studentViewModel = new ViewModelProvider(getActivity()).get(StudentViewModel.class);
        }
        super.onViewCreated(view, savedInstanceState);
    }

}
