/*
 * Shows one library document, picked by the id in the fragment's arguments, with its image, title,
 * description and a list of attached files that can be opened or downloaded. onViewCreated binds
 * the views and observes the view model's document and file list. Before filling the adapter, it
 * reconciles each file with any live download. A tap on a row goes through openOrDownloadFile,
 * which opens a finished file or starts a download; each watched download feeds a DownloadObserver
 * that updates the file's state and redraws its row. reInit sets the app bar through the host's
 * MainCallbacks, which onAttach must have stored.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bryant.progresslibrary.BGradualProgress;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.views.LibraryImageView;
import iq.ixnolio.smartschools.extra.UploadDownloadState;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.DownloadResponse;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.LibraryDocument;
import iq.ixnolio.smartschools.student.model.LibraryFile;
import iq.ixnolio.smartschools.student.viewModel.LibraryViewModel;
import iq.ixnolio.smartschools.utils.DownloadUtils;
import iq.ixnolio.smartschools.utils.FileUtils;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its view models in fields that outlive the view, so a recreated view reuses them, while
 * the views and adapter are rebuilt in each onViewCreated.
 */
@AndroidEntryPoint
public class LibraryReadFragment extends Hilt_LibraryReadFragment implements ReInitable {

    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity
     * get; here it only supplies the menu item name in reInit.
     */
    private BaseViewModel baseViewModel;

    /**
     * Scoped to this fragment; supplies the document, its files and the LiveData of each download
     * it starts.
     */
    LibraryViewModel viewModel;

    LibraryImageView imageView;
    AppCompatTextView title;
    AppCompatTextView content;

    private RecyclerView recyclerList;
    /**
     * Rebuilt with each view; DownloadObserver looks files up in whatever adapter this field holds
     * when an update arrives.
     */
    private FilesListAdapter filesListAdapter;

    /**
     * Host activity as stored in onAttach; null after onDetach, which makes reInit return early.
     */
    private MainCallbacks mainCallbacks;

    /**
     * Stores the id under the "id" key that onViewCreated reads through requireArguments, which
     * throws if the fragment has no arguments, so create the fragment through this method.
     */
    public static LibraryReadFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        LibraryReadFragment fragment = new LibraryReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.st_fragment_library_read, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (baseViewModel == null) baseViewModel = new ViewModelProvider(requireActivity()).get(BaseViewModel.class);

