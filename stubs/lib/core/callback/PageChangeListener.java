// Stand-in for the callback library: one value handed on (a status code, a position, a record).
package lib.core.callback;

public interface PageChangeListener<T> {
    void onLoaded(T value);
}
