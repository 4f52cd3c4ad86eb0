package app.score.state

import app.game.Toss

internal suspend fun ShowThrowAddedContinuation(
    viewModel: TossViewModel,
    throwInfo: Toss
) {
    // The added Toss itself travels with the navigation event.
    viewModel.events.send(
        NavigateToScoreScreen(throwInfo)
    )
}
