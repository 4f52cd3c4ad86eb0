/*
 * Saves the current tosses, or an empty list when none are set, at the initial position.
 */
package app.score.ui

internal suspend fun OnNewTossCreatedContinuation(viewModel: ScoreViewModel) {
    viewModel.repository.saveTosses(
        viewModel.initialPosition, viewModel.tosses.value ?: emptyList()
    )
}
