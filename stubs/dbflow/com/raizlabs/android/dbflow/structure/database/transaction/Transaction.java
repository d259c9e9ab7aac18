// Stands in for DBFlow 4's Transaction: runs an ITransaction in one SQLite transaction and reports success or error on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The body runs on the calling thread (deterministic, and the callers post their results); the
 * success or error callback is delivered on the main thread: directly when the caller is on it,
 * else posted to it. Without an error callback a failure is thrown, as DBFlow does.
 */
public final class Transaction {
    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private final ITransaction transaction;
    private final DatabaseDefinition database;
    private final Success success;
    private final Error error;

    private Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.database = builder.database;
        this.success = builder.success;
        this.error = builder.error;
    }

    public ITransaction transaction() {
        return transaction;
    }

    public void execute() {
        executeSync();
    }

    public void executeSync() {
        try {
            database.executeTransaction(transaction);
        } catch (Throwable throwable) {
            if (error == null) throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            onMain(() -> error.onError(this, throwable));
            return;
        }
        if (success != null) onMain(() -> success.onSuccess(this));
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        final ITransaction transaction;
        final DatabaseDefinition database;
        Success success;
        Error error;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }
}
