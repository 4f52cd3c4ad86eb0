/*
 * Sends an event with the current number of tosses; the `!!` throws if no toss list has been set
 * yet.
 */
package app.score.ui

import app.score.ui.ScoreViewModel.Event.OnNewTossAdded

internal suspend fun ReportTossCountContinuation(viewModel: ScoreViewModel) {
    val tosses = viewModel.tosses.value!!
    viewModel.eventChannel.send(
        OnNewTossAdded(tosses.size)
    )
}
