/*
 * Holds typed references to the views of the te_fragment_add_hw layout so a fragment can reach
 * them without repeated lookups. A caller gets an instance either from inflate, which inflates the
 * layout and then delegates to bind, or by calling bind directly on a root inflated elsewhere.
 * bind looks up all twenty named child views by id in a fixed order and passes them to the private
 * constructor only if every one is found. Otherwise it throws, naming the first id that was
 * absent. The fields are final, so the binding stays tied to the one view tree it was built from.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeFragmentAddHwBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to this type, so the layout's
   * top-level element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchCompat active;

  @NonNull
  public final AppCompatTextView activeLabel;

  /**
   * Button here is the app's own view class from customs.views, not android.widget.Button, so the
   * layout must declare that class for the typed lookup to hold.
   */
  @NonNull
  public final Button addAttachment;

  @NonNull
  public final AppCompatCheckBox autoLock;

  @NonNull
  public final AppCompatTextView autoLockLabel;

  @NonNull
  public final AppCompatImageView choseExpireDate;

  @NonNull
  public final RelativeLayout classContainer;

  @NonNull
  public final AppCompatTextView classesName;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Like title, this uses the app's custom EditText rather than the platform widget.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final AppCompatTextView courseName;

  @NonNull
  public final AppCompatTextView expireDate;

  @NonNull
  public final RelativeLayout expireDateContainer;

  @NonNull
  public final AppCompatTextView expireDateLabel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView listLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final EditText title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself does no checks.
   */
  private TeFragmentAddHwBinding(@NonNull NestedScrollView rootView, @NonNull SwitchCompat active,
      @NonNull AppCompatTextView activeLabel, @NonNull Button addAttachment,
      @NonNull AppCompatCheckBox autoLock, @NonNull AppCompatTextView autoLockLabel,
      @NonNull AppCompatImageView choseExpireDate, @NonNull RelativeLayout classContainer,
      @NonNull AppCompatTextView classesName, @NonNull ConstraintLayout container,
      @NonNull EditText content, @NonNull AppCompatTextView contentLabel,
      @NonNull AppCompatTextView courseName, @NonNull AppCompatTextView expireDate,
      @NonNull RelativeLayout expireDateContainer, @NonNull AppCompatTextView expireDateLabel,
      @NonNull RecyclerView list, @NonNull AppCompatTextView listLabel,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton submit, @NonNull EditText title) {
    this.rootView = rootView;
    this.active = active;
    this.activeLabel = activeLabel;
    this.addAttachment = addAttachment;
    this.autoLock = autoLock;
    this.autoLockLabel = autoLockLabel;
    this.choseExpireDate = choseExpireDate;
    this.classContainer = classContainer;
    this.classesName = classesName;
    this.container = container;
    this.content = content;
    this.contentLabel = contentLabel;
    this.courseName = courseName;
    this.expireDate = expireDate;
    this.expireDateContainer = expireDateContainer;
    this.expireDateLabel = expireDateLabel;
    this.list = list;
    this.listLabel = listLabel;
    this.progressBar = progressBar;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root view that bind received, the view a host would attach or use as its
    // content.
    return rootView;
  }

  @NonNull
  public static TeFragmentAddHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeFragmentAddHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root from it. Attaching
    // is left false here and done by hand below, so attachToParent alone decides whether the root
    // is attached.
    View root = inflater.inflate(R.layout.te_fragment_add_hw, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static TeFragmentAddHwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every null check breaks out of this labeled block to the throw below. The return inside it
    // runs only when all twenty lookups succeed, so no binding is ever built from a partial set of
    // views.
    missingId: {
      id = R.id.active;
      // The lookup searches under rootView, and the result is cast to SwitchCompat through the
      // generic return type. A view with this id but of another class therefore fails with
      // ClassCastException, not with the missing-view error.
      SwitchCompat active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.activeLabel;
      AppCompatTextView activeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeLabel == null) {
        break missingId;
      }

      id = R.id.addAttachment;
      Button addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.autoLock;
      AppCompatCheckBox autoLock = ViewBindings.findChildViewById(rootView, id);
      if (autoLock == null) {
        break missingId;
      }

      id = R.id.autoLockLabel;
      AppCompatTextView autoLockLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoLockLabel == null) {
        break missingId;
      }

      id = R.id.choseExpireDate;
      AppCompatImageView choseExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (choseExpireDate == null) {
        break missingId;
      }

      id = R.id.classContainer;
      RelativeLayout classContainer = ViewBindings.findChildViewById(rootView, id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.classesName;
      AppCompatTextView classesName = ViewBindings.findChildViewById(rootView, id);
      if (classesName == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLabel;
      AppCompatTextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.courseName;
      AppCompatTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.expireDate;
      AppCompatTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expireDateContainer;
      RelativeLayout expireDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireDateContainer == null) {
        break missingId;
      }

      id = R.id.expireDateLabel;
      AppCompatTextView expireDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLabel == null) {
        break missingId;
      }

      // Lookups run in this alphabetical order, so if both list and title were absent, the error
      // would name list, the earlier one.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listLabel;
      AppCompatTextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a root that is not a
      // NestedScrollView; this is checked only after all child lookups have passed.
      return new TeFragmentAddHwBinding((NestedScrollView) rootView, active, activeLabel,
          addAttachment, autoLock, autoLockLabel, choseExpireDate, classContainer, classesName,
          container, content, contentLabel, courseName, expireDate, expireDateContainer,
          expireDateLabel, list, listLabel, progressBar, submit, title);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
