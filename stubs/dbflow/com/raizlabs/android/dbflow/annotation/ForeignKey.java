// Stands in for DBFlow 4's @ForeignKey annotation (a plain marker).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ForeignKey {
    Class<?> tableClass() default Object.class;

    boolean stubbedRelationship() default false;

    boolean saveForeignKeyModel() default false;
}
