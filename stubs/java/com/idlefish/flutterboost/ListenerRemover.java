/* Stand-in for ListenerRemover (com.idlefish.flutterboost): undoes an addEventListener. */
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
