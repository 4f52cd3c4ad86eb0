/*
 * Tests the score screen and its ScoreViewModel. Each test starts the app on the score fragment
 * and feeds throws either straight into the view model or through the throw pad. It then checks
 * the remaining position, the finished flag, the throw list and the games saved in the repository.
 * Saving and list updates happen asynchronously, so the tests poll with waitFor. After the pad
 * navigates back to the score screen, the score field must be read again before binding() is used.
 */
package com.brareno.dartstrainingcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentScoreBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ImageTriadAltBinding;
import app.databinding.ThrowPadBinding;
import app.game.Toss;
import app.game.storage.GameWithTosses;
import app.score.ui.ScoreViewModel;

import com.brareno.dartstrainingcalculator.fragments.score.ScoreFragment;
import com.brareno.dartstrainingcalculator.fragments.toss.TossFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends AppTestSupport {

    private ScoreFragment score;

    /**
     * The cast holds only if startApp lands on the score fragment. The fragment is kept so that
     * binding() can read its views later.
     */
    private ScoreViewModel startScore() {
        startApp();
        score = (ScoreFragment) currentFragment();
        return score.getViewModel();
    }

    private FragmentScoreBinding binding() {
        return score.binding;
    }

    private static void throwTimes(ScoreViewModel viewModel, int times, Toss.IconTint section, Toss.IconDrawable ring) {
        for (int i = 0; i < times; i++) {
            // Every throw is created with counted set to false. The later asserts show that the
            // view model decides for itself which throws count.
            viewModel.onNewTossCreated(new Toss(0, false, section, ring));
        }
    }

    /** Points and throw count of each saved game. */
    private String savedSummary() {
        // Builds "points/throwCount" for each saved game, separated by spaces. One saved 501 game
        // with nine throws gives "501/9", and no saved games give an empty string.
        StringBuilder summary = new StringBuilder();
        try {
            for (GameWithTosses game : savedGames(repository())) {
                summary.append(game.savedGame.points).append('/').append(game.savedTossList.size()).append(' ');
            }
        } catch (InterruptedException e) {
            // The checked exception is rethrown as an AssertionError, so this method can run
            // inside waitFor lambdas.
            throw new AssertionError(e);
        }
        return summary.toString().trim();
    }

    @Test
    public void throwsReachingZeroFinishAndSaveTheGame() throws InterruptedException {
        ScoreViewModel viewModel = startScore();
        // Eight triple twenties score 8 × 60 = 480, which leaves 501 − 480 = 21.
        throwTimes(viewModel, 8, Toss.IconTint.TWENTY, Toss.IconDrawable.TRIPLE);
        // The last one from the throw pad, as a player adds it.
        binding().addThrowButton.performClick();
        waitFor(() -> currentFragment() instanceof TossFragment);
        ThrowPadBinding pad = ((TossFragment) currentFragment()).binding;
        // Button 7 with option 1 is a triple (ThrowPadTest shows that option 1 turns a pick into
        // TRIPLE), and 7 × 3 = 21 brings the position to zero.
        pad.tossButton7.performClick();
        pad.optionButton1.performClick();
        pad.addThrowButton.performClick();
        waitFor(() -> currentFragment() instanceof ScoreFragment);
        // Coming back from the pad gives a new ScoreFragment, so the field is read again before
        // binding() is used.
        score = (ScoreFragment) currentFragment();
        waitFor(() -> "501/9".equals(savedSummary()));

        assertEquals(Boolean.TRUE, viewModel.finished.getValue());
        waitFor(() -> "0".contentEquals(binding().positionText.getText()) && !binding().addThrowButton.isEnabled());
        // The ninth saved throw has number 8, so throws are numbered from zero.
        assertEquals(8, savedGames(repository()).get(0).savedTossList.get(8).number);
        // The list follows the newest throw.
        waitFor(() -> ((LinearLayoutManager) binding().recyclerView.getLayoutManager()).findLastVisibleItemPosition() == 8);

        // A finished game takes no more throws.
        throwTimes(viewModel, 1, Toss.IconTint.ONE, Toss.IconDrawable.SINGLE);
        // The extra throw is ignored after the finish, so the list stays at nine.
        assertEquals(9, viewModel.tosses.getValue().size());
    }

    @Test
    public void undoAfterTheFinishDeletesTheSavedGame() {
        ScoreViewModel viewModel = startScore();
        throwTimes(viewModel, 8, Toss.IconTint.TWENTY, Toss.IconDrawable.TRIPLE);
        // This is the same finish as the pad test: 21 left, and triple 7 takes it to zero.
        throwTimes(viewModel, 1, Toss.IconTint.SEVEN, Toss.IconDrawable.TRIPLE);
        waitFor(() -> "501/9".equals(savedSummary()));

        shadowOf(activity).clickMenuItem(R.id.undoLastThrow);
        waitFor(() -> savedSummary().isEmpty());
        // Undoing the finishing throw removes the saved game, gives its 21 points back, clears the
        // finished flag and leaves eight throws.
        assertEquals(Integer.valueOf(21), viewModel.position.getValue());
        assertEquals(Boolean.FALSE, viewModel.finished.getValue());
        assertEquals(8, viewModel.tosses.getValue().size());
    }

    @Test
    public void resetAsksFirstThenClearsTheListAndThePosition() {
        ScoreViewModel viewModel = startScore();
        throwTimes(viewModel, 2, Toss.IconTint.TWENTY, Toss.IconDrawable.SINGLE);

        shadowOf(activity).clickMenuItem(R.id.reset);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling the reset keeps both throws in the list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, viewModel.tosses.getValue().size());

        shadowOf(activity).clickMenuItem(R.id.reset);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a confirmed reset, the position goes back to the starting 501.
        waitFor(() -> "501".contentEquals(binding().positionText.getText()));
        assertTrue(viewModel.tosses.getValue().isEmpty());
        waitFor(() -> binding().recyclerView.getChildCount() == 0);
    }

    @Test
    public void aThrowAboveThePositionIsKeptUncountedAndItsUndoGivesNothingBack() {
        ScoreViewModel viewModel = startScore();
        throwTimes(viewModel, 8, Toss.IconTint.TWENTY, Toss.IconDrawable.TRIPLE);
        // A single bull is worth 50, which is more than the 21 left. The position stays at 21 and
        // this throw alone is marked uncounted.
        throwTimes(viewModel, 1, Toss.IconTint.BULL, Toss.IconDrawable.SINGLE);
        assertEquals(Integer.valueOf(21), viewModel.position.getValue());
        assertFalse(viewModel.tosses.getValue().get(8).counted);
        assertTrue(viewModel.tosses.getValue().get(7).counted);

        // Undoing the uncounted throw gives nothing back. Undoing the triple twenty before it
        // restores its 60: 21 + 60 = 81.
        viewModel.undoLastThrow();
        assertEquals(Integer.valueOf(21), viewModel.position.getValue());
        viewModel.undoLastThrow();
        assertEquals(Integer.valueOf(81), viewModel.position.getValue());
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp")
    public void wideScreensShowTheWideRowsWithTheUncountedMark() {
        ScoreViewModel viewModel = startScore();
        // initialPosition only takes effect after reset(), so the game starts from 40. A single 20
        // leaves 20, and the 50 of the bull that follows is too much, so it is not counted.
        viewModel.initialPosition = 40;
        viewModel.reset();
        throwTimes(viewModel, 1, Toss.IconTint.TWENTY, Toss.IconDrawable.SINGLE);
        throwTimes(viewModel, 1, Toss.IconTint.BULL, Toss.IconDrawable.SINGLE);
        RecyclerView list = binding().recyclerView;
        waitFor(() -> list.getChildCount() == 2);
        ImageRowBinding counted = (ImageRowBinding) DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(0));
        ImageRowBinding uncounted = (ImageRowBinding) DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(1));
        // In the wide layout each row binds as ImageTriadAltBinding. Its leftImage is hidden for a
        // counted throw and shown for an uncounted one.
        assertTrue(counted instanceof ImageTriadAltBinding);
        assertEquals(View.INVISIBLE, counted.leftImage.getVisibility());
        assertEquals(View.VISIBLE, uncounted.leftImage.getVisibility());
        assertEquals(Integer.valueOf(20), viewModel.position.getValue());
    }
}
