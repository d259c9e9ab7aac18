package iq.ixnolio.smartschools.di;

/**
 * Marker for components that get their dependencies injected.
 */

public interface Injectable {
}
