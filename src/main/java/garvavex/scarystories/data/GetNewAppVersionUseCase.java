/*
 * Starts a new-version check and passes any version name it finds to a callback.
 */
package garvavex.scarystories.data;

public interface GetNewAppVersionUseCase extends Interactor {

    void execute(Callback callback);

    interface Callback {

        void onNewVersion(String version);
    }
}
