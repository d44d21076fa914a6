/*
 * Shows a two-column grid of ten preset characters, each with a picture, a display name and a
 * description read from string resources. onCreateView inflates the layout and wraps its
 * LinearLayout root and RecyclerView in a ListContainerBinding. onViewCreated runs after it: it
 * fills characterList, builds a CharacterAdapter on that list with a TitleItemClickListener
 * attached, and gives the adapter to the binding's RecyclerView. The binding field links the two
 * calls, so onViewCreated depends on onCreateView having stored it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.databinding.ListContainerBinding;
import app.chat.adapters.CharacterAdapter;
import app.gallery.model.DialogContent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CharacterFragment extends Fragment {

    /**
     * Set only in onCreateView when the activity is not finishing, and read by both lifecycle
     * methods.
     */
    public ListContainerBinding binding;
    /**
     * Backing list for the adapter, rebuilt from scratch on each onViewCreated in the order shown
     * there.
     */
    public List<DialogContent> characterList;
    public CharacterAdapter adapter;
    /**
     * The inflated layout, which is the same view the binding wraps as its root.
     */
    public View rootView;
    /**
     * Map from int key to view, emptied in onDestroyView together with the fragment's view.
     */
    public Map<Integer,View> cachedViews = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Activity activity = getActivity();
        // With no attached activity this is null, so checkNotNull throws a NullPointerException
        // and the fragment cannot build its view while detached.
        Boolean isFinishing = activity == null ? null : activity.isFinishing();
        Intrinsics.checkNotNull(isFinishing);
        // When the activity is finishing, nothing is inflated and binding keeps any earlier value.
        // If binding was never set, the check below throws.
        if (!isFinishing && getActivity() != null) {
            View inflate = inflater.inflate(R.layout.fragment_character_a_i, container, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…er_a_i, container, false)");
            Intrinsics.checkNotNullParameter(inflate, "<set-?>");
            this.rootView = inflate;

            RecyclerView characterRecycler = (RecyclerView) inflate.findViewById(R.id.recycleViewCharacters);
            // findViewById returns null when the layout lacks this id. The resource name goes into
            // the exception so the error names the missing view.
            if (characterRecycler == null) {
                String valueOf = inflate.getResources().getResourceName(R.id.recycleViewCharacters);
                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
            }
            // The inflated root is cast to LinearLayout, so the layout's top-level view must be
            // one.
            ListContainerBinding bind = new ListContainerBinding((LinearLayout) inflate, characterRecycler);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(rootView)");
            this.binding = bind;
        }
        ListContainerBinding listContainerBinding = this.binding;
        // Reached on the finishing path when no earlier binding exists, and Kotlin's
        // uninitialized-property error is thrown.
        if (listContainerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout root = listContainerBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Any exception below is caught and dropped, including requireActivity failing on a
        // detached fragment. If it throws before the last line, the RecyclerView gets no new
        // adapter.
        try {
            // A fresh list on each call, so recreating the view does not add entries to an older
            // list.
            ArrayList<DialogContent> list = new ArrayList<>();
            this.characterList = list;

            // Each entry pairs a drawable, a literal display name and a localized description.
            // Insertion order is grid order, filled two per row.
            String string = requireActivity().getString(R.string.txt_einstein);
            Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.txt_einstein)");
            list.add(new DialogContent(R.drawable.img_einstein, "Albert Einstein", string));

            List<DialogContent> list2 = this.characterList;
            // characterList was just given a new list, so this check and the identical ones after
            // it do not fire in this flow.
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String walterDescription = requireActivity().getString(R.string.txt_walter);
            Intrinsics.checkNotNullExpressionValue(walterDescription, "requireActivity().getString(R.string.txt_walter)");
            list2.add(new DialogContent(R.drawable.img_walter, "Walter White", walterDescription));

            List<DialogContent> list3 = this.characterList;
            if (list3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String billDescription = requireActivity().getString(R.string.txt_bill);
            Intrinsics.checkNotNullExpressionValue(billDescription, "requireActivity().getString(R.string.txt_bill)");
            list3.add(new DialogContent(R.drawable.img_bill, "Bill Gates", billDescription));

            List<DialogContent> list4 = this.characterList;
            if (list4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String marilynDescription = requireActivity().getString(R.string.txt_marylin);
            Intrinsics.checkNotNullExpressionValue(marilynDescription, "requireActivity().getString(R.string.txt_marylin)");
            list4.add(new DialogContent(R.drawable.img_marilyn, "Marilyn Monroe", marilynDescription));

            List<DialogContent> list5 = this.characterList;
            if (list5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String elonDescription = requireActivity().getString(R.string.txt_elon);
            Intrinsics.checkNotNullExpressionValue(elonDescription, "requireActivity().getString(R.string.txt_elon)");
            list5.add(new DialogContent(R.drawable.img_elon, "Elon Musk", elonDescription));

            List<DialogContent> list6 = this.characterList;
            if (list6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String viperDescription = requireActivity().getString(R.string.txt_viper);
            Intrinsics.checkNotNullExpressionValue(viperDescription, "requireActivity().getString(R.string.txt_viper)");
            list6.add(new DialogContent(R.drawable.img_viper, "Viper", viperDescription));


            List<DialogContent> list7 = this.characterList;
            if (list7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String marioDescription = requireActivity().getString(R.string.txt_mario);
            Intrinsics.checkNotNullExpressionValue(marioDescription, "requireActivity().getString(R.string.txt_mario)");
            list7.add(new DialogContent(R.drawable.img_mario, "SM64 Mario", marioDescription));

            List<DialogContent> list8 = this.characterList;
            if (list8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String tonyDescription = requireActivity().getString(R.string.txt_tony);
            Intrinsics.checkNotNullExpressionValue(tonyDescription, "requireActivity().getString(R.string.txt_tony)");
            list8.add(new DialogContent(R.drawable.img_tony, "Tony Stark", tonyDescription));


            List<DialogContent> list9 = this.characterList;
            if (list9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String thorDescription = requireActivity().getString(R.string.txt_thor);
            Intrinsics.checkNotNullExpressionValue(thorDescription, "requireActivity().getString(R.string.txt_thor)");
            list9.add(new DialogContent(R.drawable.img_thor, "Thor", thorDescription));


            List<DialogContent> list10 = this.characterList;
            if (list10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String jimDescription = requireActivity().getString(R.string.txt_jim);
            Intrinsics.checkNotNullExpressionValue(jimDescription, "requireActivity().getString(R.string.txt_jim)");
            // After this tenth entry the list holds ten items, which the two-column grid lays out
            // as five rows.
            list10.add(new DialogContent(R.drawable.img_jim, "Jim Carey", jimDescription));


            FragmentActivity requireActivity = requireActivity();
            List<DialogContent> list11 = this.characterList;
            if (list11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            // The adapter is stored in the field so that the setAdapter call at the end can pass
            // it.
            CharacterAdapter characterAdapter = new CharacterAdapter(requireActivity, list11);
            this.adapter = characterAdapter;
            // Item clicks go to a TitleItemClickListener that holds this fragment.
            characterAdapter.clickListener = new TitleItemClickListener(this);
            ListContainerBinding listContainerBinding = this.binding;
            if (listContainerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = listContainerBinding.recycler;
            FragmentActivity requireActivity2 = requireActivity();
            // Two spans per row.
            recyclerView.setLayoutManager(new GridLayoutManager(requireActivity2, 2));
            ListContainerBinding listContainerBinding2 = this.binding;
            if (listContainerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This runs last, so the grid gets an adapter only once the list and click listener
            // are ready.
            listContainerBinding2.recycler.setAdapter(this.adapter);

        } catch (Exception ignore) {

        }
    }

}
