/*
 * Runs one counting-down practice game: the score starts at initialPosition and each toss whose
 * value fits is subtracted until the score reaches exactly zero. The score lives in
 * currentPosition and is mirrored to the LiveData tosses, finished and position, which
 * onNewTossCreated and undoLastThrow update together so observers see one consistent state.
 * Finishing, undoing a finish and every new toss also launch coroutines in the view model scope.
 * reset restores the start state and is called once by the constructor. The nested factory is how
 * a screen passes the starting score in.
 */
package app.score.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.game.Toss;
import app.game.storage.TossRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class ScoreViewModel extends AndroidViewModel {

    /**
     * Working copy of the remaining score; the position LiveData is set from it after each change.
     */
    public int currentPosition;
    /**
     * Score restored on every reset.
     */
    public int initialPosition;
    /**
     * Senders suspend when the buffer is full; eventFlow hands each event to one collector.
     */
    public final Channel<Event> eventChannel;
    public final Flow<Event> eventFlow;
    public final TossRepository repository;
    /**
     * Each update sets a new list instead of changing the published one, so observers and the
     * adapter get a distinct object.
     */
    public final MutableLiveData<ArrayList<Toss>> tosses;
    public final MutableLiveData<Boolean> finished;
    public final MutableLiveData<Integer> position;

    public ScoreViewModel(int initialPosition, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.initialPosition = initialPosition;
        this.eventChannel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.eventChannel);

        this.repository = new TossRepository(application);

        this.tosses = new MutableLiveData<>(new ArrayList());
        this.finished = new MutableLiveData<>();
        this.position = new MutableLiveData<>();
        // Gives finished and position their start values, which would otherwise be null.
        reset();
    }

    /**
     * Called by the constructor and by the dialog listener; clears the tosses and the finished
     * flag and restores the start score.
     */
    public final void reset() {
        this.tosses.setValue(new ArrayList<>());
        this.finished.setValue(Boolean.FALSE);

        // currentPosition and the published position must agree, so both are set from
        // initialPosition here.
        int startPosition = this.currentPosition = this.initialPosition;
        this.position.setValue(startPosition);
    }

    /**
     * Adds the toss with the next id. It counts when its value (section value times ring value)
     * is not above the remaining position, which then drops by it; at 0 the game is finished and
     * saved. A finished game takes no more tosses.
     */
    public final void onNewTossCreated(Toss toss) {
        // Boolean.TRUE.equals also treats a null value as not finished.
        if (Boolean.TRUE.equals(finished.getValue())) {
            return;
        }
        // Copies the published list so the old value stays unchanged for observers.
        ArrayList<Toss> newTosses = new ArrayList<>(tosses.getValue());
        // Example: section value 20 on ring value 3 gives 60; with 50 left it does not count and
        // the score stays 50.
        int value = toss.section.value * toss.ring.value;
        boolean counted = value <= currentPosition;
        if (counted) {
            currentPosition -= value;
        }
        // The id is the list size before adding, so ids run 0, 1, 2 and match the list index; the
        // adapter matches rows by it.
        newTosses.add(new Toss(newTosses.size(), counted, toss.section, toss.ring));
        tosses.setValue(newTosses);
        position.setValue(currentPosition);
        // Only an exact drop to zero finishes; a toss that would go below zero is just not
        // counted.
        if (currentPosition == 0) {
            finished.setValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, c) -> OnNewTossCreatedContinuationKt.OnNewTossCreatedContinuation(this, c));
        }
        // Runs for every toss, finishing or not, after the LiveData are updated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> ReportTossCountContinuationKt.ReportTossCountContinuation(this, c));
    }

    /**
     * Removes the last toss and gives its value back if it counted. Undoing the finishing toss
     * deletes the game that was saved with it. With no tosses nothing happens.
     */
    public final void undoLastThrow() {
        // Example: with 10 left, undoing a counted toss of section value 5 on ring value 2 gives
        // 20.
        ArrayList<Toss> newTosses = new ArrayList<>(tosses.getValue());
        if (newTosses.isEmpty()) {
            return;
        }
        // Ids stay in sequence because the next toss takes the new list size, reusing the removed
        // id.
        Toss last = newTosses.remove(newTosses.size() - 1);
        if (last.counted) {
            currentPosition += last.section.value * last.ring.value;
        }
        tosses.setValue(newTosses);
        position.setValue(currentPosition);
        // A finished game takes no more tosses, so its last toss is the finishing one and clearing
        // the flag here undoes exactly that toss.
        if (Boolean.TRUE.equals(finished.getValue())) {
            finished.setValue(Boolean.FALSE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, c) -> UndoLastThrowContinuationKt.UndoLastThrowContinuation(this, c));
        }
    }


    /**
     * One-off messages for the score screen.
     */
    public abstract static class Event {

        public static final class OnNewTossAdded extends Event {
            public final int position;

            public OnNewTossAdded(int position) {
                super(null);
                this.position = position;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof OnNewTossAdded) {
                        OnNewTossAdded onNewTossAdded = (OnNewTossAdded) o;
                        if (position == onNewTossAdded.position) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return position;
            }

            @Override
            public String toString() {
                return "OnNewTossAdded(position=" + position + ")";
            }
        }

        public Event() {}


        public Event(DefaultConstructorMarker marker) {

        }

    }

    /**
     * Lets ViewModelProvider build ScoreViewModel with a starting score, which a no-argument
     * factory cannot supply.
     */
    public static final class ScoreViewModelFactory implements ViewModelProvider.Factory {

        public final int position;
        public final Application application;

        public ScoreViewModelFactory(int position, Application application) {
            Intrinsics.checkNotNullParameter(application, "app");
            this.position = position;
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Accepts ScoreViewModel or any supertype of it; every other class throws.
            if (!modelClass.isAssignableFrom(ScoreViewModel.class)) {
                throw new IllegalArgumentException("Unable to construct ViewModel");
            }
            return (T) new ScoreViewModel(position, application);
        }
    }
}
