// Stands in for DBFlow 4's QueryBuilder: only its backtick quoting helpers.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static String quote(String name) {
        return "`" + name.replace(".", "`.`") + "`";
    }

    public static boolean isQuoted(String name) {
        return name != null && name.startsWith("`") && name.endsWith("`") && name.length() > 1;
    }

    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || isQuoted(name)) return name;
        return quote(name);
    }

    public static String stripQuotes(String name) {
        // Only the outer pair of backticks is removed; DBFlow 4 removes every backtick, so
        // "`a`.`b`" gives "a`.`b" here but "a.b" there.
        return isQuoted(name) ? name.substring(1, name.length() - 1) : name;
    }
}
