/*
 * Shows the staff user's contacts in two lists that share one ContactsViewModel. The main pane
 * holds a center list with a progress view and pull-to-refresh. A right-side drawer holds an
 * all-contacts list grouped under sticky class-name headers. Each list has its own search field,
 * which calls a filter method on the view model; the resulting LiveData is observed and pushed
 * into that list's adapter. A tapped contact goes to the host activity through MainCallbacks,
 * which onAttach takes from the context. The listeners built in onCreateView use viewModel, which
 * is only assigned in onViewCreated, so they depend on that method having run before any input
 * arrives.
 */
package iq.ixnolio.smartschools.staff.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.utils.OnMessageSeenEvent;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class ContactsFragment extends Hilt_ContactsFragment implements ReInitable {

    /**
     * Host activity, cast in onAttach; reInit does nothing while this is still null.
     */
    private MainCallbacks mainCallbacks;
    private EasyRecyclerView centerContactsList;
    private RecyclerView allContactsList;
    private DrawerLayout drawer;
    private EditText search, search1;
    private ContactsViewModel viewModel;
    private ContactsAdapter adapter;
    private ContactsAdapter allContactsAdapter;
    private BaseViewModel baseViewModel;
    /**
     * True only after the user pulls to refresh, so error toasts appear for those refreshes and
     * not for the automatic refresh started in onViewCreated.
     */
    private boolean refreshing = false;
    /**
     * Enabled only while the drawer is open, so back presses otherwise pass to the activity's
     * other handlers.
     */
    private OnBackPressedCallback onBackPressedCallback;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.te_fragment_contacts, container, false);
        allContactsList = view.findViewById(R.id.contactsList);
        drawer = view.findViewById(R.id.drawerlayout);
        centerContactsList = view.findViewById(R.id.list);
        search = view.findViewById(R.id.search);
        search1 = view.findViewById(R.id.search1);

        // Starts disabled; the drawer listener below switches it on and off.
        onBackPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                if (drawer.isDrawerOpen(Gravity.RIGHT))
                    drawer.closeDrawer(Gravity.RIGHT);
                // Disables itself even when the drawer was already closed, so the next back press
                // falls through to other handlers.
                setEnabled(false);
            }
        };

        // Keeps the back callback in step with the drawer, whether the drawer was opened by the
        // button or by a swipe.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                onBackPressedCallback.setEnabled(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                onBackPressedCallback.setEnabled(false);
            }

        });

        allContactsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        allContactsList.addItemDecoration(new DividerDecoration(Color.LTGRAY,
                DensityUtils.dp2Px(1), 0, DensityUtils.dp2Px(64)));
        StickyHeaderDecoration decoration =
                new StickyHeaderDecoration(new StickyHeaderDecorationAdapter());
        decoration.setIncludeHeader(false);
        // Index 1 inserts the sticky header decoration after the divider added just above.
        allContactsList.addItemDecoration(decoration, 1);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters; the result comes back through getFilteredAllContacts,
                // which is observed in onViewCreated.
                viewModel.filterAllContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.filterCenterContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new ContactsAdapter(new ArrayList<>(), getContext(), false);
        allContactsAdapter = new ContactsAdapter(new ArrayList<>(), getContext(), true);
        allContactsList.setAdapter(allContactsAdapter);
        centerContactsList.setAdapter(adapter);

        // For a center contact with unread messages, posts the unread count on the EventBus,
        // zeroes it locally, redraws the row and then opens the chat; any exception along the way
        // is swallowed, which also skips opening the chat.
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                try {
                    Contact contact = adapter.getItem(position);
                    if (contact.unread_no > 0)
                        EventBus.getDefault().post(new OnMessageSeenEvent(contact.unread_no));
                    contact.unread_no = 0;
                    adapter.notifyItemChanged(position);

                    mainCallbacks.onContactClicked(contact);
                } catch (Exception ignored) {
                }
            }
        });

        allContactsAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Takes the contact from the view model's filtered list rather than from the
                // adapter, so positions match only while that list is the one being shown.
                Contact contact = viewModel.getFilteredAllContacts().getValue().get(position);
                mainCallbacks.onContactClicked(contact);
            }
        });

        centerContactsList.setLayoutManager(new LinearLayoutManager(getContext()));
        centerContactsList.addItemDecoration(new DividerDecoration(
                Color.TRANSPARENT, (int) DensityUtils.dp2Px(8)
        ));

        // This progress layout stays up from showProgress in onViewCreated until getCenterContacts
        // first emits.
        centerContactsList.setProgressView(R.layout.st_list_progress);

        view.findViewById(R.id.imageButton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);


        // The base view model is scoped to the activity, while ContactsViewModel is scoped to this
        // fragment, so filter state lasts as long as the fragment does.
        baseViewModel = new ViewModelProvider(requireActivity()).get(BaseViewModel.class);
        viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);


        // Any emission, including null, replaces the progress view with the list.
        viewModel.getCenterContacts().observe(getViewLifecycleOwner(), l -> {
            centerContactsList.showRecycler();
        });
        // Null lists are ignored; otherwise the adapter's contents are fully replaced.
        viewModel.getFilteredCenterContacts().observe(getViewLifecycleOwner(), l -> {
            if (l != null) {
                adapter.clear();
                adapter.addAll(l);
                adapter.notifyDataSetChanged();
            }
        });
        centerContactsList.showProgress();

        // The raw list and the filtered list both feed the same adapter, so the adapter shows
        // whichever of the two emitted last.
        viewModel.getAllContacts().observe(getViewLifecycleOwner(), l -> {
            if (l != null)
                allContactsAdapter.submitList(l);
        });
        viewModel.getFilteredAllContacts().observe(getViewLifecycleOwner(), l -> {
            if (l != null)
                allContactsAdapter.submitList(l);
        });

        viewModel.loadAllContacts();
        viewModel.loadCenterContacts();

        // Handles refresh results. On SUCCESS it stops the spinner and, for a user pull whose
        // server status code is not 1 (for example 0), shows the server's message. On ERROR it
        // shows the error message only for a user pull. On SAVED it reloads both lists. Each
        // branch except SAVED and default resets refreshing.
        Observer<StateFulResponse<ListResponse<Contact>>> observer = new Observer<StateFulResponse<ListResponse<Contact>>>() {
            @Override
            public void onChanged(StateFulResponse<ListResponse<Contact>> res) {

                switch (res.getState()) {
                    case SUCCESS:
                        centerContactsList.setRefreshing(false);
                        if (res.getData().getStatus().getStatusCode() != 1&&refreshing)
                            Toasts.INSTANCE.error(getActivity(), res.getData().getStatus().getMessage(), false);
                        refreshing = false;
                        break;
                    case ERROR:
                        if (refreshing)
                            Toasts.INSTANCE.error(getActivity(), res.getMessage(), false);
                        refreshing = false;
                        centerContactsList.setRefreshing(false);
                        break;
                    case SAVED:
                        viewModel.loadAllContacts();
                        viewModel.loadCenterContacts();
                        break;
                    default:
                        break;
                }

            }
        };

        // Refresh once when the view is created; refreshing is still false here, so failures stay
        // silent.
        viewModel.refreshContacts().observe(getViewLifecycleOwner(), observer);
        centerContactsList.setRefreshListener(() -> {
            refreshing = true;
            // Each pull calls refreshContacts() again and observes its LiveData with the same
            // observer; if a new LiveData is returned each time, the earlier ones stay observed
            // until the view is destroyed.
            viewModel.refreshContacts().observe(getViewLifecycleOwner(), observer);
        });
    }

    @Override
    public void reInit() {

        // Returns early when the fragment is not attached yet or the host gave no callbacks.
        if (getContext() == null || mainCallbacks == null) return;
        // Sets a fixed title and hides the app bar's subtitle and icon.
        mainCallbacks.getAppBarManger()
                .setTitleText("المراسلة");
        mainCallbacks.getAppBarManger()
                .hideSubTitle();
        mainCallbacks.getAppBarManger()
                .hideIcon();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement MainCallbacks.
        mainCallbacks = (MainCallbacks) context;
    }

    /**
     * Supplies sticky headers for the all-contacts list, grouped by each contact's class name.
     */
    class StickyHeaderDecorationAdapter implements StickyHeaderDecoration.IStickyHeaderAdapter<StickyHeaderDecorationAdapter.ViewHolder> {

        StickyHeaderDecorationAdapter() {
        }

        @Override
        public long getHeaderId(int position) {
            // Adjacent items with the same class name get the same id and so share one header;
            // positions outside the adapter give -1. For example, classes A, A, B give ids
            // hash(A), hash(A), hash(B), so headers sit above the first and third rows.
            return allContactsAdapter != null && position < allContactsAdapter.getCount() && position > -1 ?
                    allContactsAdapter.getItem(position).getClassName().hashCode() : -1;
        }

        @Override
        public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

            // The header view is built in code: full width, text aligned right, 8dp padding,
            // tinted background.
            AppCompatTextView textView = new AppCompatTextView(getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.RIGHT);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOnBackground));
            textView.setPadding(DensityUtils.dp8, DensityUtils.dp8, DensityUtils.dp8, DensityUtils.dp8);
            textView.setBackgroundColor(ContextCompat.getColor(getContext(),
                    R.color.colorCustomExpandableItem));
            return new ViewHolder(textView);
        }

        @Override
        public void onBindHeaderViewHolder(ViewHolder viewholder, int position) {

            // Uses the same bounds check as getHeaderId before binding.
            if (allContactsAdapter != null && position < allContactsAdapter.getCount() && position > -1)
                viewholder.setData(allContactsAdapter.getItem(position));
        }

        /**
         * Shows the class name of the contact at the header's position.
         */
        class ViewHolder extends BaseViewHolder<Contact> {

            private final AppCompatTextView textView;

            public ViewHolder(AppCompatTextView v) {
                super(v);
                textView = v;
            }

            @Override
            public void setData(Contact data) {
                super.setData(data);
                textView.setText(data.getClassName());
            }
        }
    }

}
