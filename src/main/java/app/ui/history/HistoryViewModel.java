/*
 * Holds the history screen's state. It creates a TossRepository and exposes that repository's
 * games flow as LiveData, plus a MutableLiveData for the chosen game. HistoryViewModelFactory lets
 * a ViewModelProvider build it from an Application and refuses unrelated classes.
 */
package app.ui.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.game.storage.GameWithTosses;
import app.game.storage.TossRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public final class HistoryViewModel extends AndroidViewModel {

    public static final class HistoryViewModelFactory implements ViewModelProvider.Factory {
        public HistoryViewModelFactory(Application app) {
            Intrinsics.checkNotNullParameter(app, "app");
            application = app;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");

            // isAssignableFrom accepts HistoryViewModel or a supertype such as ViewModel. Any
            // other class throws, so the unchecked cast below always yields a HistoryViewModel.
            if (!modelClass.isAssignableFrom(HistoryViewModel.class)) {
                throw new IllegalArgumentException("Unable to construct ViewModel");
            }

            return (T) new HistoryViewModel(application);
        }

        public final Application application;
    }

    public final TossRepository repository;
    public final LiveData<List<GameWithTosses>> historyLiveData;
    public MutableLiveData<GameWithTosses> selectedGroup;

    public HistoryViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");

        // Each view model builds its own repository from the application.
        repository = new TossRepository(application);
        Flow<List<GameWithTosses>> gamesFlow = repository.gamesFlow;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        Intrinsics.checkNotNullParameter(gamesFlow, "$this$asLiveData");
        Intrinsics.checkNotNullParameter(context, "context");

        // Keeps the flow collected for 5 s after the last observer leaves
        historyLiveData = FlowLiveDataConversions.asLiveData(gamesFlow, context, 5000L);

        // Starts with no value, so observers get nothing until a game is set.
        selectedGroup = new MutableLiveData<>();
    }
}
