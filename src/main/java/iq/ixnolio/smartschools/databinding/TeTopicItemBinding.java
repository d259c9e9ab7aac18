/*
 * Gives typed access to the four text views of the te_topic_item layout, whose root is a CardView.
 * inflate builds the tree and hands it to bind, which looks up nickNamePrefix, the count, the
 * title and the nickname in that order and stops at the first one missing. The resulting instance
 * is a plain holder whose fields never change after construction.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeTopicItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nickNamePrefix;

  @NonNull
  public final AppCompatTextView teTopicCount;

  @NonNull
  public final AppCompatTextView teTopicTitle;

  @NonNull
  public final AppCompatTextView txtTeNickname;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private TeTopicItemBinding(@NonNull CardView rootView, @NonNull TextView nickNamePrefix,
      @NonNull AppCompatTextView teTopicCount, @NonNull AppCompatTextView teTopicTitle,
      @NonNull AppCompatTextView txtTeNickname) {
    this.rootView = rootView;
    this.nickNamePrefix = nickNamePrefix;
    this.teTopicCount = teTopicCount;
    this.teTopicTitle = teTopicTitle;
    this.txtTeNickname = txtTeNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only if asked; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.te_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the exception reports when several views are absent: the
      // first in this sequence wins.
      id = R.id.nickNamePrefix;
      TextView nickNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (nickNamePrefix == null) {
        break missingId;
      }

      id = R.id.te_topic_count;
      AppCompatTextView teTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (teTopicCount == null) {
        break missingId;
      }

      id = R.id.te_topic_title;
      AppCompatTextView teTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTopicTitle == null) {
        break missingId;
      }

      id = R.id.txt_te_nickname;
      AppCompatTextView txtTeNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtTeNickname == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws.
      return new TeTopicItemBinding((CardView) rootView, nickNamePrefix, teTopicCount, teTopicTitle,
          txtTeNickname);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
