/*
 * Sends an event that navigates to the score screen with the given toss, through the view model's
 * events channel.
 */
package app.score.state

import app.game.Toss
import app.score.state.TossStateViewModel.Event.NavigateToScoreScreen

internal suspend fun ShowThrowAddedContinuation(
    viewModel: TossStateViewModel,
    throwInfo: Toss
) {
    viewModel.events.send(
        NavigateToScoreScreen(throwInfo)
    )
}
