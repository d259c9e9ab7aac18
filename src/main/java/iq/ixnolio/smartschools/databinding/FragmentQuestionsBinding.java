/*
 * Gives typed access to the views of fragment_questions, whose root is a FrameLayout. Most fields
 * are AppCompatTextView; the others are a CardView and an EasyRecyclerView list. Both inflate
 * overloads produce the view tree and hand it to bind. bind finds eleven required children by id,
 * in declaration order, and builds one immutable instance from them. If any id is not found, bind
 * throws instead of returning, naming the first id that failed.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;

public final class FragmentQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatTextView endDateLabel;

  /**
   * An EasyRecyclerView from the com.jude library, not an androidx RecyclerView. Adapter and list
   * setup must follow that library's API.
   */
  @NonNull
  public final EasyRecyclerView list;

  @NonNull
  public final AppCompatTextView quizDescription;

  /**
   * Typed as CardView, separate from the quizDescription text view; each is bound by its own id.
   */
  @NonNull
  public final CardView quizDescriptionCard;

  @NonNull
  public final AppCompatTextView quizDescriptionLabel;

  @NonNull
  public final AppCompatTextView quizName;

  @NonNull
  public final AppCompatTextView remainingLabel;

  /**
   * Bound by the id remainingTime. This binding only holds the view and never sets its text.
   */
  @NonNull
  public final AppCompatTextView remainingTime;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView startDateLabel;

  /**
   * Private, so instances exist only after bind has found every argument.
   */
  private FragmentQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView endDate, @NonNull AppCompatTextView endDateLabel,
      @NonNull EasyRecyclerView list, @NonNull AppCompatTextView quizDescription,
      @NonNull CardView quizDescriptionCard, @NonNull AppCompatTextView quizDescriptionLabel,
      @NonNull AppCompatTextView quizName, @NonNull AppCompatTextView remainingLabel,
      @NonNull AppCompatTextView remainingTime, @NonNull AppCompatTextView startDate,
      @NonNull AppCompatTextView startDateLabel) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endDateLabel = endDateLabel;
    this.list = list;
    this.quizDescription = quizDescription;
    this.quizDescriptionCard = quizDescriptionCard;
    this.quizDescriptionLabel = quizDescriptionLabel;
    this.quizName = quizName;
    this.remainingLabel = remainingLabel;
    this.remainingTime = remainingTime;
    this.startDate = startDate;
    this.startDateLabel = startDateLabel;
  }

  /**
   * Returns the FrameLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent-specific
   * LayoutParams.
   */
  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching LayoutParams while
    // keeping the returned view the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the failure path after the block can report which view
    // was absent.
    int id;
    // A break from any check skips the return and reaches the throw below.
    missingId: {
      // endDate is checked first; with several ids missing, only the earliest in this sequence is
      // reported.
      id = R.id.endDate;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateLabel;
      AppCompatTextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.list;
      // The result is cast to EasyRecyclerView on assignment, and a view of another class with
      // this id throws ClassCastException.
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.quizDescription;
      AppCompatTextView quizDescription = ViewBindings.findChildViewById(rootView, id);
      if (quizDescription == null) {
        break missingId;
      }

      id = R.id.quizDescriptionCard;
      CardView quizDescriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (quizDescriptionCard == null) {
        break missingId;
      }

      id = R.id.quizDescriptionLabel;
      AppCompatTextView quizDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (quizDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.quizName;
      AppCompatTextView quizName = ViewBindings.findChildViewById(rootView, id);
      if (quizName == null) {
        break missingId;
      }

      id = R.id.remainingLabel;
      AppCompatTextView remainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      AppCompatTextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.startDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      AppCompatTextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // FrameLayout fails with ClassCastException at this point.
      return new FragmentQuestionsBinding((FrameLayout) rootView, endDate, endDateLabel, list,
          quizDescription, quizDescriptionCard, quizDescriptionLabel, quizName, remainingLabel,
          remainingTime, startDate, startDateLabel);
    }
    // Turns the last id tried into its resource name. For example, if startDateLabel alone is
    // missing, the message names R.id.startDateLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, which its @NonNull annotation promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
