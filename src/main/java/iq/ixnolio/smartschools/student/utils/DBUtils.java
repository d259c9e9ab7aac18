package iq.ixnolio.smartschools.student.utils;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import iq.ixnolio.smartschools.student.extra.StringListTypeConverter;

import java.util.List;

/**
 * Database helpers of the student tables.
 */
public class DBUtils {

    /**
     * A list of strings kept in one TEXT column as JSON: the converter of student/extra,
     * StringListTypeConverter, under the name the generated Article_Table uses.
     */
    public static class StringListConverter extends TypeConverter<String, List<String>> {

        private final StringListTypeConverter converter = new StringListTypeConverter();

        @Override
        public String getDBValue(List<String> model) {
            return converter.getDBValue(model);
        }

        @Override
        public List<String> getModelValue(String data) {
            // A NULL column (Article_Table reads it so) is no list.
            return data == null ? null : converter.getModelValue(data);
        }
    }
}
