package app.ui.listeners;

import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

public final class SearchItemUpdater {
    public final SearchCoroutineScope host;

    public SearchItemUpdater(SearchCoroutineScope host) {
        this.host = host;
    }

    /**
     * Puts the item's b text into transResponseText and records it as the selected title. Failures
     * are only logged, under "fullQuran".
     */
    public final void onItemSelected(int position, d.c.a.b_2 searchListItem) {
        SearchCoroutineScope host = this.host;
        try {
            ActMainChat activity = host.getActivity();
            activity.getBinding().transResponseText.setText(searchListItem.b);
            ActMainChat chatActivity = host.getActivity();
            String title = searchListItem.b;
            chatActivity.setSelectedTitle(title);
        } catch (Exception e) {
            Log.i("fullQuran", "onPostExecute: 1 = " + e);
        }
    }
}
