// Stands in for DBFlow 4's Method: SQL functions (COUNT, SUM, MAX, MIN, AVG) over columns, usable as result columns.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Only five aggregates exist in this stub; DBFlow 4's Method also has functions such as
 * groupConcat, total and cast.
 */
public final class Method extends Property<Object> {
    private Method(String function, IProperty... arguments) {
        super(null, NameAlias.rawBuilder(call(function, arguments)).build());
    }

    private static String call(String function, IProperty... arguments) {
        StringBuilder sql = new StringBuilder(function).append('(');
        if (arguments == null || arguments.length == 0) sql.append('*');
        for (int i = 0; arguments != null && i < arguments.length; i++) {
            if (i > 0) sql.append(',');
            sql.append(arguments[i].getNameAlias().getFullQuery());
        }
        return sql.append(')').toString();
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    public static Method sum(IProperty... properties) {
        return new Method("SUM", properties);
    }

    public static Method max(IProperty... properties) {
        return new Method("MAX", properties);
    }

    public static Method min(IProperty... properties) {
        return new Method("MIN", properties);
    }

    public static Method avg(IProperty... properties) {
        return new Method("AVG", properties);
    }
}
