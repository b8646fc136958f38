package engage.obeya.visitormanagement.ui.base;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view a presenter reports to and the calls it has running, so the screen can cancel
 * them all with disposeAll.
 */
public class BasePresenter<V extends BaseView> {

    private V view;
    /**
     * Only ever cleared, never disposed, so addDisposable keeps working.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void setView(V view) {
        // The presenter keeps this reference until setView is called again.
        this.view = view;
    }

    /**
     * Returns the view given to setView; callers use it without a null check, so setView must run
     * before any call is started.
     */
    public V getView() {
        return view;
    }

    /**
     * Called by the screen's setBasePresenter with the activity's intent extras or the fragment's
     * arguments; subclasses override it and call super.
     */
    public void initialize(Bundle arguments) {
    }

    protected void addDisposable(Disposable disposable) {
        // A call added after disposeAll is kept and cancelled by the next disposeAll.
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels every call added so far. clear() rather than dispose() keeps the container usable,
     * so the presenter can still start calls if its screen is shown again.
     */
    public void disposeAll() {
        compositeDisposable.clear();
    }
}
