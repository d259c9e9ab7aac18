/*
 * Subcomponent supplying MessageUploadWork instances; its Builder needs no inputs.
 */
package iq.ixnolio.smartschools.di;

import dagger.Subcomponent;

import iq.ixnolio.smartschools.service.MessageUploadWork;

@Subcomponent
public interface WorkerSubComponents {
    MessageUploadWork messageUploadWork();

    @Subcomponent.Builder
    interface Builder{
        WorkerSubComponents build();
    }
}
