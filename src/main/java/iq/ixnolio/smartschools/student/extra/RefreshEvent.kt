/*
 * Identifies what to refresh by a type string and a numeric id.
 */
package iq.ixnolio.smartschools.student.extra

class RefreshEvent(val type: String, val id: Long)
