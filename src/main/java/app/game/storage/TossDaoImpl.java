/*
 * Holds the Room database and an insertion adapter that writes SavedToss objects into toss_table.
 * InsertTossesCallable reads both public fields and runs the adapter inside a transaction.
 */
package app.game.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TossDaoImpl implements TossDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SavedToss> insertAdapter;

    public TossDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter<SavedToss>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL instead of 0, and OR ABORT makes a
                // constraint violation abort the statement.
                return "INSERT OR ABORT INTO `toss_table` " +
                        "(`id`,`game_id`,`number`,`counted`,`section`,`ring`) " +
                        "VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedToss entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.gameId);
                statement.bindLong(3, entity.number);
                // counted is bound as 1 or 0 because SQLite has no boolean type; indices 1 to 6
                // follow the column order of the query.
                statement.bindLong(4, entity.counted ? 1 : 0);
                statement.bindLong(5, entity.section);
                statement.bindLong(6, entity.ring);
            }
        };
    }
}
