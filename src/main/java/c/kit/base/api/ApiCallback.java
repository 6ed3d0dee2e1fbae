package c.kit.base.api;

/**
 * Answers an API request on the main thread. Both methods do nothing; callers override them.
 */
public class ApiCallback {
    public void onFail(int taskId, String message) {
    }

    public void onSuccess(int taskId, Object data, String tag) {
    }
}
