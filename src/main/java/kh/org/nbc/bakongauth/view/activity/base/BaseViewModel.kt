/*
 * Base view model that publishes alerts through a single error LiveData and owns a disposable set
 * that is cleared in onCleared. Throwables are mapped to alerts by ErrorConverter and logged.
 */
package kh.org.nbc.bakongauth.view.activity.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.orhanobut.logger.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.alert.AlertAction
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.error.ErrorConverter

open class BaseViewModel : ViewModel() {

    private val _error = SingleLiveEvent<Alert>()
    val error : LiveData<Alert> = _error

    protected val compositeDisposable: CompositeDisposable =
        CompositeDisposable()

    private val errorConverter: ErrorConverter =
        ErrorConverter()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    protected fun Disposable.unsubscribeOnDestroy() {
        compositeDisposable.add(this)
    }

    /**
     * The JvmName keeps this method's JVM signature apart from the extension above, since both
     * would otherwise compile to unsubscribeOnDestroy(Disposable).
     */
    @JvmName("unsubscribeDisposableOnDestroy")
    protected fun unsubscribeOnDestroy(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun showErrorAlert(alert: Alert) {
        // postValue can be called from any thread and delivers the alert on the main thread.
        _error.postValue(alert)
    }

    protected fun showError(
        throwable: Throwable,
        okAction: AlertAction? = null
    ) {
        val alert = errorConverter.map(throwable)
        if (throwable is UnknownHostException) {
            _error.postValue(alert)
            alert.exception = throwable
        }
        // A supplied okAction is placed on a copy of the converted alert, leaving the alert's
        // other fields unchanged.
        if (okAction == null) _error.postValue(alert)
        else _error.postValue(alert.copy(okAction = okAction))
        Logger.w(throwable.localizedMessage ?: "", throwable)
    }
}
