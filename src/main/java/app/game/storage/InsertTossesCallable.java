package app.game.storage;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertTossesCallable implements Callable {
    public final TossDaoImpl dao;
    public final List tosses;

    public InsertTossesCallable(TossDaoImpl dao, List tosses) {
        this.dao = dao;
        this.tosses = tosses;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            // All tosses reuse one statement; the first failing insert throws and skips
            // setTransactionSuccessful. An empty list inserts nothing and still reaches it.
            dao.insertAdapter.insert(tosses);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
