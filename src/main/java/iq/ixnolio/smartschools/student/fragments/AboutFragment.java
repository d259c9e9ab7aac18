/*
 * Shows the About screen and keeps the app bar title in step with the menu. onAttach keeps the
 * host as MainCallbacks if it implements that interface; onCreateView takes the activity-scoped
 * BaseViewModel and fills the layout; onResume calls reInit, which titles the app bar from the
 * ABOUT menu item and hides the subtitle. onDetach drops the host, so any later reInit does
 * nothing.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.BuildConfig;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.databinding.StFragmentAboutBinding;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

/**
 * About screen (menu 16, every role): the app's logos, its version and a link to the privacy
 * policy on the app's site.
 */
@AndroidEntryPoint
public class AboutFragment extends Hilt_AboutFragment implements ReInitable {

    private MainCallbacks mainCallbacks;
    private BaseViewModel baseViewModel;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host without MainCallbacks leaves the field null, and reInit then returns at once.
        if (context instanceof MainCallbacks) mainCallbacks = (MainCallbacks) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so it shares the menu items the host has loaded.
        baseViewModel = new ViewModelProvider(requireActivity()).get(BaseViewModel.class);
        StFragmentAboutBinding binding = StFragmentAboutBinding.inflate(inflater, container, false);
        binding.centerLogo.setImageResource(R.drawable.logo);
        binding.version.setText("الإصدار " + BuildConfig.VERSION_NAME);
        binding.privacyPolicy.setText("سياسة الخصوصية");
        // Opens BuildConfig.url in any app that handles ACTION_VIEW for it.
        binding.privacyPolicy.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.url))));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        reInit();
    }

    @Override
    public void reInit() {
        if (getContext() == null || mainCallbacks == null)
            return;
        MenuItem menuItem = baseViewModel.getSparseMenuItems().get(MenuItem.ABOUT);
        // With no ABOUT item, the previous title stays.
        if (menuItem != null)
            mainCallbacks.getAppBarManger().setTitleText(menuItem.getName());
        mainCallbacks.getAppBarManger().hideSubTitle();
    }

    @Override
    public void onDetach() {
        mainCallbacks = null;
        super.onDetach();
    }
}
