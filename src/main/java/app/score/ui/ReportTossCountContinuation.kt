package app.score.ui

internal suspend fun ReportTossCountContinuation(viewModel: ScoreViewModel) {
    // The !! throws NullPointerException when tosses holds no value yet.
    val tosses = viewModel.tosses.value!!
    viewModel.events.send(
        OnNewTossAdded(tosses.size)
    )
}
