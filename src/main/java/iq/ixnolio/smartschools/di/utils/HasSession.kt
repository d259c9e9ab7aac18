package iq.ixnolio.smartschools.di.utils

import java.util.UUID

/**
 * An activity that works within a session (school, person and profile). SchoolsApp builds the
 * Session for it when it is created and keeps it under guid, which the activity's scoped objects
 * are given too.
 */
interface HasSession {
    val guid: UUID
}
