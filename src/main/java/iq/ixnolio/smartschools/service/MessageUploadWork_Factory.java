/*
 * Builds MessageUploadWork instances for Dagger, passing the worker constructor an application
 * context, WorkerParameters and a StudentRemote. The three providers are stored once and asked for
 * fresh values on every get(), so each call yields a new worker. The static methods let callers
 * build one from providers or from values already in hand, without a factory instance.
 */
package iq.ixnolio.smartschools.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

public final class MessageUploadWork_Factory implements Factory<MessageUploadWork> {
  private final Provider<Context> appContextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<StudentRemote> studentServiceProvider;

  public MessageUploadWork_Factory(Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<StudentRemote> studentServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  @Override
  public MessageUploadWork get() {
    return provideInstance(appContextProvider, workerParamsProvider, studentServiceProvider);
  }

  /**
   * Calls get() on each provider in argument order and hands the results straight to the
   * constructor; nothing is cached, so two calls give two workers.
   */
  public static MessageUploadWork provideInstance(Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<StudentRemote> studentServiceProvider) {
    return new MessageUploadWork(appContextProvider.get(), workerParamsProvider.get(), studentServiceProvider.get());
  }

  public static MessageUploadWork_Factory create(Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<StudentRemote> studentServiceProvider) {
    return new MessageUploadWork_Factory(appContextProvider, workerParamsProvider, studentServiceProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the three values.
   */
  public static MessageUploadWork newMessageUploadWork(Context appContext,
      WorkerParameters workerParams, StudentRemote studentService) {
    return new MessageUploadWork(appContext, workerParams, studentService);
  }
}
