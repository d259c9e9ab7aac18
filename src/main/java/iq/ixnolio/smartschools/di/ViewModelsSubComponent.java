/*
 * Subcomponent whose methods return LoginViewModel, BaseViewModel, LibraryBooksViewModel and
 * LibraryCatsViewModel instances provided by the graph. Its Builder takes no inputs and is
 * obtained from the parent component.
 */
package iq.ixnolio.smartschools.di;

import dagger.Subcomponent;

import iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel;
import iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;
import iq.ixnolio.smartschools.viewmodel.LoginViewModel;

@Subcomponent
public interface ViewModelsSubComponent {
    LoginViewModel loginViewModel();
    BaseViewModel baseViewModel();
    LibraryBooksViewModel libraryBooksViewModel();

    LibraryCatsViewModel libraryCatsViewModel();

    @Subcomponent.Builder
    interface Builder{
        ViewModelsSubComponent build();
    }
}
