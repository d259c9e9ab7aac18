/*
 * Gives typed access to a homework header whose root is a FrameLayout rather than a card: a nested
 * CardView named homeworkCard, text views for title, class name, content, date and state, an arrow
 * image and an edit image, a LinearLayoutCompat for content, a RecyclerView for files and a plain
 * view. inflate builds the tree and passes it to bind, which resolves all eleven children before
 * the private constructor runs. Any missing child makes bind throw with the first absent id, so
 * each public field of a returned binding is a real view.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeListHeaserAnswersHomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cardArrow;

  @NonNull
  public final AppCompatTextView className;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView edit;

  /**
   * The binding only hands back the RecyclerView; nothing here sets an adapter or layout manager,
   * so the code using it must supply both before any file rows appear.
   */
  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final CardView homeworkCard;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private TeListHeaserAnswersHomeworkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cardArrow, @NonNull AppCompatTextView className,
      @NonNull AppCompatTextView content, @NonNull LinearLayoutCompat contentContainer,
      @NonNull AppCompatTextView date, @NonNull AppCompatImageView edit,
      @NonNull RecyclerView filesList, @NonNull CardView homeworkCard,
      @NonNull AppCompatTextView state, @NonNull AppCompatTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.className = className;
    this.content = content;
    this.contentContainer = contentContainer;
    this.date = date;
    this.edit = edit;
    this.filesList = filesList;
    this.homeworkCard = homeworkCard;
    this.state = state;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root; homeworkCard is a child of it, not the root, so adding getRoot
    // to a container adds the whole header.
    return rootView;
  }

  @NonNull
  public static TeListHeaserAnswersHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListHeaserAnswersHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FrameLayout root. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.te_list_heaser_answers_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListHeaserAnswersHomeworkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cardArrow;
      AppCompatImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.className;
      AppCompatTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.filesList;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = R.id.homeworkCard;
      // The result is cast to CardView on assignment, so a view with this id of another class
      // throws ClassCastException instead of reaching the missing-id message.
      CardView homeworkCard = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCard == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast throws ClassCastException if the root
      // of the layout is not a FrameLayout.
      return new TeListHeaserAnswersHomeworkBinding((FrameLayout) rootView, cardArrow, className,
          content, contentContainer, date, edit, filesList, homeworkCard, state, title, view);
    }
    // Reached only by a break, with id left at the failed lookup: if cardArrow through edit
    // resolve but filesList is absent, the message ends with the package:id/filesList resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
