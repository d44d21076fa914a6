package app.gallery.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * One video identified by path. The path is fixed and non-null, and selected starts false. The
 * Downloads tab also keeps the media store row's title, id, duration, size and content URI.
 */
public final class VideoFile {
    public final String path;
    public boolean selected;
    public String title;
    public long id;
    public long duration;
    public long size;
    public String contentUri;

    public VideoFile(String path, String title, long id, long duration, long size, String contentUri) {
        this(path);
        this.title = title;
        this.id = id;
        this.duration = duration;
        this.size = size;
        this.contentUri = contentUri;
    }

    public VideoFile(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }
}
