/*
 * Lifecycle states that StateFulResponse carries, chosen by its factory methods.
 */
package iq.ixnolio.smartschools.response;

public enum RequestState {
    SUCCESS,
    LOADING,
    ERROR,
    EMPTY, SAVED
}
