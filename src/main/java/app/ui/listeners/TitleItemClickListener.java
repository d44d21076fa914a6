/*
 * Opens the main chat screen when a character in the list is tapped, passing the tapped item's
 * title as the "title" intent extra.
 */
package app.ui.listeners;

import android.content.Intent;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import java.util.List;

import app.chat.adapters.CharacterAdapter;
import app.gallery.model.DialogContent;

public final class TitleItemClickListener implements CharacterAdapter.OnCharacterClickListener {
    public final CharacterFragment fragment;

    public TitleItemClickListener(CharacterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCharacterClick(List<DialogContent> charList, int position) {
        DialogContent item;
        String title;
        // A null list or null item sends a null title; a position outside the list throws from
        // get.
        if (charList != null && (item = charList.get(position)) != null) {
            title = item.title;
        } else {
            title = null;
        }
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), ActMainChat.class)
                .putExtra("title", title));
    }
}
