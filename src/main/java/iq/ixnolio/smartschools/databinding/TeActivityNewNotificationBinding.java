/*
 * Binds the te_activity_new_notification layout, which has a LinearLayout root, to nine typed
 * child fields: two text inputs, an image list, a send button, a spinner, its container, an arrow
 * image and two separate progress bars. The inflate overloads build the tree and pass the root to
 * bind. bind looks the children up one by one in field order and returns the binding only if all
 * nine are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeActivityNewNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Both editText fields use the EditText class imported from the app's customs.views package, not
   * android.widget.EditText, so the views with these ids in the layout must be of that type for
   * the assignments in bind to succeed.
   */
  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final RecyclerView notiImagesList;

  /**
   * progressBar and spinnerProgressBar come from different ids and are separate views, so showing
   * or hiding one does not affect the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RelativeLayout spinnerContainer;

  @NonNull
  public final ProgressBar spinnerProgressBar;

  private TeActivityNewNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull RecyclerView notiImagesList, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton send, @NonNull Spinner spinner,
      @NonNull RelativeLayout spinnerContainer, @NonNull ProgressBar spinnerProgressBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.notiImagesList = notiImagesList;
    this.progressBar = progressBar;
    this.send = send;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.spinnerProgressBar = spinnerProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeActivityNewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeActivityNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the root; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.te_activity_new_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeActivityNewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss; for example, if send is absent, the break leaves id at
    // R.id.send, and the spinner, spinnerContainer and spinnerProgressBar lookups never run.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, R.id.editText3);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, R.id.editText4);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.noti_images_list;
      RecyclerView notiImagesList = ViewBindings.findChildViewById(rootView, R.id.noti_images_list);
      if (notiImagesList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      RelativeLayout spinnerContainer = ViewBindings.findChildViewById(rootView, R.id.spinnerContainer);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinnerProgressBar;
      ProgressBar spinnerProgressBar = ViewBindings.findChildViewById(rootView, R.id.spinnerProgressBar);
      if (spinnerProgressBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new TeActivityNewNotificationBinding((LinearLayout) rootView, arrow, editText3,
          editText4, notiImagesList, progressBar, send, spinner, spinnerContainer,
          spinnerProgressBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
