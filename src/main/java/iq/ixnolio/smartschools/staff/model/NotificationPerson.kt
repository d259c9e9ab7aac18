/*
 * Immutable data class holding a full name, an Int type, an optional image and optional seen and
 * delivered timestamps.
 */
package iq.ixnolio.smartschools.staff.model

import iq.ixnolio.smartschools.model.BaseModel
import java.time.LocalDateTime

data class NotificationPerson(
    val fullName: String,
    val type: Int,
    val seenAt: LocalDateTime?,
    val deliveredAt: LocalDateTime?, val image:String?
) : BaseModel()
