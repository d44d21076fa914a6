/*
 * getUsages returns the allTokens list itself, not a copy, and that list starts empty rather than
 * null.
 */
package app.chat.model;

import java.util.ArrayList;
import java.util.List;

/** The document purchaseCol/purchaseDoc: its field allTokens holds every purchase's balance. */
public final class ChatTokenUsageCollection {
    public List<ChatTokenUsage> allTokens = new ArrayList<>();

    public List<ChatTokenUsage> getUsages() {
        return allTokens;
    }
}
