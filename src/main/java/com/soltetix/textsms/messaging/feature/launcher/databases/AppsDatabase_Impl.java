/*
 * Implements the three-table app database that the launcher DAOs read and write.
 * createOpenDelegate supplies the callbacks used when the file is opened: createAllTables builds
 * the `apps`, `home_screen_grid_items` and `recent_apps` tables with their unique indices on a
 * fresh file, onValidateSchema compares an existing file against the expected columns and indices,
 * and onOpen starts change tracking on the connection. The same three table names appear in the
 * DDL, the validation, clearAllTables and the invalidation tracker, so they must change together.
 * The three DAO fields are shared state, each created at most once by its getter under the lock on
 * this instance.
 */
package com.soltetix.textsms.messaging.feature.launcher.databases;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import launcher.AppLauncherDao;
import launcher.AppLauncherDaoImpl;
import launcher.HomeScreenGridDao;
import launcher.HomeScreenGridDaoImpl;
import launcher.RecentAppsDao;
import launcher.RecentAppsDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that supplies the schema callbacks, change tracking and cached DAO instances
 * for AppsDatabase.
 */
public final class AppsDatabase_Impl extends AppsDatabase {
    /**
     * Cached DAO, null until getAppDao first runs. volatile makes a DAO assigned inside the lock
     * visible to threads that read it on the unlocked fast path.
     */
    public volatile AppLauncherDao appDao;

    /**
     * Cached DAO, null until getRecentAppsDao first runs, and published the same way as appDao.
     */
    public volatile RecentAppsDao recentAppsDao;

    /**
     * Cached DAO returned by getHomeScreenGridDao. The field name differs from the getter, so
     * search for both names when renaming.
     */
    public volatile HomeScreenGridDao homeScreenGridItemDao;

    // Builds the open delegate that creates, drops and validates the schema.
    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // The first string must equal the hash written into room_master_table below. Any
        // change to the tables, columns or indices below must be reflected in both the DDL here
        // and the checks in onValidateSchema, or opening an existing file will fail validation.
        return new RoomOpenDelegate(1, "755e12d3df35025b8aaf002290c281a7", "2f160aee2a93e786a67815ff35b668e3") {
            // Creates all tables and indices.
            @Override
            public void createAllTables(SQLiteConnection db) {
                // `order` is an SQL keyword, so the backtick quoting is required for this column
                // name to parse.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `package_name` TEXT NOT NULL, `activity_name` TEXT NOT NULL, `order` INTEGER NOT NULL, `thumbnail_color` INTEGER NOT NULL)");
                // Rejects a second `apps` row with a package_name already stored, unless the
                // inserting statement carries its own conflict clause.
                SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_apps_package_name` ON `apps` (`package_name`)");
                // Only `icon` and `parent_id` may be NULL here, which is why they are the only
                // columns checked with notNull false in onValidateSchema. `left` and `right` are
                // also keywords and depend on the quoting.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `home_screen_grid_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `left` INTEGER NOT NULL, `top` INTEGER NOT NULL, `right` INTEGER NOT NULL, `bottom` INTEGER NOT NULL, `page` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `activity_name` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `class_name` TEXT NOT NULL, `widget_id` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `icon` BLOB, `docked` INTEGER NOT NULL, `parent_id` INTEGER)");
                // onValidateSchema expects this unique index. Removing it here without
                // removing it there makes validation report a mismatch.
                SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_home_screen_grid_items_id` ON `home_screen_grid_items` (`id`)");
                // Unlike `apps` and `home_screen_grid_items`, this id is declared NOT NULL, so the
                // id check in onValidateSchema passes notNull true while the other two pass false.
                // The check must mirror the DDL exactly.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recent_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `package_name` TEXT NOT NULL, `activity_name` TEXT NOT NULL, `app_order` INTEGER NOT NULL, `thumbnail_color` INTEGER NOT NULL)");
                // Rejects a second `recent_apps` row with the same package_name, just as the
                // `apps` index does.
                SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_apps_package_name` ON `recent_apps` (`package_name`)");
                // Bookkeeping table that holds the schema hash checked when an existing file is
                // opened.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id with INSERT OR REPLACE keeps exactly one row, so running this again
                // overwrites the hash instead of adding a row.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '755e12d3df35025b8aaf002290c281a7')");
            }

