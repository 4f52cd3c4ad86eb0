/*
 * Sends a snackbar event carrying the invalid-throw message resource through the view model's
 * events channel.
 */
package app.score.state

import app.score.state.TossStateViewModel.Event.ShowSnackBar
import com.brareno.dartstrainingcalculator.R

internal suspend fun ShowInvalidThrowContinuation(viewModel: TossStateViewModel) {
    viewModel.events.send(
        ShowSnackBar(R.string.invalid_trow_message)
    )
}
