// Stands in for DBFlow 4's IProperty: a column (or expression) usable in result lists, conditions and orderings.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty<P extends IProperty> {
    NameAlias getNameAlias();

    String getQuery();

    P withTable();

    P distinct();

    P as(String aliasName);
}