            // Drops all tables.
            @Override
            public void dropAllTables(SQLiteConnection db) {
                // Dropping each table also drops its index. room_master_table is not dropped in
                // this method.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `apps`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `home_screen_grid_items`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `recent_apps`");
            }

            // No seed rows are inserted, so all three tables start empty on a new file.
            @Override
            public void onCreate(SQLiteConnection db) {
            }

            // Called when the database is opened.
            @Override
            public void onOpen(SQLiteConnection db) {
                // Binds the invalidation tracker to this connection on every open, so later writes
                // to the three tables can notify observers.
                AppsDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            // Called before a migration runs.
            @Override
            public void onPreMigrate(SQLiteConnection db) {
                // Removes FTS sync triggers before migration steps change any tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing runs after a migration. The delegate still validates the resulting schema
            // through onValidateSchema.
            @Override
            public void onPostMigrate(SQLiteConnection db) {
            }

            // Checks that the stored schema matches the expected entities.
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
                // Column arguments are name, declared type, notNull, primary-key position, default
                // value and source. For example, id has position 1 and every other column has 0,
                // which matches the single-column PRIMARY KEY in the DDL.
                HashMap _columnsApps = new HashMap(6);
                _columnsApps.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsApps.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsApps.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                _columnsApps.put("activity_name", new TableInfo.Column("activity_name", "TEXT", true, 0, null, 1));
                _columnsApps.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsApps.put("thumbnail_color", new TableInfo.Column("thumbnail_color", "INTEGER", true, 0, null, 1));
                // The expected set is empty, so a foreign key found on the stored table is a
                // mismatch.
                HashSet _foreignKeysApps = new HashSet(0);
                HashSet _indicesApps = new HashSet(1);
                // Index name, uniqueness, column list and ASC order must all match the CREATE
                // UNIQUE INDEX statement.
                _indicesApps.add(new TableInfo.Index("index_apps_package_name", true, Arrays.asList(new String[] { "package_name" }), Arrays.asList(new String[] { "ASC" })));
                TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
                // Reads the columns, foreign keys and indices of the stored table. If the table is
                // missing, the result cannot equal the expected info, so validation fails.
                TableInfo _existingApps = TableInfo.read(db, "apps");
                if (!_infoApps.equals(_existingApps)) {
                    // Returns at the first table that differs, so later tables are not checked.
                    // The message prints both the expected and the found definitions so the
                    // difference can be compared.
                    return new RoomOpenDelegate.ValidationResult(false, "apps(com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher).\n Expected:\n" + _infoApps + "\n Found:\n" + _existingApps);
                }
                // Sixteen columns, one for each column in the `home_screen_grid_items` DDL.
                HashMap _columnsHomeScreenGridItems = new HashMap(16);
                _columnsHomeScreenGridItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsHomeScreenGridItems.put("left", new TableInfo.Column("left", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("bottom", new TableInfo.Column("bottom", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("activity_name", new TableInfo.Column("activity_name", "TEXT", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("shortcut_id", new TableInfo.Column("shortcut_id", "TEXT", true, 0, null, 1));
                // icon and parent_id are the two nullable columns, matching the columns left
                // without NOT NULL.
                _columnsHomeScreenGridItems.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, 1));
                _columnsHomeScreenGridItems.put("docked", new TableInfo.Column("docked", "INTEGER", true, 0, null, 1));
                _columnsHomeScreenGridItems.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysHomeScreenGridItems = new HashSet(0);
                HashSet _indicesHomeScreenGridItems = new HashSet(1);
                // Unique index on the primary-key column, expected exactly as created in
                // createAllTables.
                _indicesHomeScreenGridItems.add(new TableInfo.Index("index_home_screen_grid_items_id", true, Arrays.asList(new String[] { "id" }), Arrays.asList(new String[] { "ASC" })));
                TableInfo _infoHomeScreenGridItems = new TableInfo("home_screen_grid_items", _columnsHomeScreenGridItems, _foreignKeysHomeScreenGridItems, _indicesHomeScreenGridItems);
                TableInfo _existingHomeScreenGridItems = TableInfo.read(db, "home_screen_grid_items");
                if (!_infoHomeScreenGridItems.equals(_existingHomeScreenGridItems)) {
                    return new RoomOpenDelegate.ValidationResult(false, "home_screen_grid_items(com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem).\n Expected:\n" + _infoHomeScreenGridItems + "\n Found:\n" + _existingHomeScreenGridItems);
                }
                HashMap _columnsRecentApps = new HashMap(6);
                // notNull is true here because the `recent_apps` DDL declares its id NOT NULL.
                _columnsRecentApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecentApps.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecentApps.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                _columnsRecentApps.put("activity_name", new TableInfo.Column("activity_name", "TEXT", true, 0, null, 1));
                _columnsRecentApps.put("app_order", new TableInfo.Column("app_order", "INTEGER", true, 0, null, 1));
                _columnsRecentApps.put("thumbnail_color", new TableInfo.Column("thumbnail_color", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRecentApps = new HashSet(0);
                HashSet _indicesRecentApps = new HashSet(1);
                // Expected unique package_name index for `recent_apps`, matching the CREATE UNIQUE
                // INDEX statement.
                _indicesRecentApps.add(new TableInfo.Index("index_recent_apps_package_name", true, Arrays.asList(new String[] { "package_name" }), Arrays.asList(new String[] { "ASC" })));
                TableInfo _infoRecentApps = new TableInfo("recent_apps", _columnsRecentApps, _foreignKeysRecentApps, _indicesRecentApps);
                TableInfo _existingRecentApps = TableInfo.read(db, "recent_apps");
                if (!_infoRecentApps.equals(_existingRecentApps)) {
                    return new RoomOpenDelegate.ValidationResult(false, "recent_apps(com.soltetix.textsms.messaging.feature.launcher.models.RecentApps).\n Expected:\n" + _infoRecentApps + "\n Found:\n" + _existingRecentApps);
                }
                // Reached only when all three tables match their expected definitions.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of the three tables. The false flag corresponds to the schema declaring
        // no foreign keys.
        super.performClear(false, "apps", "home_screen_grid_items", "recent_apps");
    }

    // Builds the tracker that watches the three tables for changes.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no FTS shadow tables and no views.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Observers are notified only for the tables named here. A new table added to the DDL but
        // not listed here would never trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apps", "home_screen_grid_items", "recent_apps");
    }

    // Type converters required by each DAO.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so the
        // required converters can be checked when the database is built.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AppLauncherDao.class, AppLauncherDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HomeScreenGridDao.class, HomeScreenGridDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecentAppsDao.class, RecentAppsDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs are needed.
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration specs are declared.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    // No auto-migrations are defined.
    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // A new list on each call, empty because no auto-migrations exist for this schema version.
        return new ArrayList<>();
    }

    @Override
    public AppLauncherDao getAppDao() {
        // This is double-checked locking. The fast path skips the lock once the DAO exists, and
        // the second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (appDao != null) {
            return appDao;
        } else {
            // All three getters lock on this same instance, so creating one DAO briefly blocks
            // first-time creation of the others.
            synchronized(this) {
                if(appDao == null) {
                    appDao = new AppLauncherDaoImpl(this);
                }
                // Returns from inside the lock so the caller gets the instance that won the null
                // check, never a second one.
                return appDao;
            }
        }
    }

    @Override
    public RecentAppsDao getRecentAppsDao() {
        // Same double-checked pattern as getAppDao, applied to the recent-apps DAO.
        if (recentAppsDao != null) {
            return recentAppsDao;
        } else {
            synchronized(this) {
                if(recentAppsDao == null) {
                    recentAppsDao = new RecentAppsDaoImpl(this);
                }
                return recentAppsDao;
            }
        }
    }

    @Override
    public HomeScreenGridDao getHomeScreenGridDao() {
        // Same double-checked pattern, caching the grid DAO in homeScreenGridItemDao.
        if (homeScreenGridItemDao != null) {
            return homeScreenGridItemDao;
        } else {
            synchronized(this) {
                if(homeScreenGridItemDao == null) {
                    homeScreenGridItemDao = new HomeScreenGridDaoImpl(this);
                }
                return homeScreenGridItemDao;
            }
        }
    }
}
