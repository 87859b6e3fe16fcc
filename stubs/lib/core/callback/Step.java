// Stand-in for the callback library: one step of a chain.
package lib.core.callback;

public interface Step {
    void execute();
}
