/*
 * Binds the st_fragment_homeworks layout under a FrameLayout root. inflate builds the tree and
 * passes it to bind, which resolves five views directly. bind also resolves two included
 * sub-layouts, emptyView and errorView. Each sub-layout is first found as a plain View and then
 * wrapped by its own binding's bind, so the holder stores nested bindings rather than raw views
 * for those two. The private constructor runs only after every lookup and nested bind has
 * succeeded.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StFragmentHomeworksBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a FrameLayout; bind's cast fixes the type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView activeLabel;

  @NonNull
  public final AppCompatTextView coursesLabel;

  @NonNull
  public final RecyclerView coursesList;

  /**
   * A nested binding for the view with id emptyView, not the view itself. Reach its children
   * through this object and its root through its getRoot.
   */
  @NonNull
  public final EmptyListBinding emptyView;

  /**
   * Holds the result of ListMoreErrorLayoutBinding.bind on the view with id errorView.
   */
  @NonNull
  public final ListMoreErrorLayoutBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private StFragmentHomeworksBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView activeLabel, @NonNull AppCompatTextView coursesLabel,
      @NonNull RecyclerView coursesList, @NonNull EmptyListBinding emptyView,
      @NonNull ListMoreErrorLayoutBinding errorView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.activeLabel = activeLabel;
    this.coursesLabel = coursesLabel;
    this.coursesList = coursesList;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentHomeworksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentHomeworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here, and false defers attachment to the next lines. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.st_fragment_homeworks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentHomeworksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order with id reassigned each time. If activeLabel and coursesLabel
      // are found but coursesList is not, the message names coursesList.
      id = R.id.activeLabel;
      AppCompatTextView activeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeLabel == null) {
        break missingId;
      }

      id = R.id.coursesLabel;
      AppCompatTextView coursesLabel = ViewBindings.findChildViewById(rootView, id);
      if (coursesLabel == null) {
        break missingId;
      }

      id = R.id.coursesList;
      RecyclerView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View because the typed wrapping happens in EmptyListBinding.bind on
      // the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Called as soon as the view is found. Any exception it throws leaves this method before
      // errorView, list and swipeRefreshLayout are looked up.
      EmptyListBinding binding_emptyView = EmptyListBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same two-step pattern as emptyView: find by id here, then delegate to the included
      // layout's binding.
      ListMoreErrorLayoutBinding binding_errorView = ListMoreErrorLayoutBinding.bind(errorView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw views, to the constructor. The root must be a
      // FrameLayout, or the cast throws.
      return new StFragmentHomeworksBinding((FrameLayout) rootView, activeLabel, coursesLabel,
          coursesList, binding_emptyView, binding_errorView, list, swipeRefreshLayout);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
