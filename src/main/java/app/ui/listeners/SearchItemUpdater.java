/*
 * Reacts to a choice in a search dialog by copying the picked item's title into the chat activity,
 * both on screen and as its target language.
 */
package app.ui.listeners;

import android.util.Log;

import com.ajithvgiri.searchdialog.OnSearchItemSelected;
import com.ajithvgiri.searchdialog.SearchListItem;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

public final class SearchItemUpdater implements OnSearchItemSelected {
    /**
     * Used only for its activity field, which receives every update made here.
     */
    public final SearchCoroutineScope host;

    public SearchItemUpdater(SearchCoroutineScope host) {
        this.host = host;
    }

    /**
     * Puts the item's title into transResponseText and records it as the selected title. Failures
     * are only logged, under "fullQuran".
     */
    @Override
    public final void onClick(int position, SearchListItem searchListItem) {
        SearchCoroutineScope host = this.host;
        try {
            ActMainChat activity = host.activity;
            activity.getBinding().transResponseText.setText(searchListItem.getTitle());
            ActMainChat chatActivity = host.activity;
            String title = searchListItem.getTitle();
            // The same title is stored through setTargetLanguage, so the visible text and the
            // stored value match after a successful click.
            chatActivity.setTargetLanguage(title);
        } catch (Exception e) {
            Log.i("fullQuran", "onPostExecute: 1 = " + e);
        }
    }
}
