/*
 * Pages through the library documents of one category and republishes each accepted page. load
 * asks the repository for documents after lastId in the category held in cat. Its callback then
 * moves lastId to the id of the last document received. refresh sets lastId to 0 and loads again.
 * Each accepted page replaces the value of libraryDocuments rather than being merged with earlier
 * pages.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.LibraryCat;
import iq.ixnolio.smartschools.student.model.LibraryDocument;
import iq.ixnolio.smartschools.student.repo.LibraryRepository;
import iq.ixnolio.smartschools.student.response.ListResponse;

import javax.inject.Inject;

public class LibraryBooksViewModel extends ViewModel {

    private MediatorLiveData<StateFulResponse<ListResponse<LibraryDocument>>> libraryDocuments = new MediatorLiveData<>();
    private LibraryRepository repository;

    /**
     * Paging cursor sent with each request; refresh resets it to 0 first.
     */
    private long lastId = 0;

    /**
     * The category id is 0 until setCat replaces it, and it is read at each load.
     */
    private LibraryCat cat = new LibraryCat(0L);

    @Inject
    public LibraryBooksViewModel(LibraryRepository repository) {
        this.repository = repository;
    }

    public LiveData<StateFulResponse<ListResponse<LibraryDocument>>> load(String schoolToken, String personToken) {
        LiveData<StateFulResponse<ListResponse<LibraryDocument>>> response =
                repository.books(schoolToken, personToken, lastId, cat.getId());

        // Each call adds a new source and none is removed, so responses from earlier calls stay
        // connected to libraryDocuments.
        libraryDocuments.addSource(response, new Observer<StateFulResponse<ListResponse<LibraryDocument>>>() {
            @Override
            public void onChanged(StateFulResponse<ListResponse<LibraryDocument>> sres) {
                if (sres.getState().equals(RequestState.SUCCESS) && sres.getData().getItems() != null) {

                    if (sres.getData().getItems().size() > 0) {
                        // For example, items with ids 4, 7 and 12 set lastId to 12, and an empty
                        // page sets it back to 0.
                        lastId = sres.getData().getItems().get(sres.getData().getItems().size() - 1).getId();
                    } else {
                        lastId = 0;
                    }
                    libraryDocuments.setValue(sres);
                }
            }
        });

        return response;
    }

    public LiveData<StateFulResponse<ListResponse<LibraryDocument>>> refresh(String scId, String token) {
        lastId = 0;
        return load(scId, token);
    }

    public LiveData<StateFulResponse<ListResponse<LibraryDocument>>> getLibraryDocuments() {
        return libraryDocuments;
    }

    public LibraryCat getCat() {
        return cat;
    }

    public void setCat(LibraryCat cat) {
        this.cat = cat;
    }
}
