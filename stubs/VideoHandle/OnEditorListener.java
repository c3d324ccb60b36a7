// Stands in for EpMedia's OnEditorListener: the outcome of a video edit.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
