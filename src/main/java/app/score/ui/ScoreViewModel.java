package app.score.ui;

import android.app.Application;

import app.game.storage.TossRepository;
import app.model.Toss;

import f.o.e0;
import f.o.f0;
import f.o.y;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class ScoreViewModel extends f.o.b {

    /**
     * currentPosition starts at initialPosition and goes back to it on every reset.
     */
    public int currentPosition;
    public int initialPosition;
    public final d.a.z1.f_2<Event> eventChannel;
    public final d.a.a2.c<Event> eventFlow;
    public final TossRepository repository;
    public final y<ArrayList<Toss>> tosses;
    public final y<Boolean> finished;
    public final y<Integer> position;

    public ScoreViewModel(int initialPosition, Application application) {
        super(application);
        h.m.b.i.e(application, "application");
        this.initialPosition = initialPosition;
        this.eventChannel = g.c.a.a.a.a(-2, null, null, 6);
        this.eventFlow = new d.a.a2.b<>(this.eventChannel, false, null, 0, null, 28);

        this.repository = new TossRepository(application);

        // The list given here is replaced at once by reset below.
        this.tosses = new y<>(new ArrayList());
        this.finished = new y<>();
        this.position = new y<>();
        // Calling reset here means no live value starts empty: no tosses, not finished, position
        // equal to initialPosition.
        reset();
    }

    public final void reset() {
        // A new list each time, so the cleared list is never the instance observers saw before.
        this.tosses.i(new ArrayList<>());
        this.finished.i(Boolean.FALSE);

        // Sets both fields in one step, so currentPosition and the published position cannot
        // differ after a reset.
        int startPosition = this.currentPosition = this.initialPosition;
        this.position.i(startPosition);
    }


    public abstract static class Event {

        public static final class OnNewTossAdded extends Event {
            public final int position;

            public OnNewTossAdded(int position) {
                super(null);
                this.position = position;
            }

            /**
             * Two events are equal exactly when their positions match, which agrees with hashCode
             * returning the position.
             */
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


        public Event(h.m.b.e_2 marker) {

        }

    }

    public static final class ScoreViewModelFactory implements f0.b {

        public final int position;
        public final Application application;

        public ScoreViewModelFactory(int position, Application application) {
            h.m.b.i.e(application, "app");
            this.position = position;
            this.application = application;
        }

        @Override
        public <T extends e0> T a(Class<T> modelClass) {
            h.m.b.i.e(modelClass, "modelClass");
            // Accepts ScoreViewModel or any of its supertypes; any other class throws
            // IllegalArgumentException.
            if (!modelClass.isAssignableFrom(ScoreViewModel.class)) {
                throw new IllegalArgumentException("Unable to construct ViewModel");
            }
            // Every call builds a fresh model that starts at the stored position.
            return (T) new ScoreViewModel(position, application);
        }
    }
}
