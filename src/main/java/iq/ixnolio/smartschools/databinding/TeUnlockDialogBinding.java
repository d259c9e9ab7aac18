/*
 * Gives typed access to the te_unlock_dialog layout: a LinearLayout root holding two Button views
 * and an EditText from the customs views package. inflate builds the tree, and bind resolves the
 * cancel button, the pw_textView1 field and the save button by ID. bind returns a filled instance,
 * or throws with the name of the first absent ID.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeUnlockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelsetting1;

  @NonNull
  public final EditText pwTextView1;

  @NonNull
  public final Button savesetting1;

  private TeUnlockDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelsetting1,
      @NonNull EditText pwTextView1, @NonNull Button savesetting1) {
    this.rootView = rootView;
    this.cancelsetting1 = cancelsetting1;
    this.pwTextView1 = pwTextView1;
    this.savesetting1 = savesetting1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeUnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated LinearLayout; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.te_unlock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeUnlockDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel, password field, then save; a layout lacking both buttons reports
      // cancelsetting1.
      id = R.id.cancelsetting1;
      Button cancelsetting1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelsetting1 == null) {
        break missingId;
      }

      id = R.id.pw_textView1;
      EditText pwTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (pwTextView1 == null) {
        break missingId;
      }

      id = R.id.savesetting1;
      Button savesetting1 = ViewBindings.findChildViewById(rootView, id);
      if (savesetting1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new TeUnlockDialogBinding((LinearLayout) rootView, cancelsetting1, pwTextView1,
          savesetting1);
    }
    // Only reached after a break, so id is the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
