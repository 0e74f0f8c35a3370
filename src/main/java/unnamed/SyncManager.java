/*
 * Eager singleton: requestSync checks App.user and its cloud on every call and returns at once if
 * either is null; otherwise it hands a fresh CollectionUploader's uploadUnsynced to AsyncRunner.
 */
package unnamed;

/**
 * Uploads the unsynced tasks in the background, for a signed-in user with the cloud open.
 */
public class SyncManager {

    public static SyncManager instance = new SyncManager();

    public static SyncManager getInstance() {
        return instance;
    }

    public void requestSync() {
        if (App.user == null || App.user.cloud == null) {
            return;
        }
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                new CollectionUploader().uploadUnsynced();
            }
        });
    }
}
