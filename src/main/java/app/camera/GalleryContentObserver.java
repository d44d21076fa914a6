/*
 * Content observer tied to a DownloadsFragment and built without a Handler; on a change it reads
 * the fragment's canReadVideos flag.
 */
package app.camera;

import android.database.ContentObserver;
import android.os.Handler;

public final class GalleryContentObserver extends ContentObserver {

    public final DownloadsFragment owner;

    @Override
    public void onChange(boolean selfChange) {
        boolean loaded = this.owner.canReadVideos;
    }

    public GalleryContentObserver(DownloadsFragment handler) {
        super((Handler)null);
        this.owner = handler;
    }
}
