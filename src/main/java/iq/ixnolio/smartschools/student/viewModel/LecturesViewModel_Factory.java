/*
 * Supplies LecturesViewModel instances for Dagger from providers of the session, the lectures
 * repository and a SavedStateHandle. get pulls one value from each provider per call and passes
 * them to newInstance, which calls the constructor. create builds the factory from the three
 * providers. The view model reads its "subjectId" from the SavedStateHandle.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.LecturesRepository;

import javax.inject.Provider;

public final class LecturesViewModel_Factory implements Factory<LecturesViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> lecturesRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LecturesViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> lecturesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionProvider = sessionProvider;
    this.lecturesRepositoryProvider = lecturesRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LecturesViewModel get() {
    // Provider values go in constructor order: session, repository, saved state.
    return newInstance(sessionProvider.get(), lecturesRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LecturesViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> lecturesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LecturesViewModel_Factory(sessionProvider, lecturesRepositoryProvider, savedStateHandleProvider);
  }

  public static LecturesViewModel newInstance(Session session, LecturesRepository repository,
      SavedStateHandle savedStateHandle) {
    return new LecturesViewModel(session, repository, savedStateHandle);
  }
}
