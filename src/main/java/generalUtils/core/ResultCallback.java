/*
 * Callback base: subclasses must implement onResult, while onFailure is optional and does nothing
 * by default.
 */
package generalUtils.core;

public abstract class ResultCallback<T> {
    public void onFailure(Object result) {
    }

    public abstract void onResult(T result);
}
