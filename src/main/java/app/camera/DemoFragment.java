package app.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.fragment.app.Fragment;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.databinding.DemoBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the demo layout. It binds its views by hand in onViewCreated and wires the pass-demo button.
 */
public final class DemoFragment extends Fragment {
    public Map<java.lang.Integer, android.view.View> viewCache;
    public app.databinding.DemoBinding binding;
    public boolean hasPlayed;


    public DemoFragment() {
        // The layout is fixed in the constructor, so the fragment inflates kh_frag_demo.
        super(R.layout.kh_frag_demo);
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Drops the binding and clears the view cache so no view references outlive the destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // `it` always holds the id being looked up, so a failed lookup reports exactly which view
        // is missing.
        int it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.actioncontainer;
        LinearLayout actioncontainer = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.actioncontainer);
        if (actioncontainer != null) {
            it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.democontainer;
            LinearLayout democontainer = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.democontainer);
            if (democontainer != null) {
                it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.demovideoview;
                VideoView demovideoview = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.demovideoview);
                if (demovideoview != null) {
                    // The root must be a ScrollView, or this cast throws. It is passed twice to
                    // the binding, as root and as its own field.
                    ScrollView root = (ScrollView) view;
                    it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.layout_root;
                    RelativeLayout layout_root = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.layout_root);
                    if (layout_root != null) {
                        it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.opencamera;
                        ImageView opencamera = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.opencamera);
                        if (opencamera != null) {
                            it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.passdemo;
                            ImageView passdemo = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.passdemo);
                            if (passdemo != null) {
                                it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.ppl6;
                                ImageView ppl6 = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.ppl6);
                                if (ppl6 != null) {
                                    it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.prevtexterinfo;
                                    TextView prevtexterinfo = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.prevtexterinfo);
                                    if (prevtexterinfo != null) {
                                        it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.secinfo;
                                        TextView secinfo = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.secinfo);
                                        if (secinfo != null) {
                                            it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.selectfromgallery;
                                            ImageView selectfromgallery = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.selectfromgallery);
                                            if (selectfromgallery != null) {
                                                it = com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.textinfocontainer;
                                                LinearLayout textinfocontainer = view.findViewById(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.textinfocontainer);
                                                if (textinfocontainer != null) {
                                                    // The binding is created only when every required
                                                    // view was found.
                                                    DemoBinding splashVideoBinding = new DemoBinding(root, actioncontainer, democontainer, demovideoview, root, layout_root, opencamera, passdemo, ppl6, prevtexterinfo, secinfo, selectfromgallery, textinfocontainer);
                                                    binding = splashVideoBinding;
                                                    // Starting state: ppl6 is shown and the video stays
                                                    // hidden until pass-demo is clicked.
                                                    ppl6.setVisibility(View.VISIBLE);
                                                    demovideoview.setVisibility(View.GONE);
                                                    passdemo.setOnClickListener(new VideoPlayClickListener(splashVideoBinding, this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(it);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
