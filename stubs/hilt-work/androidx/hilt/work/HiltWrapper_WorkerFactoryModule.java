// Stand-in for hilt-work's HiltWrapper_WorkerFactoryModule (androidx.hilt:hilt-work, unserved): the Hilt component lists it as a module; the app binds its own di.WorkerFactory.
package androidx.hilt.work;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_WorkerFactoryModule {
}
