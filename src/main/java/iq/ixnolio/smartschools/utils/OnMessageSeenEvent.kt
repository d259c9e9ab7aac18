/*
 * Immutable data holder with one unreadCount value, compared by value.
 */
package iq.ixnolio.smartschools.utils

data class OnMessageSeenEvent(val unreadCount: Int)
