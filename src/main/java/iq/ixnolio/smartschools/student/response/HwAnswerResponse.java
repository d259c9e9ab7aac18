/*
 * Wraps one homework answer in the generic single-item response, which can be set at construction
 * or left empty.
 */
package iq.ixnolio.smartschools.student.response;

import iq.ixnolio.smartschools.student.model.HwAnswer;

public class HwAnswerResponse extends SingleResponse<HwAnswer> {

    public HwAnswerResponse() { }

    public HwAnswerResponse(HwAnswer hwAnswer){
        super(hwAnswer);
    }
}
