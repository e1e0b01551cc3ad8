/*
 * Abstract base whose subclasses supply run, receiving the command-line arguments.
 */
package org.welmemex.boot.main;

public abstract class AbsOreBootStarter {
    
    /** main entry */
    @SuppressWarnings("resource")
    public abstract void run(String[] args);

}
