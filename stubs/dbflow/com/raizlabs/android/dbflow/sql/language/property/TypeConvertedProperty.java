// Stands in for DBFlow 4's TypeConvertedProperty: a column whose model values pass through a TypeConverter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class TypeConvertedProperty<T, V> extends Property<V> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        this(table, NameAlias.builder(columnName).build(), convertToDB, getter);
    }

    public TypeConvertedProperty(Class<?> table, NameAlias nameAlias, boolean convertToDB, TypeConverterGetter getter) {
        super(table, nameAlias);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Override
    protected Operator<V> op() {
        return convertToDB ? Operator.op(getNameAlias(), getter.getTypeConverter(getTable())) : Operator.op(getNameAlias());
    }

    /** The same column, compared with database values instead of model values. */
    public Property<T> invertProperty() {
        // Returns a plain Property with no converter; in DBFlow this gives a TypeConvertedProperty
        // with the conversion flag flipped, cached on first call.
        return new Property<>(getTable(), getNameAlias());
    }

    @Override
    public TypeConvertedProperty<T, V> withTable() {
        return new TypeConvertedProperty<>(getTable(), super.withTable().getNameAlias(), convertToDB, getter);
    }
}
