package app.ui.history;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.game.storage.GameWithTosses;
import app.game.storage.TossRepository;

import f.o.e0;
import f.o.f0;
import f.o.y;

import h.k.h_2;
import h.m.b.i;

import java.util.List;

public final class HistoryViewModel extends f.o.b {

    public static final class HistoryViewModelFactory implements f0.b {
        public HistoryViewModelFactory(Application app) {
            i.e(app, "app");
            application = app;
        }

        @Override
        public <T extends e0> T a(Class<T> modelClass) {
            i.e(modelClass, "modelClass");

            // The requested class must be HistoryViewModel or one of its supertypes. Any other
            // class throws.
            if (!modelClass.isAssignableFrom(HistoryViewModel.class)) {
                throw new IllegalArgumentException("Unable to construct ViewModel");
            }

            // The check above guarantees that T can hold a HistoryViewModel.
            return (T) new HistoryViewModel(application);
        }

        public final Application application;
    }

    public final TossRepository repository;
    public final LiveData<List<GameWithTosses>> historyLiveData;
    public y<GameWithTosses> selectedGroup;

    public HistoryViewModel(Application application) {
        super(application);

        i.e(application, "application");

        // Each view model builds its own repository.
        repository = new TossRepository(application);
        d.a.a2.c<List<GameWithTosses>> gamesFlow = repository.gamesFlow;
        h_2 context = h_2.f;
        i.e(gamesFlow, "$this$asLiveData");
        i.e(context, "context");

        f.o.i block = new f.o.i(gamesFlow, null);
        i.e(context, "context");
        i.e(block, "block");

        // Keeps the flow collected for 5 s after the last observer leaves
        historyLiveData = new f.o.h_2<>(context, 5000L, block);

        // Holds no value until a game is selected.
        selectedGroup = new y<>();
    }
}
