/*
 * Tests the game history screen under Robolectric. Setup saves two games through the repository: a
 * 301 game with two throws, then a 501 game with four. It then starts the app, opens the history
 * from the menu and keeps that screen's RecyclerView. Rows are loaded and redrawn asynchronously,
 * so each test first waits for the expected row count before reading the rows' data bindings. The
 * toss count is read straight from the database, so the tests can check that removing games also
 * removed their throws.
 */
package com.brareno.dartstrainingcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentGameDetailsBinding;
import app.databinding.TossSummaryBinding;
import app.game.Toss;
import app.game.storage.TossRepository;

import com.brareno.dartstrainingcalculator.database.DartsDatabase;
import com.brareno.dartstrainingcalculator.fragments.gamedetails.GameDetailsFragment;
import com.brareno.dartstrainingcalculator.fragments.history.HistoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestSupport {

    private RecyclerView list;

    @Before
    public void twoSavedGamesAndTheHistoryOpen() throws InterruptedException {
        TossRepository repository = repository();
        // The 301 game is saved before the 501 one, and listsTheSavedGamesNewestFirst expects 501
        // on top, so this save order is part of what the tests check.
        save(repository, 301, toss(0, true, Toss.IconTint.TWENTY, Toss.IconDrawable.TRIPLE),
                toss(1, true, Toss.IconTint.ONE, Toss.IconDrawable.SINGLE));
        save(repository, 501, toss(0, true, Toss.IconTint.TWENTY, Toss.IconDrawable.TRIPLE),
                toss(1, true, Toss.IconTint.FIVE, Toss.IconDrawable.DOUBLE),
                toss(2, true, Toss.IconTint.OUTER_BULL, Toss.IconDrawable.SINGLE),
                toss(3, true, Toss.IconTint.ZERO, Toss.IconDrawable.SINGLE));
        startApp();
        shadowOf(activity).clickMenuItem(R.id.history);
        // The test waits for the fragment switch instead of asserting it at once, so the binding
        // read on the next line belongs to the history screen.
        waitFor(() -> currentFragment() instanceof HistoryFragment);
        list = ((HistoryFragment) currentFragment()).binding.recyclerView;
    }

    /** The rows from the top of the screen down. */
    private List<View> rows() {
        // A RecyclerView's child index is not its on-screen order, so the children are collected
        // first and then sorted.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Sorting by getTop puts the topmost visible row at index 0, which is the row every test
        // treats as the newest game.
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private static TossSummaryBinding binding(View row) {
        return (TossSummaryBinding) DataBindingUtil.getBinding(row);
    }

    private static int tossCount() {
        // Counts every row of toss_table across all games, without going through the repository.
        // Throws left behind by a deleted game would still be counted here.
        try (Cursor cursor = DartsDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM toss_table")) {
            // COUNT(*) always returns exactly one row, so moveToFirst lands on it. The
            // try-with-resources block closes the cursor.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void listsTheSavedGamesNewestFirst() {
        waitFor(() -> list.getChildCount() == 2);
        List<View> rows = rows();
        assertEquals("501", binding(rows.get(0)).titleText.getText().toString());
        // valueText holds the throw count: 4 for the 501 game and 2 for the 301 game, matching the
        // tosses saved in setup.
        assertEquals("4", binding(rows.get(0)).valueText.getText().toString());
        assertEquals("301", binding(rows.get(1)).titleText.getText().toString());
        assertEquals("2", binding(rows.get(1)).valueText.getText().toString());
        assertTrue(binding(rows.get(0)).subtitleText.getText().length() > 0);
    }

    @Test
    public void theActionButtonDeletesThatGameWithItsThrows() {
        waitFor(() -> list.getChildCount() == 2);
        binding(rows().get(0)).actionButton.performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("301", binding(rows().get(0)).titleText.getText().toString());
        // Two rows remain, which are the 301 game's two throws. The 501 game's four throws were
        // deleted along with it.
        assertEquals(2, tossCount());
        assertTrue(currentFragment() instanceof HistoryFragment);
    }

    @Test
    public void clearHistoryAsksFirst() {
        waitFor(() -> list.getChildCount() == 2);
        shadowOf(activity).clickMenuItem(R.id.clearHistory);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Only after idle() does the unchanged count of two show that cancelling deleted nothing.
        assertEquals(2, list.getChildCount());

        shadowOf(activity).clickMenuItem(R.id.clearHistory);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 0);
        // Zero rows in toss_table means clearing the history removed the throws as well as the
        // games.
        assertEquals(0, tossCount());
    }

    private GameDetailsFragment openDetailsOfTheNewest() {
        waitFor(() -> list.getChildCount() == 2);
        // Clicking the row's layout, not its action button, opens the details. The action button
        // deletes the game instead.
        binding(rows().get(0)).constraintLayout.performClick();
        waitFor(() -> currentFragment() instanceof GameDetailsFragment);
        return (GameDetailsFragment) currentFragment();
    }

    @Test
    public void aRowOpensItsGameDetails() {
        GameDetailsFragment details = openDetailsOfTheNewest();
        FragmentGameDetailsBinding binding = details.binding;
        waitFor(() -> binding.recyclerView.getChildCount() == 4);
        // Each throw is labelled by its number times its ring: triple 20 is "20x3" and double 5 is
        // "5x2". Singles show only their value, so the outer bull is "25" and zero is "0".
        assertEquals(Arrays.asList("20x3", "5x2", "25", "0"), rowTexts(binding.recyclerView));
        assertEquals("501", binding.pointsText.getText().toString());
        assertTrue(binding.dateText.getText().length() > 0);
    }

    @Test
    public void shareSendsTheGameAsText() {
        openDetailsOfTheNewest();
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text lists the points and the throw count, then the throws in cells padded to
        // six characters, three per line. The four throws here therefore fill one full line ("20x3
        // 5x2   25    ") and one cell on the next ("0     ").
        assertTrue(text, text.contains("Points: 501\nThrows: 4\n20x3  5x2   25    \n0     "));
    }
}
