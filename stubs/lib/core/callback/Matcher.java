// Stand-in for the callback library: a test on one item, and the first item of a list that passes it.
package lib.core.callback;

import java.util.List;

public abstract class Matcher {
    public abstract Object matches(Object o);

    public final Object find(List items) {
        for (Object item : items) {
            if (Boolean.TRUE.equals(matches(item))) {
                return item;
            }
        }
        return null;
    }
}
