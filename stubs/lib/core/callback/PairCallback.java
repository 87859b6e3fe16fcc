// Stand-in for the callback library: two values handed on.
package lib.core.callback;

public interface PairCallback {
    void accept(Object first, Object second);
}
