/*
 * Carries a list of TeHwAnswer entries in the shared ListResponse shape, passing the list straight
 * to the parent constructor.
 */
package iq.ixnolio.smartschools.staff.response;

import iq.ixnolio.smartschools.staff.model.TeHwAnswer;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

public class HwAnswersResponse extends ListResponse<TeHwAnswer> {

    public HwAnswersResponse() {}

    public HwAnswersResponse(List<TeHwAnswer> list) {
        super(list);
    }
}
