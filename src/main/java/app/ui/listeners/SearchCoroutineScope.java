package app.ui.listeners;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import search.model.LanguageItem;

/**
 * Holds the chat activity and the language items used for a search.
 */
public final class SearchCoroutineScope implements i.a.b0 {
    public WeakReference<ActMainChat> activityReference;
    public ArrayList<LanguageItem> searchListItems;
    public ActMainChat activity;

    public SearchCoroutineScope(ActMainChat context, ArrayList<LanguageItem> searchListItems) {
        Intrinsics.f(context, "context");
        Intrinsics.f(searchListItems, "searchListItems");
        Intrinsics.f(context, "<set-?>");
        Intrinsics.f(searchListItems, "<set-?>");
        this.searchListItems = searchListItems;
        // The weak reference is resolved at once and kept as a strong field. The activity
        // therefore stays reachable for as long as this object does.
        WeakReference<ActMainChat> weakReference = new WeakReference<>(context);
        this.activityReference = weakReference;
        ActMainChat actMainChat = weakReference.get();
        // This cannot fail here, because context is still strongly held by the parameter.
        Intrinsics.checkNotNull(actMainChat);
        Intrinsics.e(actMainChat, "activityReference.get()!!");
        this.activity = actMainChat;
    }

    @Override
    public h.n.f_2 k() {
        i.a.y dispatcher = i.a.m0.a;
        return i.a.d2.o.b;
    }

    /**
     * Never returns null. If the field was cleared after construction, the call throws instead.
     */
    public final ArrayList<LanguageItem> getSearchListItems() {
        ArrayList<LanguageItem> arrayList = this.searchListItems;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.m("searchListItems");
        throw null;
    }
}
