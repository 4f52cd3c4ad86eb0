// Stand-in for machine-named static helpers: the view model's coroutine scope (ViewModelKt) and
// the data-binding text setter (TextViewBindingAdapter), each handed on to the real function.
package f.h.b;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class e_2 {
    public static CoroutineScope B(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void Q(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
