/*
 * Module kind whose subclasses supply the work done by run.
 */
package com.galmeto.kkcommon.g;

public abstract class Task extends BaseModule {
    public abstract void run();

}
