/*
 * Immutable data holder carrying a single lock flag, compared by value.
 */
package iq.ixnolio.smartschools.utils

data class OnRemoveLockEvent(val lock: Boolean)
