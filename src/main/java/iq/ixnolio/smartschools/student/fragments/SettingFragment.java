/*
 * Shows the student settings screen, a fragment inflated from st_fragment_setting that holds no
 * data of its own. Between onAttach and onDetach it keeps the host context as MainCallbacks.
 * reInit uses that link to set the app bar title to the settings string and hide the subtitle.
 * newInstance builds the fragment with an empty argument bundle.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;

public class SettingFragment extends Fragment implements ReInitable {

  public SettingFragment() {
    // Required empty public constructor
  }

  private MainCallbacks mainCallbacks;

  public static SettingFragment newInstance() {
    SettingFragment fragment = new SettingFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.st_fragment_setting, container, false);
  }

  /**
   * Attaching to a context that does not implement MainCallbacks fails at once with a
   * RuntimeException, so any host must implement that interface.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof MainCallbacks) {
      mainCallbacks = (MainCallbacks) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement MainCallbacks");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing the reference lets reInit detect that the fragment is detached.
    mainCallbacks = null;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void reInit() {
    // If this is called before attach or after detach, either check fails and the app bar is left
    // unchanged.
    if (getContext() != null && mainCallbacks != null) {
      mainCallbacks.getAppBarManger().setTitleText(getContext().getResources().getString(R.string.nav_settings));
      mainCallbacks.getAppBarManger().hideSubTitle();
    }
  }
}
