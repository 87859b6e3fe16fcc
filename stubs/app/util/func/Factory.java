// Stand-in for the functional helpers library: makes a new object on each call.
package app.util.func;

public interface Factory {
    Object create();
}
