/*
 * Holds typed references to the six RecyclerViews list1 to list6 in the te_fragment_lecture_pages
 * layout, whose root must be a SwipeRefreshLayout. The inflate overloads create the tree and pass
 * its root to bind. bind looks up the lists in numeric order and passes them to the private
 * constructor only once all six are found. A missing list throws a NullPointerException naming its
 * id, so no field of a returned binding is null.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeFragmentLecturePagesBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, already typed as SwipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView list1;

    @NonNull
    public final RecyclerView list2;

    @NonNull
    public final RecyclerView list3;

    @NonNull
    public final RecyclerView list4;

    @NonNull
    public final RecyclerView list5;

    @NonNull
    public final RecyclerView list6;

    /**
     * Only bind calls this, after checking each list for null, so every stored reference is
     * non-null.
     */
    private TeFragmentLecturePagesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView list1, @NonNull RecyclerView list2, @NonNull RecyclerView list3,
            @NonNull RecyclerView list4, @NonNull RecyclerView list5, @NonNull RecyclerView list6) {
        this.rootView = rootView;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
        this.list6 = list6;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeFragmentLecturePagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeFragmentLecturePagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than parent, and
        // parent only sets its layout parameters.
        View root = inflater.inflate(R.layout.te_fragment_lecture_pages, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeFragmentLecturePagesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if list4 were missing, list1 to list3 would be found, the break would leave id
        // at R.id.list4, the message would name it, and list5 and list6 would not be looked up.
        missingId: {
            id = R.id.list1;
            RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
            if (list1 == null) {
                break missingId;
            }

            id = R.id.list2;
            RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }

            id = R.id.list3;
            RecyclerView list3 = ViewBindings.findChildViewById(rootView, id);
            if (list3 == null) {
                break missingId;
            }

            id = R.id.list4;
            RecyclerView list4 = ViewBindings.findChildViewById(rootView, id);
            if (list4 == null) {
                break missingId;
            }

            id = R.id.list5;
            RecyclerView list5 = ViewBindings.findChildViewById(rootView, id);
            if (list5 == null) {
                break missingId;
            }

            id = R.id.list6;
            RecyclerView list6 = ViewBindings.findChildViewById(rootView, id);
            if (list6 == null) {
                break missingId;
            }

            // The cast runs only after all six lists are found, so a root that is not a
            // SwipeRefreshLayout throws ClassCastException here.
            return new TeFragmentLecturePagesBinding((SwipeRefreshLayout) rootView, list1, list2, list3,
                    list4, list5, list6);
        }
        // Turns the numeric id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
