// Stands in for DBFlow 4's @Column annotation (a plain marker; the committed adapters do the mapping).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Column {
    String name() default "";
}
