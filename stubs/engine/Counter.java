// Stand-in for the site engine's counter: loads in flight (value), done and total, and the next step.
package engine;

import lib.core.callback.Step;

public final class Counter {
    public int value;
    public int index;
    public int total;
    public Step next;
}
