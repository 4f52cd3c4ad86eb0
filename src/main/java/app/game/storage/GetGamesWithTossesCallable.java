/*
 * Runs a game query and builds one GameWithTosses per returned row, attaching each game's tosses.
 * The cursor is read twice inside one transaction. The first pass records every distinct non-null
 * id as a key with an empty list, and dao.fillTossesMap is then passed that map. The second pass
 * builds each game and looks its list up by id. Because the lists are shared by reference,
 * whatever the map holds for an id after that call is what ends up in the result.
 */
package app.game.storage;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class GetGamesWithTossesCallable implements Callable {
    public final GameDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetGamesWithTossesCallable(GameDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Object result;
        // Both cursor passes and the toss lookup run inside this single transaction, which is
        // marked successful only after the result list is complete.
        dao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(dao.database, statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(cursor, "points");
                // Keyed by game id; the capacity of 10 is only a starting size, and the array
                // grows as more ids arrive.
                final LongSparseArray<ArrayList<SavedToss>> _collectionSavedTossList = new LongSparseArray<>(10);
                while(cursor.moveToNext()) {
                    if (!cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey = cursor.getLong(_cursorIndexOfId);
                        // A repeated id reuses the list already stored, so two rows with id 7
                        // share one list.
                        ArrayList<SavedToss> _tmpGameTossList = _collectionSavedTossList.get(_tmpKey);
                        if (_tmpGameTossList == null) {
                            _tmpGameTossList = new ArrayList<>();
                            _collectionSavedTossList.put(_tmpKey, _tmpGameTossList);
                        }
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0.
                cursor.moveToPosition(-1);
                dao.fillTossesMap(_collectionSavedTossList);
                final ArrayList<GameWithTosses> _result = new ArrayList<>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final GameWithTosses _item;
                    final SavedGame _tmpSavedGame;
                    // A row with id, timestamp and points all null yields a null SavedGame; any
                    // other row builds one from the cursor values.
                    if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfPoints))) {
                        final long _tmpId;
                        _tmpId = cursor.getLong(_cursorIndexOfId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpPoints;
                        _tmpPoints = cursor.getInt(_cursorIndexOfPoints);
                        _tmpSavedGame = new SavedGame(_tmpId,_tmpTimestamp,_tmpPoints);
                    } else {
                        _tmpSavedGame = null;
                    }
                    ArrayList<SavedToss> _tmpSavedTossList;
                    if (!cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
                        _tmpSavedTossList = _collectionSavedTossList.get(_tmpKey_1);
                    } else {
                        _tmpSavedTossList = null;
                    }
                    // A null id, or an id missing from the map, falls back to a fresh empty list,
                    // so savedTossList is never null.
                    if (_tmpSavedTossList == null) {
                        _tmpSavedTossList = new ArrayList<>();
                    }
                    _item = new GameWithTosses(_tmpSavedGame,_tmpSavedTossList);
                    _result.add(_item);
                }
                result = _result;
                dao.database.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
        return result;
    }

    @Override
    public void finalize() {
        // Return the query to the shared pool, trimming the pool when it grows too large
        statement.release();
    }
}
