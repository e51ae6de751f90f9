// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Realm file: its name in the app's files folder, schema version, migration and modules.
 */
public class RealmConfiguration {

    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    private final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        modules = new ArrayList<>(builder.modules);
    }

    /** The model classes the modules name. */
    List<Class<?>> classes() {
        List<Class<?>> classes = new ArrayList<>();
        for (Object module : modules) {
            classes.addAll(Arrays.asList(module.getClass().getAnnotation(RealmModule.class).classes()));
        }
        return classes;
    }

    /**
     * Collects the settings of a configuration.
     */
    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private final List<Object> modules = new ArrayList<>();

        public Builder name(String filename) {
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder addModule(Object module) {
            if (module.getClass().getAnnotation(RealmModule.class) == null) {
                throw new IllegalArgumentException(module.getClass() + " is not annotated with @RealmModule");
            }
            modules.add(module);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
