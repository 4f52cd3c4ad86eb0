/*
 * Keeps two groups of single-choice selections for a toss-choosing screen: 23 toss entries and 2
 * options, each published through LiveData as a fresh Boolean array. selectToss and selectOption
 * each build an all-FALSE array, turn on the tapped index only if it was off before, and publish
 * it, so tapping the chosen entry clears it. The groups interact through toss indices 0, 21 and
 * 22: tapping one of those tosses clears the options, and tapping an option while one of them is
 * on clears the tosses. A buffered channel, exposed as a flow, carries one-off Event objects to a
 * collector.
 */
package app.score.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.Toss;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.LinkedHashSet;

public final class TossStateViewModel extends ViewModel {
    /**
     * Every toss array has this length, so valid toss positions run from 0 to 22 and a larger one
     * throws on the array index.
     */
    private static final int TOSS_ITEM_COUNT = 23;

    /**
     * Senders suspend rather than drop an event when the buffer is full.
     */
    public final Channel<Event> events = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);

    /**
     * receiveAsFlow hands each event to one collector only; events sent while nobody collects wait
     * in the channel.
     */
    public final Flow<Event> eventFlow = FlowKt.receiveAsFlow(events);

    /**
     * Index i is TRUE when toss i is chosen; after any select call at most one entry is TRUE.
     */
    public final MutableLiveData<Boolean[]> tossSelection;
    /**
     * Same scheme for the two options.
     */
    public final MutableLiveData<Boolean[]> optionSelection;

    /**
     * Both arrays start filled with FALSE so the unboxing in the select methods never meets a null
     * element.
     */
    public TossStateViewModel() {
        Boolean[] tmpTossStates = new Boolean[TOSS_ITEM_COUNT];

        for (int t = 0; t < TOSS_ITEM_COUNT; t++) {
            tmpTossStates[t] = Boolean.FALSE;

        }
        tossSelection = new MutableLiveData<>(tmpTossStates);

        Boolean[] tmpOptionStates = new Boolean[2];

        for (int i = 0; i < tmpOptionStates.length; i++) {
            tmpOptionStates[i] = Boolean.FALSE;

        }
        optionSelection = new MutableLiveData<>(tmpOptionStates);
    }

    /**
     * Example: with toss 5 on, selectToss(5) publishes all FALSE, while selectToss(7) publishes
     * only index 7 as TRUE.
     */
    public final void selectToss(int position) {
        Boolean[] tmpTossStates = new Boolean[TOSS_ITEM_COUNT];

        for (int i = 0; i < TOSS_ITEM_COUNT; i++) {
            tmpTossStates[i] = Boolean.FALSE;
        }
        Boolean[] currentStates = tossSelection.getValue();

        // With a null current value the new array stays all FALSE; otherwise the tapped entry
        // flips and every other entry is dropped.
        if (currentStates != null && !currentStates[position]) {
            tmpTossStates[position] = Boolean.TRUE;

        }
        // A new array is set rather than the old one changed, so observers receive a distinct
        // value.
        this.tossSelection.setValue(tmpTossStates);

        // These toss indices rule out an option; mapCapacity sizes the set for three entries.
        Integer[] specialTossIndices = {0, 21, 22};
        LinkedHashSet<Integer> specialTosses = new LinkedHashSet<>(MapsKt.mapCapacity(3));
        for (int i = 0; i < specialTossIndices.length; i++) {
            specialTosses.add(specialTossIndices[i]);
        }

        // Selecting toss 0, 21 or 22 clears the options
        boolean isSpecialToss = specialTosses.contains(position);
        // This runs even when the tap switched the special toss off.
        if (isSpecialToss) {

            Boolean[] tmpOptionStates = new Boolean[2];
            for (int i = 0; i < 2; i++) {
                tmpOptionStates[i] = Boolean.FALSE;
            }
            optionSelection.setValue(tmpOptionStates);
        }
    }

    /**
     * Same toggle as selectToss for the two options, so position must be 0 or 1.
     */
    public final void selectOption(int position) {
        Boolean[] tmpOptionStates = new Boolean[2];

        for (int i = 0; i < 2; i++) {
            tmpOptionStates[i] = Boolean.FALSE;
        }
        Boolean[] currentStates = this.optionSelection.getValue();

        if (currentStates != null && !currentStates[position]) {
            tmpOptionStates[position] = Boolean.TRUE;
        }
        this.optionSelection.setValue(tmpOptionStates);

        Boolean[] currentTossStates = this.tossSelection.getValue();

        // True when any of the tosses 0, 21 and 22 is selected
        boolean resetTosses = false;
        if (currentTossStates != null)

        {

            // sliceArray picks indices 0, 21 and 22 in that order, giving three flags.
            Boolean[] specialTossStates = ArraysKt.sliceArray(currentTossStates, CollectionsKt.listOf(new Integer[]{0, 21, 22}));


            if (specialTossStates.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            // The loop ORs the three flags; for example FALSE, FALSE, TRUE gives TRUE.
            Boolean anySelected = specialTossStates[0];

            for (int i = 1; i < specialTossStates.length; i++) {
                boolean selected = specialTossStates[i];
                anySelected = anySelected || selected;
            }
            if (anySelected != null) {
                resetTosses = anySelected;
            }

        }
        // The tosses are cleared even when this call switched the option off.
        if (resetTosses) {

            Boolean[] tmpTossStates = new Boolean[TOSS_ITEM_COUNT];
            for (int i = 0; i < TOSS_ITEM_COUNT; i++) {
                tmpTossStates[i] = Boolean.FALSE;
            }
            tossSelection.setValue(tmpTossStates);
        }
    }


    /**
     * Base for one-off messages sent through events; each subclass compares by value.
     */
    public abstract static class Event {

        public static final class NavigateToScoreScreen extends Event {

            /**
             * The toss to open the score screen with; may be null, which equals and hashCode both
             * handle.
             */
            public final Toss toss;

            public NavigateToScoreScreen(Toss newToss) {
                super(null);

                this.toss = newToss;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof NavigateToScoreScreen) {
                        NavigateToScoreScreen navigateToScoreScreen = (NavigateToScoreScreen) other;
                        if (Intrinsics.areEqual(toss, navigateToScoreScreen.toss)) return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Toss toss = this.toss;
                return toss != null ? toss.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "NavigateToScoreScreen(newToss=" + toss + ")";
            }
        }


        public static final class ShowSnackBar extends Event {

            /**
             * Resource id of the message text to show.
             */
            public final int stringId;

            public ShowSnackBar(int stringId) {
                super(null);

                this.stringId = stringId;
            }


            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof ShowSnackBar) {
                        ShowSnackBar other = (ShowSnackBar) o;
                        if (this.stringId == other.stringId) return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return stringId;
            }

            @Override
            public String toString() {
                return "ShowSnackBar(stringId=" + stringId + ")";
            }

        }

        public Event() {
        }

        /**
         * Used by subclasses through super(null); it just runs the no-argument constructor.
         */
        public Event(DefaultConstructorMarker marker) {
            this();
        }
    }
}
