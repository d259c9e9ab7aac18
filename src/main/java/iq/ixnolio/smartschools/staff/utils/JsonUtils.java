/*
 * Turns a JSON array of lecture pages into a list of concrete LecturePage subclasses. The
 * deserializer walks the array in order, reads each element's type string and picks the subclass
 * for it; several type strings share one class, such as the four media kinds that all map to
 * LecturePageFile. Each element is written back to a string and parsed again with the Gson
 * instance from GsonUtils rather than through the supplied context.
 */
package iq.ixnolio.smartschools.staff.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import iq.ixnolio.smartschools.staff.model.LecturePage;
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks;
import iq.ixnolio.smartschools.staff.model.LecturePageConnect;
import iq.ixnolio.smartschools.staff.model.LecturePageDraw;
import iq.ixnolio.smartschools.staff.model.LecturePageFile;
import iq.ixnolio.smartschools.staff.model.LecturePageLink;
import iq.ixnolio.smartschools.staff.model.LecturePagePoll;
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion;
import iq.ixnolio.smartschools.staff.model.LecturePageSlide;
import iq.ixnolio.smartschools.staff.model.LecturePageYoutube;
import iq.ixnolio.smartschools.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JsonUtils {

    public static class LecturePageDeserializer implements JsonDeserializer<Collection<LecturePage>> {

        @Override
        public Collection<LecturePage> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Gson throws here if the input is not a JSON array.
            JsonArray array = json.getAsJsonArray();
            Gson gs = GsonUtils.get();
            List<LecturePage> list = new ArrayList<>();

            for (int i = 0; i < array.size(); i++) {
                // Each element must be a JSON object with a type field; a missing type makes get
                // return null and the next call throws.
                JsonObject jo = array.get(i).getAsJsonObject();

                // Elements whose type matches no case are skipped silently, so the result can be
                // shorter than the array, while the kept pages stay in array order.
                switch (jo.get("type").getAsString()) {
                    case "DRAW":
                        list.add(gs.fromJson(jo.toString(), LecturePageDraw.class));
                        break;
                    case "IMAGE360":
                    case "VIDEO":
                    case "AUDIO":
                    case "PDF":
                        list.add(gs.fromJson(jo.toString(), LecturePageFile.class));
                        break;
                    case "LINK":
                        list.add(gs.fromJson(jo.toString(), LecturePageLink.class));
                        break;
                    case "TEXT_QUESTION":
                    case "SINGLE_CHOICE":
                    case "MULTI_CHOICE":
                        list.add(gs.fromJson(jo.toString(), LecturePageQuestion.class));
                        break;
                    case "POLL":
                        list.add(gs.fromJson(jo.toString(), LecturePagePoll.class));
                        break;
                    case "SLIDE":
                        list.add(gs.fromJson(jo.toString(), LecturePageSlide.class));
                        break;
                    case "YOUTUBE":
                        list.add(gs.fromJson(jo.toString(), LecturePageYoutube.class));
                        break;
                    case "CONNECT":
                        list.add(gs.fromJson(jo.toString(), LecturePageConnect.class));
                        break;
                    case "BLANKS":
                        list.add(gs.fromJson(jo.toString(), LecturePageBlanks.class));
                        break;
                }

            }

            // An empty array gives an empty list.
            return list;
        }
    }

}
