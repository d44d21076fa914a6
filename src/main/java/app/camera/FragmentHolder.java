package app.camera;

/**
 * Holds one camera fragment, set once at construction.
 */
public final class FragmentHolder {
    public final CameraFragment fragment;

    public FragmentHolder(CameraFragment fragment) {
        this.fragment = fragment;
    }
}
