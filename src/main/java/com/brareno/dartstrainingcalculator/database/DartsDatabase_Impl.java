/*
 * Implements DartsDatabase over two tables: game_table, and toss_table, where each toss row
 * belongs to a game through game_id. createOpenHelper sets up a RoomOpenHelper delegate that
 * creates, drops, opens and validates that schema, then asks the configured factory for the SQLite
 * helper. The invalidation tracker watches both tables. Each DAO getter creates its implementation
 * once per database, under a lock on this object.
 */
package com.brareno.dartstrainingcalculator.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.game.storage.GameDao;
import app.game.storage.GameDaoImpl;
import app.game.storage.TossDao;
import app.game.storage.TossDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DartsDatabase_Impl extends DartsDatabase {
  /**
   * Written once under the lock in gameDao; volatile lets the unlocked fast path read it safely.
   */
  public volatile GameDao _gameDaoInstance;

  public volatile TossDao _tossDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The first hash passed after it must equal the
    // one that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `points` INTEGER NOT NULL)");
        // ON DELETE CASCADE removes a game's tosses when the game row is deleted, and ON UPDATE
        // CASCADE carries a changed game id into game_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `toss_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `counted` INTEGER NOT NULL, `section` INTEGER NOT NULL, `ring` INTEGER NOT NULL, FOREIGN KEY(`game_id`) REFERENCES `game_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The index serves lookups of one game's tosses, and onValidateSchema expects it under
        // exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_toss_table_game_id` ON `toss_table` (`game_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps the schema hash in one fixed row; INSERT OR REPLACE means running this again never
        // adds a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3643941b49d323f42b1ed790bea59731')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // toss_table is dropped first because its rows reference game_table.
        _db.execSQL("DROP TABLE IF EXISTS `toss_table`");
        _db.execSQL("DROP TABLE IF EXISTS `game_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised so the tracker works on this
        // connection.
        mDatabase = _db;
        // The ON DELETE CASCADE of toss_table works only with foreign keys on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is given as its name, its type, not-null, its primary-key position (1 for
        // id, 0 for all others) and no default value. These values must match the CREATE TABLE
        // statements above exactly.
        final HashMap<String, TableInfo.Column> _columnsGameTable = new HashMap<String, TableInfo.Column>(3);
        _columnsGameTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameTable = new TableInfo("game_table", _columnsGameTable, _foreignKeysGameTable, _indicesGameTable);
        final TableInfo _existingGameTable = TableInfo.read(_db, "game_table");
        // A mismatch returns a failed result with the expected and found table descriptions.
        // game_table is checked before toss_table, so only the first mismatch is reported.
        if (! _infoGameTable.equals(_existingGameTable)) {
          return new RoomOpenHelper.ValidationResult(false, "game_table(com.brareno.dartstrainingcalculator.database.SavedGame).\n"
                  + " Expected:\n" + _infoGameTable + "\n"
                  + " Found:\n" + _existingGameTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTossTable = new HashMap<String, TableInfo.Column>(6);
        _columnsTossTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTossTable.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTossTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTossTable.put("counted", new TableInfo.Column("counted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTossTable.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTossTable.put("ring", new TableInfo.Column("ring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTossTable = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key lists the referenced table, the on-delete action, the on-update
        // action, the local column and the referenced column. Changing the CASCADE clauses in
        // createAllTables without changing this line makes validation fail.
        _foreignKeysTossTable.add(new TableInfo.ForeignKey("game_table", "CASCADE", "CASCADE", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTossTable = new HashSet<TableInfo.Index>(1);
        // false marks the index as not unique, since many tosses share one game_id.
        _indicesTossTable.add(new TableInfo.Index("index_toss_table_game_id", false, Arrays.asList("game_id")));
        final TableInfo _infoTossTable = new TableInfo("toss_table", _columnsTossTable, _foreignKeysTossTable, _indicesTossTable);
        final TableInfo _existingTossTable = TableInfo.read(_db, "toss_table");
        if (! _infoTossTable.equals(_existingTossTable)) {
          return new RoomOpenHelper.ValidationResult(false, "toss_table(com.brareno.dartstrainingcalculator.database.SavedToss).\n"
                  + " Expected:\n" + _infoTossTable + "\n"
                  + " Found:\n" + _existingTossTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3643941b49d323f42b1ed790bea59731", "faad11266ff51fdd7cb50ad7967f78c8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses which SQLite helper implementation actually opens
    // the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game_table","toss_table");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects calls made from the main thread before any rows are touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes run in one transaction; if either one throws, endTransaction runs without the
    // success mark and both are rolled back.
    super.beginTransaction();
    try {
      // Tosses first, so no foreign key points at a deleted game.
      _db.execSQL("DELETE FROM `toss_table`");
      _db.execSQL("DELETE FROM `game_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public GameDao gameDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // stops two threads from each creating one.
    if (_gameDaoInstance != null) {
      return _gameDaoInstance;
    } else {
      synchronized(this) {
        if(_gameDaoInstance == null) {
          _gameDaoInstance = new GameDaoImpl(this);
        }
        return _gameDaoInstance;
      }
    }
  }

  @Override
  public TossDao tossDao() {
    if (_tossDaoInstance != null) {
      return _tossDaoInstance;
    } else {
      synchronized(this) {
        if(_tossDaoInstance == null) {
          _tossDaoInstance = new TossDaoImpl(this);
        }
        return _tossDaoInstance;
      }
    }
  }
}
