package kh.org.nbc.bakongauth.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that delivers each value once: an observer added later does not replay a value that
 * was already consumed.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // With several observers, only the first to run receives each value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun setValue(value: T?) {
        // Must come before super.setValue, which notifies active observers at once.
        pending.set(true)
        super.setValue(value)
    }
}

fun MutableLiveData<Unit>.trigger() {
    value = Unit
}

@JvmName("triggerOf")
fun trigger(liveData: MutableLiveData<Unit>) = liveData.trigger()
