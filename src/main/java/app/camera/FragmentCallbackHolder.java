package app.camera;

/**
 * Pairs a camera fragment with a callback; both are fixed at construction.
 */
public final class FragmentCallbackHolder {
    public final CameraFragment fragment;
    public final h.p.b.o callback;

    public FragmentCallbackHolder(CameraFragment cameraFragment, h.p.b.o callback) {
        this.fragment = cameraFragment;
        this.callback = callback;
    }

}
