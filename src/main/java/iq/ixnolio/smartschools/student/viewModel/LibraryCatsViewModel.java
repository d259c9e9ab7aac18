/*
 * Loads library categories page by page and keeps them in one ListResponse that grows across
 * loads. load requests the categories after lastId. refresh sets lastId to 0, so the next accepted
 * page first empties the list already held.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.LibraryCat;
import iq.ixnolio.smartschools.student.repo.LibraryRepository;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

import javax.inject.Inject;

public class LibraryCatsViewModel extends ViewModel {

    private MediatorLiveData<ListResponse<LibraryCat>> libraryCats = new MediatorLiveData<>();
    private LibraryRepository repository;

    /**
     * Starts at 1, while refresh uses 0; only 0 makes the callback clear the held list.
     */
    private long lastId = 1;

    @Inject
    public LibraryCatsViewModel(LibraryRepository repository) {
        this.repository = repository;
    }

    public LiveData<StateFulResponse<ListResponse<LibraryCat>>> load(String schoolToken, String personToken) {
        LiveData<StateFulResponse<ListResponse<LibraryCat>>> response =
                repository.cats(schoolToken, personToken, lastId);

        libraryCats.addSource(response, sres -> {
            if (sres.getState().equals(RequestState.SUCCESS) && sres.getData().getItems() != null) {
                List<LibraryCat> catsNew = sres.getData().getItems();
                // Example: after refresh, the held items [a, b] are cleared. A page with ids 5 and
                // 9 then moves lastId to 9, and because the held list is now empty, that page's
                // ListResponse becomes the new value.
                if (lastId == 0 && libraryCats.getValue() != null)
                    libraryCats.getValue().getItems().clear();
                if (catsNew.size() > 0) {
                    lastId = catsNew.get(catsNew.size() - 1).getId();
                }

                if (libraryCats.getValue() != null && libraryCats.getValue().getItems().size() > 0) {
                    // Appends to the list object already held instead of setting a new value;
                    // setValue is not called on this path.
                    libraryCats.getValue().getItems().addAll(catsNew);
                } else {
                    libraryCats.setValue(sres.getData());
                }
            }
        });

        return response;
    }

    public LiveData<StateFulResponse<ListResponse<LibraryCat>>> refresh(String scId, String token) {
        lastId = 0;
        return load(scId, token);
    }

    public LiveData<ListResponse<LibraryCat>> getLibraryCats() {
        return libraryCats;
    }
}
