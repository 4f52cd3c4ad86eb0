/*
 * Bridges a lifecycle to a Kotlin Flow. Each ON_START launches a new collection on the main
 * dispatcher, and each ON_STOP cancels it, so collection restarts after every stop and start.
 */
package app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects the flow while the owner is started, handing each value to the collector; it stops
 * collecting when the owner stops.
 */
class FlowObserver<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit
) {
    /**
     * The running collection, or null while the owner is stopped.
     */
    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Main.immediate runs the collector without a dispatch hop when the code is
                // already on the main thread.
                Lifecycle.Event.ON_START -> job = CoroutineScope(Dispatchers.Main.immediate).launch {
                    flow.collect { collector(it) }
                }
                Lifecycle.Event.ON_STOP -> {
                    job?.cancel()
                    // Dropping the job lets the next ON_START begin with a clean one.
                    job = null
                }
                else -> Unit
            }
        })
    }
}

/**
 * Collects this flow in the owner's started state; the work is done upstream, e.g. in onEach.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.observeInLifecycle(lifecycleOwner: LifecycleOwner) =
    FlowObserver(lifecycleOwner, this, ObserveInLifecycleContinuation(null) as suspend (T) -> Unit)
