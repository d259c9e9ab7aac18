// Stands in for DBFlow 4's @PrimaryKey annotation (a plain marker).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
