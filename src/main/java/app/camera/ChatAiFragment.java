/*
 * Shows the chat AI screen: a button leading to the quick-question chat and a two-column grid of
 * seven academic topics. onCreateView inflates the layout, builds NestedScrollBinding and loads
 * the billingPref preferences. onViewCreated then wires ChatAiClickListener to the button and
 * calls setupAcademics, which fills the list, creates the adapter and attaches it to the
 * RecyclerView. Tapping a topic starts ActMainChat with extras chosen by its position. Failures
 * during setup are caught and ignored, so the screen may end up partly wired rather than crashing.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExploreSliderAdapter;
import app.databinding.NestedScrollBinding;
import app.gallery.model.DialogContent;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatAiFragment extends Fragment {
    /**
     * Cleared in onDestroyView; nothing in this class adds to it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Set in onCreateView and read by onViewCreated and setupAcademics, so both must run after
     * onCreateView has returned.
     */
    public NestedScrollBinding binding;
    public ArrayList<DialogContent> listAcademics;
    public ExploreSliderAdapter academicsAdapter;
    /**
     * Read by ChatAiClickListener for the isOneSubscribed flag. If onCreateView failed it stays
     * unset, and that listener's exception is then swallowed.
     */
    public SharedPreferences sharedPrefBill;

    /**
     * Builds a new list on each call, so a second call replaces the entries rather than appending
     * duplicates. Order matters because the click handler treats position 0 as translate mode.
     */
    public final void setupAcademics() {
        try {
            this.listAcademics = new ArrayList<>();
            ArrayList<DialogContent> arrayList = listAcademics;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            arrayList.add(new DialogContent(R.drawable.icon_short_stories, "Translate with AI", "Ask anything to translate"));
            if (listAcademics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            listAcademics.add(new DialogContent(R.drawable.icon_short_stories, "Maths Teacher", "Ask about math problems"));
            if (listAcademics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            listAcademics.add(new DialogContent(R.drawable.icon_short_stories, "Physics Teacher", "Ask about physics problems"));
            if (listAcademics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            listAcademics.add(new DialogContent(R.drawable.icon_short_stories, "Chemistry Teacher", "Ask about chemistry problems"));
            if (listAcademics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            listAcademics.add(new DialogContent(R.drawable.icon_short_stories, "Biology Teacher", "Ask about biology problems"));
            if (listAcademics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            listAcademics.add(new DialogContent(R.drawable.icon_short_stories, "Computer Teacher", "Ask about computer problems"));
            if (listAcademics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            listAcademics.add(new DialogContent(R.drawable.icon_short_stories, "English Teacher", "Ask about English problems"));
            FragmentActivity hostActivity = requireActivity();
            if (listAcademics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listAcademics");
                throw null;
            }
            // The adapter receives this list, and onItemClick positions index into its seven
            // entries.
            academicsAdapter = new ExploreSliderAdapter(hostActivity, listAcademics);
            ExploreSliderAdapter exploreSliderAdapter = academicsAdapter;
            if (exploreSliderAdapter != null)
                exploreSliderAdapter.itemClickListener = new ExploreSliderAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(List<DialogContent> arrayList, int position) {
                        // The first entry opens the chat in translate mode
                        if (position == 0)
                            requireActivity().startActivity(new Intent(requireActivity(), ActMainChat.class).putExtra("isTranslateMode", true));
                        else {
                            // Every other entry passes its own title without " Teacher" and
                            // marks the launch as explore.
                            Activity activity = requireActivity();
                            Intent intent = new Intent(requireActivity(), ActMainChat.class);
                            String title = null;
                            if (arrayList != null) {
                                // For position 2, the entry "Physics Teacher" gives the title
                                // "Physics". A title without that suffix passes unchanged, and a
                                // null list, entry or title passes a null title.
                                DialogContent dialogContent = arrayList.get(position);
                                if (dialogContent != null) {
                                    String entryTitle = dialogContent.title;
                                    if (entryTitle != null)
                                        title = entryTitle.replace(" Teacher", "");
                                }
                            }
                            activity.startActivity(intent.putExtra("title", title)
                                    .putExtra("isExplore", true));
                        }
                    }
                };
            NestedScrollBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView recyclerView = binding.list;
            Context context = requireContext();
            // Two columns, so the seven entries fill four rows, with one item in the last.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // Turns off nested scrolling so the grid scrolls with the enclosing NestedScrollView
            // instead of on its own.
            binding.list.setNestedScrollingEnabled(false);
            binding.list.setAdapter(academicsAdapter);
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                       Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.kh_frag_chatai,
                viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // view that is absent.
        int missingId = R.id.chatAIButton;
        TextView textView = inflate.findViewById(R.id.chatAIButton);
        if (textView != null) {
            missingId = R.id.recycleViewAcademics;
            RecyclerView recyclerView = inflate.findViewById(R.id.recycleViewAcademics);
            if (recyclerView != null) {
                // The root is cast to NestedScrollView, so the layout's top view must be one. The
                // chat button becomes the binding's title, which onViewCreated wires.
                binding = new NestedScrollBinding(((NestedScrollView) inflate), textView, recyclerView);
                SharedPreferences sharedPreferences = requireActivity()
                        .getSharedPreferences("billingPref", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "requireActivity().getSha…patActivity.MODE_PRIVATE)");
                Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
                sharedPrefBill = sharedPreferences;
                NestedScrollBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                NestedScrollView root = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache together with the view, so the next view does not reuse lookups from a
        // destroyed one.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Stops early, logging the error, if reading the view's context fails; the button and grid
        // are then left unwired.
        try {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
        } catch (Exception e) {
            Log.i("aIFrag", Intrinsics.stringPlus("onViewCreated: ", e));
            return;
        }
        try {
            NestedScrollBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // The listener keeps this fragment and reads its preferences only when clicked.
            binding.title.setOnClickListener(new ChatAiClickListener(this));
            setupAcademics();
        } catch (Exception ignored) {
        }
    }
}
