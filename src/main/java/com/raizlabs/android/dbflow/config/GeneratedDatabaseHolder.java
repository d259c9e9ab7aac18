package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.UUIDConverter;

import java.util.UUID;

/**
 * The app's database registry, loaded by FlowManager.init: the UUID converter the adapters fetch
 * from it, and the one database (StudentDB) with all of its tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(UUID.class, new UUIDConverter());
    new StudentDBStudentDB_Database(this);
  }
}
