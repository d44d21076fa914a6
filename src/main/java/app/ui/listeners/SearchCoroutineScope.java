/*
 * Holds search list items and the chat activity in a coroutine scope whose coroutines run on
 * Android's main dispatcher. The activity is kept both through a WeakReference and in a plain
 * field filled from that reference at construction.
 */
package app.ui.listeners;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.ajithvgiri.searchdialog.SearchListItem;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SearchCoroutineScope implements CoroutineScope {
    public WeakReference<ActMainChat> activityReference;
    public ArrayList<SearchListItem> searchListItems;
    public ActMainChat activity;

    public SearchCoroutineScope(ActMainChat context, ArrayList<SearchListItem> searchListItems) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchListItems, "searchListItems");
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(searchListItems, "<set-?>");
        this.searchListItems = searchListItems;
        WeakReference<ActMainChat> weakReference = new WeakReference<>(context);
        this.activityReference = weakReference;
        // get right after creation returns the context, which the parameter still references, so
        // the non-null check passes for any non-null argument.
        ActMainChat actMainChat = weakReference.get();
        Intrinsics.checkNotNull(actMainChat);
        Intrinsics.checkNotNullExpressionValue(actMainChat, "activityReference.get()!!");
        this.activity = actMainChat;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The context holds only the main dispatcher and no Job, so coroutines launched here start
        // on the main thread.
        return Dispatchers.getMain();
    }

    public final ArrayList<SearchListItem> getSearchListItems() {
        ArrayList<SearchListItem> arrayList = this.searchListItems;
        // The getter throws UninitializedPropertyAccessException if the public field has been set
        // to null.
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchListItems");
        throw null;
    }
}
