/*
 * Lifecycle contract for components that the loader creates, initializes with command-line
 * arguments, starts and stops.
 */
package com.zaldarel.framework.start;

public interface Container {

    void init(String[] args);

    void start();

    void stop();
}
