// Stand-in for the callback library: three values handed on.
package lib.core.callback;

public interface ResultListener {
    void onResult(Object first, Object second, Object third);
}
