package app.gallery.model;

import h.p.b.Intrinsics;

/**
 * One video identified by path. The path is fixed and non-null, and selected starts false.
 */
public final class VideoFile {
    public final String path;
    public boolean selected;

    public VideoFile(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }
}
