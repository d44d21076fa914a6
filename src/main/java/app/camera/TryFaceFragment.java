/*
 * Shows a scrolling screen with a single button that leads on to another view. onCreateView
 * inflates the layout, checks that the button exists, builds the binding and loads the
 * "billingPref" shared preferences. onViewCreated then attaches an OpenSwiperClickListener to the
 * button. The binding and prefs are set in onCreateView, so onViewCreated depends on that order.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.ScrollTextBinding;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TryFaceFragment extends Fragment {

    public ScrollTextBinding binding;
    public SharedPreferences prefs;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container; the fragment system adds the
        // returned root.
        View rootView = inflater.inflate(R.layout.kh_frag_tryface, container, false);
        TextView faceTryButton = rootView.findViewById(R.id.faceAIButton);
        // If the layout has no faceAIButton, the error message gives that view's resource name
        // instead of failing later with a vague null pointer error.
        if (faceTryButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.faceAIButton);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        this.binding = new ScrollTextBinding((ScrollView) rootView, faceTryButton);
        // Mode 0 is private mode. Reading prefs here requires the fragment to be attached, because
        // requireActivity throws otherwise.
        SharedPreferences sharedPreferences = this.requireActivity().getSharedPreferences("billingPref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "requireActivity().getSha…patActivity.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
        ScrollTextBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // The scroll view root of the binding is the view handed back to the fragment.
        ScrollView root = currentBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
        } catch (Exception e) {
            // If reading the context fails, the error is logged and the method returns before the
            // click listener is attached, so the button stays inert.
            Log.i("aIFrag", Intrinsics.stringPlus("onViewCreated: ", e));
            return;
        }

        // Any exception while wiring the button is caught and dropped, so a missing binding leaves
        // the button without a listener rather than crashing.
        try {
            ScrollTextBinding currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            TextView faceTryButton = currentBinding.text;
            faceTryButton.setOnClickListener(new OpenSwiperClickListener(this));
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view cache is cleared here; the binding and prefs stay set until onCreateView
        // runs again.
        this.viewCache.clear();
    }
}
