// Stands in for DBFlow 4's UUIDConverter: stores a UUID as its text form.
package com.raizlabs.android.dbflow.converter;

import java.util.UUID;

public class UUIDConverter extends TypeConverter<String, UUID> {
    @Override
    public String getDBValue(UUID model) {
        return model == null ? null : model.toString();
    }

    @Override
    public UUID getModelValue(String data) {
        return data == null ? null : UUID.fromString(data);
    }
}
