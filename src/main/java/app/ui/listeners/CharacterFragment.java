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

/**
 * Shows a fixed set of character cards in a two-column grid. A tapped card is handled by
 * TitleItemClickListener.
 */
public final class CharacterFragment extends Fragment {

    public ListContainerBinding binding;
    public List<DialogContent> lCharacters;
    public CharacterAdapter adapter;
    public View rootView;
    /**
     * Cleared in onDestroyView so cached views never outlive the layout they came from.
     */
    public Map<Integer,View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    /**
     * Inflates only while the host activity exists and is not finishing. With no activity,
     * checkNotNull throws. With a finishing activity, binding keeps any earlier value. If it was
     * never set, the uninitialized-property exception below is thrown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Activity activity = getActivity();
        Boolean isFinishing = activity == null ? null : activity.isFinishing();
        Intrinsics.checkNotNull(isFinishing);
        if (!isFinishing && getActivity() != null) {
            View inflate = inflater.inflate(R.layout.fragment_character_a_i, container, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…er_a_i, container, false)");
            Intrinsics.checkNotNullParameter(inflate, "<set-?>");
            this.rootView = inflate;

            // The layout root must be a LinearLayout holding a RecyclerView with this ID. A
            // missing view fails here with its resource name instead of failing later on a null
            // reference.
            RecyclerView childAt = (RecyclerView) inflate.findViewById(R.id.recycleViewCharacters);
            if (childAt == null) {
                String valueOf = inflate.getResources().getResourceName(R.id.recycleViewCharacters);
                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
            }
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            ListContainerBinding bind = new ListContainerBinding((LinearLayout) inflate, childAt);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(rootView)");
            this.binding = bind;
        }
        // Both paths reach this point, so a binding kept from an earlier inflation is returned
        // when the activity is finishing.
        ListContainerBinding listContainerBinding = this.binding;
        if (listContainerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout root = listContainerBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    /**
     * Builds a new list on every view creation, so recreating the view never duplicates entries.
     * The order of the adds is the order in the grid. Any exception, including requireActivity
     * failing on a detached fragment, is swallowed, and the RecyclerView may then be left without
     * an adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        try {
            ArrayList<DialogContent> list = new ArrayList<>();
            this.lCharacters = list;

            // Each item pairs a drawable, a display name and a description from string resources.
            // The names are literals and are not localized.
            String string = requireActivity().getString(R.string.txt_einstein);
            Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.txt_einstein)");
            list.add(new DialogContent(R.drawable.img_einstein, "Albert Einstein", string));

            List<DialogContent> list2 = this.lCharacters;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string2 = requireActivity().getString(R.string.txt_walter);
            Intrinsics.checkNotNullExpressionValue(string2, "requireActivity().getString(R.string.txt_walter)");
            list2.add(new DialogContent(R.drawable.img_walter, "Walter White", string2));

            List<DialogContent> list3 = this.lCharacters;
            if (list3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string3 = requireActivity().getString(R.string.txt_bill);
            Intrinsics.checkNotNullExpressionValue(string3, "requireActivity().getString(R.string.txt_bill)");
            list3.add(new DialogContent(R.drawable.img_bill, "Bill Gates", string3));

            List<DialogContent> list4 = this.lCharacters;
            if (list4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string4 = requireActivity().getString(R.string.txt_marylin);
            Intrinsics.checkNotNullExpressionValue(string4, "requireActivity().getString(R.string.txt_marylin)");
            list4.add(new DialogContent(R.drawable.img_marilyn, "Marilyn Monroe", string4));

            List<DialogContent> list5 = this.lCharacters;
            if (list5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string5 = requireActivity().getString(R.string.txt_elon);
            Intrinsics.checkNotNullExpressionValue(string5, "requireActivity().getString(R.string.txt_elon)");
            list5.add(new DialogContent(R.drawable.img_elon, "Elon Musk", string5));

            List<DialogContent> list6 = this.lCharacters;
            if (list6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string6 = requireActivity().getString(R.string.txt_viper);
            Intrinsics.checkNotNullExpressionValue(string6, "requireActivity().getString(R.string.txt_viper)");
            list6.add(new DialogContent(R.drawable.img_viper, "Viper", string6));


            List<DialogContent> list7 = this.lCharacters;
            if (list7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string7 = requireActivity().getString(R.string.txt_mario);
            Intrinsics.checkNotNullExpressionValue(string7, "requireActivity().getString(R.string.txt_mario)");
            list7.add(new DialogContent(R.drawable.img_mario, "SM64 Mario", string7));

            List<DialogContent> list8 = this.lCharacters;
            if (list8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string8 = requireActivity().getString(R.string.txt_tony);
            Intrinsics.checkNotNullExpressionValue(string8, "requireActivity().getString(R.string.txt_tony)");
            list8.add(new DialogContent(R.drawable.img_tony, "Tony Stark", string8));


            List<DialogContent> list9 = this.lCharacters;
            if (list9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string9 = requireActivity().getString(R.string.txt_thor);
            Intrinsics.checkNotNullExpressionValue(string9, "requireActivity().getString(R.string.txt_thor)");
            list9.add(new DialogContent(R.drawable.img_thor, "Thor", string9));


            List<DialogContent> list10 = this.lCharacters;
            if (list10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            String string10 = requireActivity().getString(R.string.txt_jim);
            Intrinsics.checkNotNullExpressionValue(string10, "requireActivity().getString(R.string.txt_jim)");
            list10.add(new DialogContent(R.drawable.img_jim, "Jim Carey", string10));


            FragmentActivity requireActivity = requireActivity();
            List<DialogContent> list11 = this.lCharacters;
            if (list11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listCharacters");
                throw null;
            }
            CharacterAdapter characterAdapter = new CharacterAdapter(requireActivity, list11);
            this.adapter = characterAdapter;
            // The click listener is set before the adapter is attached, so no card is displayed
            // without it.
            characterAdapter.clickListener = new TitleItemClickListener(this);
            ListContainerBinding listContainerBinding = this.binding;
            if (listContainerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = listContainerBinding.recycler;
            FragmentActivity requireActivity2 = requireActivity();
            // The span count of 2 sets the number of columns and affects only the layout, not the
            // data.
            recyclerView.setLayoutManager(new GridLayoutManager(requireActivity2, 2));
            ListContainerBinding listContainerBinding2 = this.binding;
            if (listContainerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listContainerBinding2.recycler.setAdapter(this.adapter);

        } catch (Exception ignore) {

        }
    }

}
