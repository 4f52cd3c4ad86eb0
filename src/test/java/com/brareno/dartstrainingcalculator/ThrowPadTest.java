/*
 * Tests the throw pad. Throws are picked with number and option buttons and added to the score
 * screen, and an invalid pick keeps the pad open and shows a message. The pad is opened with the
 * score screen's add button and returns there after a valid throw. TossStateViewModel's selection
 * rules are also tested on their own, without any UI. findText searches the whole window for the
 * message, since it is not part of the pad's binding.
 */
package com.brareno.dartstrainingcalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.ThrowPadBinding;
import app.game.Toss;
import app.score.state.TossStateViewModel;

import com.brareno.dartstrainingcalculator.fragments.score.ScoreFragment;
import com.brareno.dartstrainingcalculator.fragments.toss.TossFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThrowPadTest extends AppTestSupport {

    /**
     * The cast assumes the current fragment is the score screen. That holds after startApp and
     * after every valid throw.
     */
    private ThrowPadBinding openPad() {
        ((ScoreFragment) currentFragment()).binding.addThrowButton.performClick();
        waitFor(() -> currentFragment() instanceof TossFragment);
        return ((TossFragment) currentFragment()).binding;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. It
     * returns null when no such view exists.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aValidThrowReachesTheScoreScreenAndAnInvalidOneShowsTheMessage() {
        startApp();
        ThrowPadBinding pad = openPad();
        pad.tossButton20.performClick();
        pad.optionButton1.performClick();
        idle();
        assertTrue(pad.tossButton20.isSelected() && pad.optionButton1.isSelected());
        pad.addThrowButton.performClick();
        waitFor(() -> currentFragment() instanceof ScoreFragment);
        ScoreFragment score = (ScoreFragment) currentFragment();
        ArrayList<Toss> tosses = score.getViewModel().tosses.getValue();
        assertEquals(1, tosses.size());
        assertEquals(Toss.IconTint.TWENTY, tosses.get(0).section);
        assertEquals(Toss.IconDrawable.TRIPLE, tosses.get(0).ring);
        // A triple 20 takes 60 from 501, which leaves 441.
        waitFor(() -> "441".contentEquals(score.binding.positionText.getText()));

        pad = openPad();
        // Nothing is clicked on the reopened pad before adding. The message appearing while the
        // pad stays open shows that the add was refused.
        pad.addThrowButton.performClick();
        String message = activity.getString(R.string.invalid_trow_message);
        waitFor(() -> findText(activity.getWindow().getDecorView(), message) != null);
        assertTrue(currentFragment() instanceof TossFragment);
    }

    @Test
    public void pickRulesToggleAndClear() {
        TossStateViewModel viewModel = new TossStateViewModel();
        // Number picks are exclusive: picking 7 clears 5, and picking 7 again switches it off.
        viewModel.selectToss(5);
        viewModel.selectToss(7);
        assertTrue(viewModel.tossSelection.getValue()[7]);
        assertEquals(Boolean.FALSE, viewModel.tossSelection.getValue()[5]);
        viewModel.selectToss(7);
        assertEquals(Boolean.FALSE, viewModel.tossSelection.getValue()[7]);

        // An option clears 0, 25 and 50; 0, 25 and 50 clear the options.
        viewModel.selectToss(21);
        viewModel.selectOption(0);
        assertEquals(Boolean.FALSE, viewModel.tossSelection.getValue()[21]);
        assertArrayEquals(new Boolean[]{true, false}, viewModel.optionSelection.getValue());
        viewModel.selectToss(22);
        assertArrayEquals(new Boolean[]{false, false}, viewModel.optionSelection.getValue());
        // Picking the same option twice switches it back off.
        viewModel.selectOption(1);
        viewModel.selectOption(1);
        assertArrayEquals(new Boolean[]{false, false}, viewModel.optionSelection.getValue());
    }

    @Test
    public void addThrowRefusesADoubleWith25AndTakesADoubleWith5() {
        startApp();
        ThrowPadBinding pad = openPad();
        Boolean[] tosses = new Boolean[23];
        Arrays.fill(tosses, Boolean.FALSE);
        tosses[21] = Boolean.TRUE;
        // The selections are written straight into the LiveData, because selectToss on index 21
        // would clear the option. This builds the combination the test name calls a double with
        // 25.
        pad.viewModel.tossSelection.setValue(tosses);
        pad.viewModel.optionSelection.setValue(new Boolean[]{true, false});
        pad.addThrowButton.performClick();
        String message = activity.getString(R.string.invalid_trow_message);
        waitFor(() -> findText(activity.getWindow().getDecorView(), message) != null);
        assertTrue(currentFragment() instanceof TossFragment);

        // The double stays picked; with 5 it is a valid throw.
        pad.tossButton5.performClick();
        // Picking 5 leaves the double selected, unlike picking index 21 or 22.
        assertArrayEquals(new Boolean[]{true, false}, pad.viewModel.optionSelection.getValue());
        pad.addThrowButton.performClick();
        waitFor(() -> currentFragment() instanceof ScoreFragment);
        Toss added = ((ScoreFragment) currentFragment()).getViewModel().tosses.getValue().get(0);
        assertNotNull(added);
        // Double 5 is worth 5 × 2 = 10, whatever section and ring enums hold the throw.
        assertEquals(10, added.section.value * added.ring.value);
    }
}
