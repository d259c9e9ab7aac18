// Stands in for DBFlow 4's @Table annotation (no processor runs; the *_Table adapters are committed).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Table {
    Class<?> database();

    String name() default "";
}
