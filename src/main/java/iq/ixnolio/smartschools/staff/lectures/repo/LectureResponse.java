/*
 * Holds a server reply's list of lecture pages on top of the shared Response fields. Gson fills
 * pages through JsonUtils.LecturePageDeserializer rather than through its default list handling.
 */
package iq.ixnolio.smartschools.staff.lectures.repo;

import com.google.gson.annotations.JsonAdapter;

import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.staff.model.LecturePage;
import iq.ixnolio.smartschools.staff.utils.JsonUtils;

import java.util.List;

public class LectureResponse extends Response {
    @JsonAdapter(JsonUtils.LecturePageDeserializer.class)
    List<LecturePage> pages;
    public LectureResponse(){
    }

    public List<LecturePage> getPages() {
        return pages;
    }

    public void setPages(List<LecturePage> pages) {
        this.pages = pages;
    }
}
