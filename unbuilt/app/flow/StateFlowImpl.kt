package app.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.NULL

internal class StateFlowImpl( initialState: Any) : AbstractSharedFlow<Slot>(),
    MutableStateFlow<Any?>,
    StateFlow<Any?> {
    companion object {
        @Suppress("SMARTCAST_IMPOSSIBLE")
        private val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                StateFlowImpl::class.java,
                Any::class.java,
                "_state"
            )
    }

    /**
     * Parity marks an update in flight: even means idle, odd means some thread is running the
     * resume loop in updateState.
     */
    private var sequence = 0

    @Volatile
    private var _state: Any? = initialState

    override fun createSlot(): Slot = Slot()

    override fun newSlotArray(size: Int): Array<Slot?> = arrayOfNulls(size)

    override var value: Any?
        get() = NULL.unbox(_state)
        set(value) {
            // _state never holds null, so a null value is stored as the NULL marker and unboxed
            // again by the getter.
            updateState(null, value ?: NULL)
        }

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<Slot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // A null expectedState means an unconditional set; otherwise this is a compare-and-set
            // using equals.
            if (expectedState != null && oldState != expectedState) {
                return false // current state is not the expected one
            }
            // An equal new state changes nothing and wakes no collectors.
            if (oldState == newState) {
                return true // state does not change
            }
            stateUpdater.set(this, newState)
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence
                curSequence++ // make it odd
                sequence = curSequence
            } else { // odd sequence means that someone else is updating state
                // keep it odd so that the running update loops once more
                sequence = curSequence + 2
                return true // we'll figure out that it's state was updated for them
            }
            curSlots =
                findSlotsToResume()
        }
        while (true) {
            // Slots are made pending outside the lock, so a concurrent update only has to bump the
            // sequence.
            curSlots?.forEach { it?.makePending() }
            // check if another thread was updating state
            synchronized(this) {
                if (sequence == curSequence) { // nobody else was updating state
                    sequence = curSequence + 1 // make sequence even again
                    return true
                }
                curSequence = sequence // copy latest sequence
                curSlots =
                    findSlotsToResume()
            }
        }
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override suspend fun collect( collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // Starting from null forces the first pass to emit the current value, because _state
            // is never null.
            var oldState: Any? = null // previously emitted state or NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                val newState = _state
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emission if it was updated while we were busy processing the previous emit
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Wait for the next update; values set in between are skipped
                if (!slot.takePending()) {
                    // Several updates that arrive before this point collapse into one pending
                    // flag, so only the latest state is emitted.
                    slot.awaitPending() // only suspend for new update
                }
            }
        } finally {
            // The slot is released even when the collector is cancelled or throws.
            freeSlot(slot)
        }
    }
}
