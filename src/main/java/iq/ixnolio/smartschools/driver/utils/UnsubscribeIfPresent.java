package iq.ixnolio.smartschools.driver.utils;

import io.reactivex.disposables.Disposable;

/**
 * Ends an Rx subscription that may not have been made.
 */
public class UnsubscribeIfPresent {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
