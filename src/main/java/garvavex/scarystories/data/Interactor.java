/*
 * Marks a use case as a Runnable so that an executor can run it.
 */
package garvavex.scarystories.data;

public interface Interactor extends Runnable {

    void run();
}
