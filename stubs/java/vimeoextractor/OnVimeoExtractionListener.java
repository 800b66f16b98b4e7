// A small stand-in for the unserved library vimeoextractor, written from this app's calls.
package vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
