package iq.ixnolio.smartschools.student.response

import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.ResponseStatus
import iq.ixnolio.smartschools.staff.model.ExamTypes
import iq.ixnolio.smartschools.staff.model.MarksMonths
import iq.ixnolio.smartschools.staff.model.MarksStringTypes

/**
 * Represents the response containing information about months and mark strings.
 *
 * @property markMonths List of months for which marks data is available.
 * @property markStringTypes List of strings representing different types of marks.
 */

class MarkTypesResponse : Response {
    var markMonths: List<MarksMonths>? = null
    var markStringTypes: List<MarksStringTypes>? = null
    var markTypes: List<ExamTypes>? = null

    /**
     * Leaves all three lists null. Callers must be able to handle null as well as empty lists.
     */
    constructor()

    constructor(
        markMonths: List<MarksMonths>?,
        markStringTypes: List<MarksStringTypes>?,
        markTypes: List<ExamTypes>?
    ) {
        // A fresh ResponseStatus is set here, so this constructor never leaves the status null.
        // Use the constructor below to pass a specific status.
        this.status = ResponseStatus()
        this.markMonths = markMonths
        this.markStringTypes = markStringTypes
        this.markTypes = markTypes
    }

    /**
     * Passes the status straight to the parent, so it may be null here.
     */
    constructor(
        status: ResponseStatus?,
        markMonths: List<MarksMonths>?,
        markStringTypes: List<MarksStringTypes>?,
        markTypes: List<ExamTypes>?
    ) : super(status) {
        this.markMonths = markMonths
        this.markStringTypes = markStringTypes
        this.markTypes = markTypes
    }
}