        // The null check makes init run once per fragment instance rather than once per new view,
        // since the field stays set while the fragment lives.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
            viewModel.init(requireArguments().getLong("id"));
        }

        imageView = view.findViewById(R.id.st_library_read_image);
        title = view.findViewById(R.id.st_library_read_title);
        content = view.findViewById(R.id.st_library_read_content);

        recyclerList = view.findViewById(R.id.st_library_read_list);
        // With no item animator, the repeated notifyItemChanged calls from download progress
        // redraw rows in place instead of running change animations.
        recyclerList.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerList.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, scroll gestures on the list are not shared with a scrolling
        // parent through nested-scroll callbacks.
        ViewCompat.setNestedScrollingEnabled(recyclerList, false);

        // Starts empty; the file list observer below fills it.
        filesListAdapter = new FilesListAdapter(getContext(), new ArrayList<>());
        ViewCompat.setNestedScrollingEnabled(recyclerList, false);
        recyclerList.setAdapter(filesListAdapter);

        // Loading only when no document is held lets a view model kept from before reuse its data
        // instead of fetching again.
        if (viewModel.getLibraryDocument().getValue() == null) {
            viewModel.load();
        }

        // Bound to the view lifecycle, so the observer goes away with the view, and registering
        // again in the next onViewCreated does not stack observers; a value already held is
        // delivered at once.
        viewModel.getLibraryDocument().observe(getViewLifecycleOwner(), libraryDocument -> {
            title.setText(libraryDocument.getTitle());
            content.setText(libraryDocument.getDescription());
            GlideUtils.loadImage(getContext(), libraryDocument.getImageUrl(), imageView, R.drawable.ic_nav_library, R.drawable.ic_nav_library, null);
        });

        // States: 1 queued, 2 downloading, 3 finished, 4 failed
        viewModel.getLibraryDocumentFiles().observe(getViewLifecycleOwner(), libraryFiles -> {
            // Reconciles each file's stored state with any live download. With no live download, a
            // stored 2 drops back to 1, since nothing will advance it. A download still loading is
            // observed again by this view, as is one not yet finished. A finished download leaves
            // the file at 3, and a failed or canceled one at 4.
            for (LibraryFile file : libraryFiles) {
                // Files without a DownloadableItem are left unchanged and shown as plain rows.
                if (file.getDownloadableItem() != null) {
                    LiveData<DownloadResponse> liveData = DownloadUtils.getDownloadLiveData(file.getDownloadableItem());
                    if (liveData == null) {
                        if (file.getDownloadableItem().getState() == DownloadableItem.STATE_RUNNING) {
                            file.getDownloadableItem().setState(DownloadableItem.STATE_IDLE);
                        }
                    } else {
                        if (liveData.getValue() != null && liveData.getValue().getStatus() == UploadDownloadState.LOADING) {
                            liveData.observe(getViewLifecycleOwner(), new DownloadObserver(file));
                        } else if (liveData.getValue() != null && liveData.getValue().getStatus() == UploadDownloadState.FINISHED) {
                            file.getDownloadableItem().setState(DownloadableItem.STATE_FINISHED);
                        } else if (liveData.getValue() != null && (liveData.getValue().getStatus() == UploadDownloadState.FAILED
                                || liveData.getValue().getStatus() == UploadDownloadState.CANCELED)) {
                            file.getDownloadableItem().setState(DownloadableItem.STATE_FAILED);
                        } else {
                            // This branch also takes a download whose LiveData holds no value yet,
                            // so that download is followed by an observer too.
                            liveData.observe(getViewLifecycleOwner(), new DownloadObserver(file));
                        }
                    }

                }
            }
            // The rows are replaced wholesale with the reconciled list, whose states the Holder
            // reads in setData.
            filesListAdapter.clear();
            filesListAdapter.addAll(libraryFiles);
            filesListAdapter.notifyDataSetChanged();
        });


    }

    /**
     * Starts the download through the view model and watches it with the fragment, not the view
     * lifecycle, as owner, so the observer stays active across view recreation until the fragment
     * is destroyed.
     */
    private void downloadFile(final LibraryFile libraryFile) {
        LiveData<DownloadResponse> liveData = viewModel.downloadFile(libraryFile);
        liveData.observe(this, new DownloadObserver(libraryFile));
    }

    /**
     * Picks the action from the file's state: a FINISHED file is opened from its stored path, and
     * a RUNNING one is left alone, so a tap during a download does nothing. Any other state starts
     * a download. A file without a DownloadableItem is downloaded only if it has a file URL; with
     * neither, the tap is ignored. For example, a file in STATE_FAILED goes to downloadFile, so
     * tapping a row that shows the retry icon downloads again.
     */
    private void openOrDownloadFile(final LibraryFile libraryFile) {
        if (libraryFile.getDownloadableItem() != null) {
            if (libraryFile.getDownloadableItem().getState() == DownloadableItem.STATE_FINISHED) {
                // On notFound the file is downloaded again; on retry it is opened once more with
                // no listener, so a second failure reports nothing back.
                FileUtils.openFile(getActivity(), libraryFile.getDownloadableItem().getFilePath(), null, new FileUtils.OpenFileListener() {

                    @Override
                    public void notFound() {
                        downloadFile(libraryFile);
                    }

                    @Override
                    public void retry() {
                        FileUtils.openFile(getActivity(), libraryFile.getDownloadableItem().getFilePath(), null, null);
                    }
                });
            } else if (libraryFile.getDownloadableItem().getState() != DownloadableItem.STATE_RUNNING) {
                downloadFile(libraryFile);
            }
        } else if (libraryFile.getFileUrl() != null) {
            downloadFile(libraryFile);
        }
    }

    /**
     * Inner class, so its Holder can call the fragment's openOrDownloadFile; every row uses the
     * same layout, and viewType is ignored.
     */
    class FilesListAdapter extends RecyclerArrayAdapter<LibraryFile> {

        LayoutInflater layoutInflater;

        public FilesListAdapter(Context context, List<LibraryFile> list) {
            super(context, list);
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(layoutInflater.inflate(R.layout.st_list_library_doc_item, parent, false));
        }

        /**
         * Binds one file: its title, a progress bar while it downloads and a retry icon when it
         * failed.
         */
        class Holder extends BaseViewHolder<LibraryFile> {

            private final AppCompatTextView textViewBold;
            private final BGradualProgress downloadProgressBar;
            private final AppCompatImageView buttonRetryDownload;

            public Holder(View itemView) {
                super(itemView);
                textViewBold = itemView.findViewById(R.id.st_library_doc_item_name);
                downloadProgressBar = itemView.findViewById(R.id.downloadProgressBar);
                buttonRetryDownload = itemView.findViewById(R.id.btn_retry_download);

            }

            @Override
            public void setData(final LibraryFile libraryFile) {
                // Holders are recycled, so every path sets the visibility of both the retry icon
                // and the progress bar. Only RUNNING shows progress, and the cast to int drops any
                // fraction: a progress of 42.7 shows as 42 on the bar and as "42" in its text.
                // IDLE and files without a DownloadableItem also reset the bar to 0; FINISHED and
                // any other state only hide it.
                super.setData(libraryFile);
                textViewBold.setText(libraryFile.getTitle());

                if (libraryFile.getDownloadableItem() != null) {
                    buttonRetryDownload.setVisibility(View.GONE);

                    if (libraryFile.getDownloadableItem().getState() == DownloadableItem.STATE_RUNNING) {
                        downloadProgressBar.setVisibility(View.VISIBLE);
                        downloadProgressBar.setProgress((int) libraryFile.getDownloadableItem().getProgress());
                        downloadProgressBar.setText(String.valueOf((int) libraryFile.getDownloadableItem().getProgress()));
                    } else if (libraryFile.getDownloadableItem().getState() == DownloadableItem.STATE_IDLE) {
                        downloadProgressBar.setVisibility(View.GONE);
                        downloadProgressBar.setProgress(0);
                        downloadProgressBar.setText("0");
                    } else if (libraryFile.getDownloadableItem().getState() == DownloadableItem.STATE_FAILED) {
                        buttonRetryDownload.setVisibility(View.VISIBLE);
                        downloadProgressBar.setVisibility(View.GONE);
                    } else {
                        downloadProgressBar.setVisibility(View.GONE);
                    }

                } else {
                    buttonRetryDownload.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.GONE);
                    downloadProgressBar.setProgress(0);
                    downloadProgressBar.setText("0");
                }
                // Set on every bind and capturing the file just bound, so a recycled row acts on
                // the file it now shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openOrDownloadFile(libraryFile);
                    }
                });

            }
        }

    }

    /**
     * Fails at attach time with a RuntimeException when the host does not implement MainCallbacks,
     * rather than later when reInit needs it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // check if our parent implemented communication
        if (context instanceof MainCallbacks) {
            mainCallbacks = (MainCallbacks) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MainCallbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainCallbacks = null;
    }

    /**
     * Returns early while detached. The title comes from the LIBRARY menu item and stays as it was
     * if there is none. The subtitle is hidden first and shown again with the document title only
     * once a document has loaded.
     */
    @Override
    public void reInit() {
        if (getContext() == null || mainCallbacks == null) return;
        if (baseViewModel.getSparseMenuItems().get(MenuItem.LIBRARY) != null) {
            mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.LIBRARY).getName());
        }
        mainCallbacks.getAppBarManger().hideSubTitle();
        LibraryDocument libraryDocument = viewModel.getLibraryDocument().getValue();
        if (libraryDocument != null) {
            mainCallbacks.getAppBarManger().setSubTitleText(libraryDocument.getTitle());
            mainCallbacks.getAppBarManger().showSubTitle();
        }

    }

    /**
     * Applies one download's updates to a single LibraryFile. IDLE maps to STATE_IDLE, and STARTED
     * and LOADING map to STATE_RUNNING, with LOADING also copying the progress. FINISHED maps to
     * STATE_FINISHED, and both FAILED and CANCELED map to STATE_FAILED.
     */
    class DownloadObserver implements Observer<DownloadResponse> {
        private final LibraryFile libraryFile;

        public DownloadObserver(LibraryFile libraryFile) {
            this.libraryFile = libraryFile;
        }

        @Override
        public void onChanged(DownloadResponse downloadResponse) {
            // The position is looked up from the file object on each update, so a row that moved
            // is still found; a negative position skips the update.
            int position = filesListAdapter.getItemPosition(libraryFile);
            if (position >= 0 && position <= filesListAdapter.getCount()) {
                // A status not listed here changes no state, but the row is still redrawn.
                switch (downloadResponse.getStatus()) {
                    case IDLE:
                        Log.e("TAG", "file download IDLE");
                        libraryFile.getDownloadableItem().setState(DownloadableItem.STATE_IDLE);
                        break;
                    case STARTED:
                        Log.e("TAG", "file download STARTED");
                        libraryFile.getDownloadableItem().setState(DownloadableItem.STATE_RUNNING);
                        break;
                    case LOADING:
                        Log.e("progress2", libraryFile.id + " -> " + downloadResponse.getProgress());
                        libraryFile.getDownloadableItem().setState(DownloadableItem.STATE_RUNNING);
                        libraryFile.getDownloadableItem().setProgress(downloadResponse.getProgress());
                        break;
                    case FINISHED:
                        libraryFile.getDownloadableItem().setState(DownloadableItem.STATE_FINISHED);
                        break;
                    case FAILED:
                        Log.e("TAG", "file download failed");
                        libraryFile.getDownloadableItem().setState(DownloadableItem.STATE_FAILED);
                        break;
                    case CANCELED:
                        libraryFile.getDownloadableItem().setState(DownloadableItem.STATE_FAILED);
                        break;
                }
                // The scroll is stopped and the redraw posted, so notifyItemChanged runs after any
                // layout pass in progress; RecyclerView does not accept adapter change
                // notifications during one. The posted call uses the position found when the
                // update arrived.
                recyclerList.stopScroll();
                recyclerList.post(() -> {
                    filesListAdapter.notifyItemChanged(position);
                });
            }
        }
    }
}
