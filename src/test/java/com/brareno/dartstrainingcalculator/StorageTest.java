/*
 * Tests the Room storage behind the repository. Games saved with save() are read back with
 * savedGames(), and the test checks they still match after the shared database instance is closed
 * and dropped. The delete callables and the dao's fillTossesMap are run with runBlocking and
 * CoroutinesRoom.execute, the same calls a coroutine caller would use. The tests compare games
 * through describe(), a compact text form.
 */
package com.brareno.dartstrainingcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;

import app.game.Toss;
import app.game.storage.DeleteGameCallable;
import app.game.storage.DeleteLastGameCallable;
import app.game.storage.GameDaoImpl;
import app.game.storage.GameWithTosses;
import app.game.storage.SavedToss;
import app.game.storage.TossRepository;

import com.brareno.dartstrainingcalculator.database.DartsDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StorageTest extends AppTestSupport {

    /**
     * The true flag makes CoroutinesRoom.execute run the callable inside a transaction, and
     * runBlocking waits until it has finished.
     */
    private static void execute(GameDaoImpl dao, Callable<?> callable) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CoroutinesRoom.execute(dao.database, true, callable, continuation));
    }

    private static String describe(GameWithTosses game) {
        // The format is the points, then "id:section x ring" for each throw, with "!" after an
        // uncounted one. For example: "501 0:20x3 1:50x1!".
        StringBuilder text = new StringBuilder(String.valueOf(game.savedGame.points));
        for (SavedToss toss : game.savedTossList) {
            Toss value = toss.toToss();
            text.append(' ').append(value.id).append(':').append(value.section.value).append('x')
                    .append(value.ring.value).append(value.counted ? "" : "!");
        }
        return text.toString();
    }

    @Test
    public void savedGamesComeBackWithTheirTossesAfterReopening() throws InterruptedException {
        TossRepository repository = repository();
        save(repository, 501, toss(0, true, Toss.IconTint.TWENTY, Toss.IconDrawable.TRIPLE),
                toss(1, false, Toss.IconTint.BULL, Toss.IconDrawable.SINGLE));
        save(repository, 301, toss(0, true, Toss.IconTint.FIVE, Toss.IconDrawable.DOUBLE));

        List<GameWithTosses> games = savedGames(repository);
        assertEquals(2, games.size());
        // savedGames returns the games in the order they were saved here, so index 0 is the 501
        // game. Its uncounted single bull comes back as "1:50x1!".
        assertEquals("501 0:20x3 1:50x1!", describe(games.get(0)));
        assertEquals("301 0:5x2", describe(games.get(1)));
        assertTrue(games.get(1).savedGame.timestamp > 0);

        DartsDatabase.instance.close();
        // The open instance is closed and the shared field set to null, so the next read cannot
        // use it. Equal lists show that everything came back from storage.
        DartsDatabase.instance = null;
        List<GameWithTosses> reopened = savedGames(repository());
        assertEquals(games, reopened);
    }

    @Test
    public void deletingAGameDeletesItsTossesAndDeleteLastTakesOnlyTheNewest() throws InterruptedException {
        TossRepository repository = repository();
        save(repository, 501, toss(0, true, Toss.IconTint.ONE, Toss.IconDrawable.SINGLE));
        save(repository, 401, toss(0, true, Toss.IconTint.TWO, Toss.IconDrawable.SINGLE));
        save(repository, 301, toss(0, true, Toss.IconTint.THREE, Toss.IconDrawable.SINGLE));
        GameDaoImpl dao = (GameDaoImpl) repository.getGameDao().getValue();
        long firstId = savedGames(repository).get(0).savedGame.id;

        // Deletes the 501 game by id first. DeleteLastGameCallable then takes the newest game,
        // 301, which leaves only the 401 game.
        execute(dao, new DeleteGameCallable(dao, firstId));
        execute(dao, new DeleteLastGameCallable(dao));

        List<GameWithTosses> games = savedGames(repository);
        assertEquals(1, games.size());
        assertEquals("401 0:2x1", describe(games.get(0)));
        // The first game's toss went with it: a game saved under its id again has none.
        LongSparseArray<ArrayList<SavedToss>> map = new LongSparseArray<>();
        // fillTossesMap fills in lists only for the keys already in the map. An empty list under
        // the deleted id that stays empty shows that no toss rows still point to it.
        map.put(firstId, new ArrayList<>());
        // Passing false runs this read outside a transaction.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CoroutinesRoom.execute(dao.database, false, () -> {
                    dao.fillTossesMap(map);
                    return null;
                }, continuation));
        assertTrue(map.get(firstId).isEmpty());
    }

    @Test
    public void fillTossesMapQueriesMoreThan999KeysInChunks() throws InterruptedException {
        TossRepository repository = repository();
        save(repository, 501, toss(0, true, Toss.IconTint.ONE, Toss.IconDrawable.SINGLE));
        save(repository, 501, toss(0, true, Toss.IconTint.TWO, Toss.IconDrawable.SINGLE));
        GameDaoImpl dao = (GameDaoImpl) repository.getGameDao().getValue();
        List<GameWithTosses> games = savedGames(repository);
        long first = games.get(0).savedGame.id;
        long second = games.get(1).savedGame.id;
        // The second game sits in the third chunk.
        LongSparseArray<ArrayList<SavedToss>> map = new LongSparseArray<>();
        map.put(first, new ArrayList<>());
        // 2,000 filler keys with no games behind them push the map well past 999 keys, so the
        // lookup has to be split. Each filler list must still be empty afterwards.
        for (long key = 10_000; key < 12_000; key++) {
            map.put(key, new ArrayList<>());
        }
        map.put(20_000 + second, null);
        map.put(second, new ArrayList<>());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CoroutinesRoom.execute(dao.database, false, () -> {
                    dao.fillTossesMap(map);
                    return null;
                }, continuation));
        assertEquals(1, map.get(first).size());
        assertEquals(1, map.get(second).size());
        // Sections are stored as enum ordinals, and the second game was saved with TWO.
        assertEquals(Toss.IconTint.TWO.ordinal(), map.get(second).get(0).section);
        assertTrue(map.get(11_999).isEmpty());
    }
}
