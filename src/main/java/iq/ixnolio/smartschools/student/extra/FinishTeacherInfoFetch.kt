/*
 * Holds a nullable Response as the payload of this event.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.response.Response

class FinishTeacherInfoFetch(val response: Response?)
