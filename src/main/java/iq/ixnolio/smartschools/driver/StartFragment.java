/*
 * Driver start screen UI: a start button, a progress bar and a background image loaded with Glide.
 * The button starts disabled and is enabled only when StartActivity passes a server state above 0
 * to onServerSyncFinished. A click disables it again, shows the spinner and calls
 * StartActivity.startTrip, and the outcome comes back through onStartTripFinished.
 */
package iq.ixnolio.smartschools.driver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.driver.model.Response;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

public class StartFragment extends Fragment {

    private static final String TAG = "MainActivity";

    private Button startButton;
    private ProgressBar progressBar;




    private BaseViewModel baseViewModel;
    private Disposable updatableLocationDisposable;
    AppCompatImageView backGround;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dr_fragment_start,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the host activity rather than to this fragment, so it lives as long as the
        // activity does.
        baseViewModel = ViewModelProviders.of(getActivity()).get(BaseViewModel.class);
        progressBar = view.findViewById(R.id.progressBar);
        startButton = view.findViewById(R.id.startButton);
        backGround = view.findViewById(R.id.dr_bg);
        startButton.setEnabled(false);

        // set the background to the image view
        Glide.with(this).load(R.drawable.dr_bg).into(backGround);

        // The click handler casts the host to StartActivity, so this fragment must be hosted
        // there.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button first blocks a second start while the request is still
                // running.
                startButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);

                // start the trip step
                ((StartActivity) getActivity()).startTrip();
            }
        });
    }

    public void onServerSyncFinished(Response response) {
        progressBar.setVisibility(View.GONE);
        // Any state of 0 or below keeps the button disabled. For example, state 0 without a
        // connection leaves it off, while state 2 enables it.
        if (response.state > 0){
            startButton.setEnabled(true);
        }
    }

    public void onStartTripFinished(Response response) {
        // Re-enables the button whatever the outcome, so a failed start can be retried.
        progressBar.setVisibility(View.GONE);
        startButton.setEnabled(true);
    }
}
