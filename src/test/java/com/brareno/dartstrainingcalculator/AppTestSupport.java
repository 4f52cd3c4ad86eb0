/*
 * Base for Robolectric app tests. Each test starts with DartsDatabase's singleton cleared and ends
 * by closing it, so no data leaks between tests. The helpers start MainActivity, advance the
 * paused main looper, poll for a condition, and reach the current navigation fragment. They also
 * save or read games through a TossRepository by blocking on its suspend calls and flow.
 */
package com.brareno.dartstrainingcalculator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.game.Toss;
import app.game.storage.GameWithTosses;
import app.game.storage.TossRepository;

import com.brareno.dartstrainingcalculator.database.DartsDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a fresh database per test, the app started from MainActivity, and the
 * main looper run until the screen shows what a test waits for.
 */
public abstract class AppTestSupport {
    protected MainActivity activity;

    @Before
    public void freshDatabase() {
        // Dropping the shared instance before each test means no database from an earlier test is
        // still in use.
        DartsDatabase.instance = null;
    }

    @After
    public void closeDatabase() {
        if (DartsDatabase.instance != null) {
            DartsDatabase.instance.close();
            DartsDatabase.instance = null;
        }
    }

    protected MainActivity startApp() {
        // setup drives the activity through create, start and resume until it is visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Advances the paused main looper's clock by 100 ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline: each round of the loop sleeps 10 ms of real time and advances 100
        // ms of looper time.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so one met in the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected Fragment currentFragment() {
        // The nav host's child manager marks the destination being shown as its primary navigation
        // fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static TossRepository repository() {
        return new TossRepository(RuntimeEnvironment.getApplication());
    }

    protected static Toss toss(int id, boolean counted, Toss.IconTint section, Toss.IconDrawable ring) {
        return new Toss(id, counted, section, ring);
    }

    protected static void save(TossRepository repository, int points, Toss... tosses) throws InterruptedException {
        // runBlocking turns the suspend call into a blocking one on the test thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.saveTosses(points, Arrays.asList(tosses), continuation));
    }

    @SuppressWarnings("unchecked")
    protected static List<GameWithTosses> savedGames(TossRepository repository) throws InterruptedException {
        // first takes the flow's first emission, which is the games saved at the time of the call,
        // and then cancels the flow.
        return (List<GameWithTosses>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(repository.gamesFlow, continuation));
    }

    /** The texts of every TextView in a list's rows, row by row. */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only rows currently laid out as children are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getChildAt(i), row);
            // trim drops the space appended after the last text.
            texts.add(row.toString().trim());
        }
        return texts;
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
