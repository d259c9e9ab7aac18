/*
 * Wraps an InfoResponse that may be null, for delivery to listeners.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.student.response.InfoResponse

class FinishStudentInfoFetch(val infoResponse: InfoResponse?)
