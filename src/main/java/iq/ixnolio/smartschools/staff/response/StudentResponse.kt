/*
 * A list response of class students that also carries a messaging permission flag, false unless
 * set.
 */
package iq.ixnolio.smartschools.staff.response

import iq.ixnolio.smartschools.staff.model.TeClassStudent
import iq.ixnolio.smartschools.student.response.ListResponse

class StudentResponse(items: List<TeClassStudent>) : ListResponse<TeClassStudent>(items){
    // Messaging Permission
    var messaging_permission = false
}
