/*
 * Drives one chat screen end to end. onCreate resolves the mode from the extras, loads saved
 * history through ChatRepository on a coroutine, and hands itself to small listener classes that
 * call back into its public fields and methods. sendMessage appends the user's row and posts the
 * request on OkHttp's thread. showAnswer returns to the UI thread, writes the answer into that
 * same row, saves it on a single-thread executor and charges a free message or tokens. The plan
 * flags set by initBillingClient, handlePurchases and updatePremiumStatus decide the limits, while
 * useTokens and handleNoUsageData keep tokenUsage and matchedUsage in step with Firestore.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajithvgiri.searchdialog.SearchListItem;
import com.ajithvgiri.searchdialog.SearchableDialog;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evrozo.faceaianimator.pictalk.cleverbot.mainModel.openAPIModels.MainApiModel;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.billing.Security;
import app.chat.adapters.ChatAdapter;
import app.chat.model.ChatTokenUsage;
import app.databinding.MainChatBinding;
import app.firestore.TokenStore;
import app.helpers.CommonHelpers;
import app.ui.chat.ChatRepository;
import app.ui.listeners.BillingAcknowledgeListener;
import app.ui.listeners.ChatCoroutineScope;
import app.ui.listeners.ChatDataPostCoroutine;
import app.ui.listeners.ChatDialogDismissListener;
import app.ui.listeners.ChatPopupMenuListener;
import app.ui.listeners.ChatSendListener;
import app.ui.listeners.MainChatWeeklySubscribeClickListener;
import app.ui.listeners.MainChatMorePlansToggleListener;
import app.ui.listeners.DialogPositiveClick;
import app.ui.listeners.DismissLogListener;
import app.ui.listeners.FirestoreCompleteListener;
import app.ui.listeners.FirestoreFailureLogger;
import app.ui.listeners.HideOverlayClickListener;
import app.ui.listeners.HidePanelListener;
import app.ui.listeners.ImagePickListener;
import app.ui.listeners.ImagePickedCallback;
import app.ui.listeners.LanguageLoadCoroutine;
import app.ui.listeners.MainChatBackClickListener;
import app.ui.listeners.MainChatCameraClickListener;
import app.ui.listeners.MainChatProductDetailsListener;
import app.ui.listeners.MainChatResumePurchasesListener;
import app.ui.listeners.MainChatStartClickListener;
import app.ui.listeners.MainChatThreeMonthSubscribeClickListener;
import app.ui.listeners.MainChatManageSubscriptionListener;
import app.ui.listeners.TranslateLanguageClickListener;
import app.ui.listeners.OcrFailureListener;
import app.ui.listeners.PremiumColorUpdater;
import app.ui.listeners.PrivacyPolicyLinkListener;
import app.ui.listeners.MainChatPurchasesUpdatedListener;
import app.ui.listeners.MainChatSetupPurchasesListener;
import app.ui.listeners.ReloadChatClickListener;
import app.ui.listeners.SearchCoroutineScope;
import app.ui.listeners.SendMessageClickListener;
import app.ui.listeners.ShowPanelDismissDialogListener;
import app.ui.listeners.ShowPanelListener;
import app.ui.listeners.MainChatMonthlySubscribeClickListener;
import app.ui.listeners.MainChatYearlySubscribeClickListener;
import app.ui.listeners.TokenRemainClickListener;
import app.ui.listeners.VisionTextSuccessListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The chat screen. Its extras pick the mode: "isTranslateMode" (translator, with a target
 * language), "title" with "isExplore" (a subject teacher) or "title" alone (a character); with
 * none it is the free chat. A message goes to the OpenAI-style chat-completions server named by
 * the settings, with the user's own key when enabled, and the answer is typed out in the list
 * and saved in the chat history (chatgptKHistory for the free chat, categHistory per role).
 * The screen also sells the four subscriptions and keeps the subscriber's token balance in
 * Firestore (purchaseCol/purchaseDoc.allTokens).
 */
public final class ActMainChat extends AppCompatActivity implements ChatAdapter.ChatItemListener {
    /** The Firestore read's coroutine; a new read cancels the one still running. */
    public static Job chatJob;

    /**
     * Public so the listener classes can reach the views; set in onCreate before anything else
     * uses it.
     */
    public MainChatBinding binding;
    private SharedPreferences prefs;
    public ClipboardManager clipboardManager;
    /**
     * The no-free-messages dialog, kept so showSubscriptionScreen can refuse a second one and
     * onDestroy can dismiss it.
     */
    public AppCompatDialog dialog;
    /**
     * Replaced on each showCancelOtherPlansDialog call, after any one still showing is dismissed.
     */
    public AppCompatDialog confirmDialog;
    public Dialog imageDialog;
    /**
     * Created in onCreate and shut down in onDestroy; speakText uses it in between.
     */
    public TextToSpeech textToSpeech;

    // Mode
    public boolean isExplore;
    /**
     * Set from the extra; when true it also forces the role name to "Translator".
     */
    public boolean isTranslateMode;
    /** A role chat (teacher, translator, character): its history is kept per roleName. */
    public boolean isCategoryMode;
    /** The role's name, the roleName of its saved messages. */
    public String chatRoleName;

    // Chat
    public ChatRepository chatRepository;
    /**
     * Rows of the free chat. Only one of these two lists gets rows in a session, chosen by
     * isCategoryMode. Both are the adapter's own data, so adding or changing a row must be
     * followed by a notify call.
     */
    public ArrayList<AIGptModel> aiUserChatList = new ArrayList<>();
    public ArrayList<CategHisModel> aiRoleChatList = new ArrayList<>();
    public ChatAdapter chatAdapter;
    private RecyclerView chatRecyclerView;
    /**
     * One client per screen, so every request shares its connection pool and dispatcher.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * A single thread runs the history inserts off the UI thread, one at a time and in answer
     * order.
     */
    private final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor();

    // Translation
    public ArrayList<SearchListItem> languageItems = new ArrayList<>();
    public SearchableDialog languageDialog;
    /** The language dialog may be opened (translation mode). */
    public boolean languagePickerEnabled;
    /**
     * Used in the translator prompt and shown on the target button; setTargetLanguage replaces it.
     */
    public String targetLanguage = "English";

    // Picture to text
    public ActivityResultLauncher<PickVisualMediaRequest> imagePickLauncher;
    /**
     * Matched in onActivityResult to recognise the gallery result from ACTION_PICK.
     */
    public int pickImageRequestCode = 112;
    public Bitmap pickedBitmap;
    public float imageRotation;

    // Limits, in tokens of about four characters
    public int freeMessageCount;
    public int maxInputTokens = 1000;
    public int inputTokenLimit = 1000;
    public int maxTokens = 1000;
    public int adjustedMaxTokens = 1000;
    public int typedCharCount;
    /**
     * The character limits shown are these token counts times four: a subscriber or own key gets
     * inputTokenLimit 1000 × 4 = 4000, and a free user gets 100 × 4 = 400.
     */
    public int freeMaxInputTokens = 100;
    public int freeMaxTokens = 250;
    /** The model a subscriber's (or own key's) message goes to, and a free message's. */
    public String premiumResponseOption = "gpt-4o-mini";
    public String freeResponseOption = "gpt-3.5-turbo";

    // Subscriptions
    public BillingClient billingClient;
    public BillingResult subscriptionResult;
    /**
     * Set only after a successful setup that reports subscription support; onResume re-queries
     * purchases only once it is true.
     */
    public boolean subscriptionsSupported;
    /**
     * Set in onDestroy; the retry paths in initBillingClient stop once it is true.
     */
    public boolean isDestroyed;
    /**
     * Shared by setup failures and disconnects. Nothing in this class resets it, so together they
     * get at most three retries.
     */
    public int retryCount;
    /**
     * Reset at each handlePurchases pass and set by any verified, acknowledged plan; showLimits
     * uses it to pick the larger character limit.
     */
    public boolean anyPurchased;
    public boolean weeklyPurchased;
    public boolean oneMonthPurchased;
    public boolean threeMonthPurchased;
    public boolean oneYearPurchased;
    /** No token budget applies: the yearly plan, or the user's own key. */
    public boolean isUnlimited;
    /** The user has confirmed the cancel-other-plans notice, so the next plan click buys. */
    public boolean confirmed;
    /**
     * The order of these four ids is the plan index in handlePurchases: 0 weekly, 1 monthly, 2
     * three-month, 3 yearly.
     */
    public String weeklyProductId = "ai_chat_weekly_product_id";
    public String monthlyProductId = "ai_chat_1month_product_id";
    public String quarterlyProductId = "ai_chat_3month_product_id";
    public String yearlyProductId = "ai_chat_1year_product_id";
    public ProductDetails weeklyProduct;
    public ProductDetails monthlyProduct;
    public ProductDetails quarterlyProduct;
    public ProductDetails yearlyProduct;

    // Tokens
    public FirebaseFirestore firestore;
    /** The balance in use (also what the remaining-tokens screen shows). */
    public ChatTokenUsage tokenUsage;
    /** The balance's element as stored in allTokens, which a write replaces. */
    public ChatTokenUsage matchedUsage;

    public final MainChatBinding getBinding() {
        return binding;
    }

    /** The "billingPref" file, shared with the categories screen and the key screen. */
    public final SharedPreferences getPrefs() {
        return prefs;
    }

    public final RecyclerView getChatRecyclerView() {
        return chatRecyclerView;
    }

    public final ChatTokenUsage getCurrentUsage() {
        return tokenUsage;
    }

    public final void setCurrentUsage(ChatTokenUsage usage) {
        tokenUsage = usage;
    }

    public final ChatTokenUsage getMatchedUsage() {
        return matchedUsage;
    }

    public final void setMatchedUsage(ChatTokenUsage usage) {
        matchedUsage = usage;
    }

    public final boolean isWeeklySubscribed() {
        return weeklyPurchased;
    }

    public final boolean isMonthlySubscribed() {
        return oneMonthPurchased;
    }

    public final boolean isYearlySubscribed() {
        return oneYearPurchased;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainChatBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Must be set before the mode and limit reads below.
        prefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        firestore = FirebaseFirestore.getInstance();
        // The callback runs after the constructor returns, so textToSpeech is already assigned;
        // the US locale is set only when the engine started successfully.
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.US);
            }
        });
        // Registered in onCreate because the activity-result API requires registration before the
        // activity is started.
        imagePickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ImagePickedCallback(this));

        // Example: the title "Math" with isExplore true gives the role "Math", category mode and
        // the header "Math Teacher". isTranslateMode replaces any title with "Translator", and no
        // extras leave the free chat.
        chatRoleName = getIntent().getStringExtra("title");
        isExplore = getIntent().getBooleanExtra("isExplore", false);
        isTranslateMode = getIntent().getBooleanExtra("isTranslateMode", false);
        if (isTranslateMode) {
            chatRoleName = "Translator";
        }
        // Decides which list, table and adapter layout the session uses.
        isCategoryMode = chatRoleName != null;
        // A first run starts with 5 free messages; showAnswer lowers the count and stores it.
        freeMessageCount = prefs.getInt("freeMessageCount", 5);
        // Covers only the own-key setting at first; updatePremiumStatus later adds the yearly
        // plan.
        isUnlimited = prefs.getBoolean("userKeyEnable", false);

        chatRecyclerView = binding.chatRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows stack from the bottom, so the newest message sits just above the input.
        layoutManager.setStackFromEnd(true);
        chatRecyclerView.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(this, aiUserChatList, aiRoleChatList, isCategoryMode);
        // Taps and long presses on rows come back to onChatClick and onChatLongClick through this.
        chatAdapter.listener = this;
        chatRecyclerView.setAdapter(chatAdapter);
        chatRepository = new ChatRepository(this);

        // Translation mode uses the top input and bar and hides the bottom footer.
        if (isTranslateMode) {
            binding.nameText.setText("AI Translator");
            findViewById(R.id.layoutTop).setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.transResponseText.setText(targetLanguage);
            languagePickerEnabled = true;
            // The scope gets a fresh empty list, and the language load coroutine runs on that
            // scope.
            SearchCoroutineScope languageScope = new SearchCoroutineScope(this, new ArrayList<>());
            BuildersKt.launch(languageScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LanguageLoadCoroutine(languageScope).execute(continuation));
        } else if (chatRoleName != null) {
            binding.nameText.setText(isExplore ? chatRoleName + " Teacher" : chatRoleName);
        }
        // Shows the counts once, before anything is typed.
        showLimits();

        binding.sendButton.setOnClickListener(new SendMessageClickListener(this));
        binding.translateNowButton.setOnClickListener(new ChatSendListener(this));
        binding.transToButton.setOnClickListener(new TranslateLanguageClickListener(this));
        binding.cameraButton.setOnClickListener(new MainChatCameraClickListener(this));
        binding.cameraTopButton.setOnClickListener(new MainChatCameraClickListener(this));
        binding.backButton.setOnClickListener(new MainChatBackClickListener(this));
        binding.fullBackButton.setOnClickListener(new HideOverlayClickListener(this));
        binding.privacyButton.setOnClickListener(new PrivacyPolicyLinkListener(this));
        binding.premiumImage.setOnClickListener(new ShowPanelListener(this));
        binding.tokenRemainText.setOnClickListener(new TokenRemainClickListener(this));
        binding.nameText.setOnClickListener(new ReloadChatClickListener(this));
        binding.premiumLayout.premiumBack.setOnClickListener(new HidePanelListener(this));
        binding.premiumLayout.continueClick.setOnClickListener(new MainChatStartClickListener(this));
        binding.premiumLayout.moreSubsClick.setOnClickListener(new MainChatMorePlansToggleListener(this));
        binding.premiumLayout.manageSubsText.setOnClickListener(new MainChatManageSubscriptionListener(this));
        binding.premiumLayout.privacyPremium.setOnClickListener(new PrivacyPolicyLinkListener(this));
        binding.premiumLayout.weeklyLin.setOnClickListener(new MainChatWeeklySubscribeClickListener(this));
        binding.premiumLayout.month1Lin.setOnClickListener(new MainChatMonthlySubscribeClickListener(this));
        binding.premiumLayout.month3Lin.setOnClickListener(new MainChatThreeMonthSubscribeClickListener(this));
        binding.premiumLayout.year1Lin.setOnClickListener(new MainChatYearlySubscribeClickListener(this));
        // One watcher serves both inputs, so typedCharCount is the length of whichever input
        // changed last.
        TextWatcher counter = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                typedCharCount = s.length();
                showLimits();
            }
        };
        binding.searchEditText.addTextChangedListener(counter);
        binding.searchTopEditText.addTextChangedListener(counter);

        // Purchase results from launchBillingFlow arrive at the listener given here; the library
        // requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this).setListener(new MainChatPurchasesUpdatedListener(this)).enablePendingPurchases().build();
        isDestroyed = false;
        // Billing connects asynchronously, so the history load below does not wait for the plan
        // flags.
        initBillingClient();
        reloadChat();
    }

    /** The character limit and, for a free user, the free messages left, under both inputs. */
    private void showLimits() {
        // Example: a free user with 37 characters typed sees "37/400"; with any plan or an own key
        // the text is "37/4000".
        int limit = (anyPurchased || isUnlimited ? inputTokenLimit : freeMaxInputTokens) * 4;
        binding.inputTokenText.setText("Characters limit: " + typedCharCount + "/" + limit);
        binding.inputTokenTopText.setText("Characters limit: " + typedCharCount + "/" + limit);
        // Math.max keeps a count that went below zero from showing as negative.
        binding.freeQuotaText.setText("Free messages left: " + Math.max(freeMessageCount, 0));
        binding.freeQuotaTopText.setText("Free messages left: " + Math.max(freeMessageCount, 0));
    }

    /** Loads the saved history of this chat (free or this role's) into the list. */
    public final void reloadChat() {
        // The scope gets the repository and two fresh lists, and ChatDataPostCoroutine runs on
        // that scope.
        ChatCoroutineScope chatScope = new ChatCoroutineScope(this, chatRepository, new ArrayList<>(), new ArrayList<>());
        BuildersKt.launch(chatScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ChatDataPostCoroutine(chatScope).execute(continuation));
    }

    /** The "Continue" of the premium panel: closes it and goes on to the chat. */
    public final void startChat() {
        // Hides the panel and focuses the input that the current mode uses.
        binding.premiumLayout.rootScroll.setVisibility(View.GONE);
        (isTranslateMode ? binding.searchTopEditText : binding.searchEditText).requestFocus();
    }

    /** The camera buttons: offer to pick a picture whose text goes into the message. */
    public final void showImagePickDialog() {
        // A new dialog is built on each call; the gallery choice is handled by ImagePickListener.
        imageDialog = new Dialog(this);
        imageDialog.setContentView(R.layout.dialog_chat_image);
        imageDialog.findViewById(R.id.imageGallery).setOnClickListener(new ImagePickListener(this));
        imageDialog.show();
    }

    /** Runs the text recogniser on the picked picture; the text lands in the message inputs. */
    public final void recognizeImageText(Bitmap bitmap) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Rotation 0 is passed, so the bitmap must already be upright.
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(new VisionTextSuccessListener(this))
                .addOnFailureListener(new OcrFailureListener(this));
    }

    /** The picture picked through ACTION_PICK (Android 12L and older). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            new ImagePickedCallback(this).onActivityResult(data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 113 is the permission request; once it is granted, the gallery click is replayed with a
        // null view.
        if (requestCode == 113 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new ImagePickListener(this).onClick(null);
        }
    }

    public final void setTargetLanguage(String title) {
        targetLanguage = title;
    }

    /** What the model is told to be in this chat. */
    private String systemRole() {
        // Checked in this order, so translation wins over any title and a teacher wins over a
        // plain character. Example: the role "Math" with isExplore gives "You are a Math teacher.
        // …".
        if (isTranslateMode) {
            return "You are a translator. Translate the user's text into " + targetLanguage + " and reply with the translation only.";
        }
        if (chatRoleName != null && isExplore) {
            return "You are a " + chatRoleName + " teacher. Explain the answer clearly, step by step.";
        }
        if (chatRoleName != null) {
            return "You are " + chatRoleName + ". Answer as " + chatRoleName + " would, in character.";
        }
        return "You are a helpful assistant.";
    }

    /**
     * Sends the typed message (the top input in translation mode) with at most maxTokens for the
     * answer to the model named by option. The message shows at once; its answer is typed out
     * below it when it arrives, and the exchange is saved in the history.
     */
    public final void sendMessage(int maxTokens, String option) {
        // The same choice of input as startChat makes.
        EditText input = isTranslateMode ? binding.searchTopEditText : binding.searchEditText;
        String text = input.getText().toString().trim();
        // Cleared before the reply comes, so the watcher resets the character count to 0.
        input.setText("");
        Object row;
        // The user row is also the row the answer is written into later, so one list entry holds
        // both sides of the exchange.
        if (isCategoryMode) {
            CategHisModel roleRow = new CategHisModel();
            roleRow.isUser = true;
            roleRow.userMessage = text;
            roleRow.roleName = chatRoleName;
            // Day of month, full month name and weekday, in US English.
            roleRow.date = new SimpleDateFormat("dd MMMM EEEE", Locale.US).format(new Date());
            aiRoleChatList.add(roleRow);
            row = roleRow;
        } else {
            AIGptModel userRow = new AIGptModel();
            userRow.isUser = true;
            userRow.userMessage = text;
            aiUserChatList.add(userRow);
            row = userRow;
        }
        // The row was just appended, so it sits at the last adapter position; the answer callback
        // updates this same position.
        int position = chatAdapter.getItemCount() - 1;
        chatAdapter.notifyItemInserted(position);
        chatRecyclerView.scrollToPosition(position);
        binding.progressBar.setVisibility(View.VISIBLE);

        // The body holds model, max_tokens and a two-message list: the system role and this
        // message. Earlier turns are not sent.
        JsonObject body = new JsonObject();
        body.addProperty("model", option);
        body.addProperty("max_tokens", maxTokens);
        JsonArray messages = new JsonArray();
        JsonObject system = new JsonObject();
        system.addProperty("role", "system");
        system.addProperty("content", systemRole());
        messages.add(system);
        JsonObject user = new JsonObject();
        user.addProperty("role", "user");
        user.addProperty("content", text);
        messages.add(user);
        body.add("messages", messages);
        // Uses the own key when enabled (empty if none was saved); otherwise the stored default
        // key, or the built-in resource if none is stored.
        String key = prefs.getBoolean("userKeyEnable", false)
                ? prefs.getString("userKeyValue", "")
                : prefs.getString("chatDefaultKey", getString(R.string.chat_default_key));
        // The server URL is joined directly with "chat/completions", so a stored URL must end with
        // a slash.
        Request request = new Request.Builder()
                .url(prefs.getString("chatServerUrl", getString(R.string.chat_server_url)) + "chat/completions")
                .header("Authorization", "Bearer " + key)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                .build();
        // enqueue returns at once. Both callbacks run on an OkHttp thread, which is why they go
        // through runOnUiThread before touching views.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("seeChatGPT", "onFailure: " + e);
                // A network failure shows the toast and leaves the user row without an answer.
                runOnUiThread(() -> showAnswer(row, position, null, "Network error. Try again"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread before success is decided.
                String json = response.body().string();
                MainApiModel answer = null;
                String error = "Server error. Try again after sometime";
                // A 401 gets its own text; any other failing status keeps the server error text.
                if (response.isSuccessful()) {
                    answer = new Gson().fromJson(json, MainApiModel.class);
                } else if (response.code() == 401) {
                    error = "Invalid API key";
                }
                // Copied into final locals so the lambda can capture them.
                MainApiModel result = answer;
                String message = error;
                runOnUiThread(() -> showAnswer(row, position, result, message));
            }
        });
    }

    /** Shows and saves the answer to row, or the error when there is none. */
    private void showAnswer(Object row, int position, MainApiModel answer, String error) {
        // Skips answers that arrive after the screen has started closing.
        if (isFinishing()) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        // A missing answer, an empty choice list or a choice without a message all end with the
        // error toast, with no save and no charge.
        if (answer == null || answer.getListChoicesField() == null || answer.getListChoicesField().isEmpty()
                || answer.getListChoicesField().get(0).getMessageData() == null) {
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first choice is used, trimmed.
        String content = answer.getListChoicesField().get(0).getMessageData().getContentData().trim();
        // The row's type follows the mode chosen in sendMessage.
        if (row instanceof CategHisModel) {
            ((CategHisModel) row).isAi = true;
            ((CategHisModel) row).aiMessage = content;
            // Saved only after the answer is filled in, so the stored row holds both messages.
            databaseExecutor.execute(() -> chatRepository.chatDao.insertCategoryChat((CategHisModel) row));
        } else {
            ((AIGptModel) row).isAi = true;
            ((AIGptModel) row).aiMessage = content;
            databaseExecutor.execute(() -> chatRepository.chatDao.insertAiChat((AIGptModel) row));
        }
        // Redraws the row, which now holds the answer as well.
        chatAdapter.notifyItemChanged(position);
        chatRecyclerView.scrollToPosition(position);
        // A free message is charged when neither a plan (isOneSubscribed) nor an own key is set.
        // Example: a count of 5 becomes 4 and is stored; once it goes below 0 the display stays at
        // 0.
        if (!prefs.getBoolean("isOneSubscribed", false) && !prefs.getBoolean("userKeyEnable", false)) {
            freeMessageCount--;
            prefs.edit().putInt("freeMessageCount", freeMessageCount).apply();
        } else if (!isUnlimited && tokenUsage != null) {
            useTokens(answer.getUsageField().getTotalTokensField());
        }
        // Refreshes the free count and limit text after the charge.
        showLimits();
    }

    /** Takes the tokens an answer used off the weekly balance, then the monthly one, and stores the new balance. */
    private void useTokens(int used) {
        // Works on a copy, so tokenUsage still matches the stored element until the write is
        // issued.
        ChatTokenUsage balance = copyOf(tokenUsage);
        // Example: with 500 used and a weekly limit of 300, 300 comes off the weekly balance (now
        // 0) and the other 200 off the monthly one.
        int fromWeekly = weeklyPurchased ? Math.min(used, balance.getWeeklyLimit()) : 0;
        balance.setWeeklyLimit(balance.getWeeklyLimit() - fromWeekly);
        if (oneMonthPurchased) {
            // The monthly balance never goes below 0; without a monthly plan it is left unchanged.
            balance.setMonthlyLimit(Math.max(0, balance.getMonthlyLimit() - (used - fromWeekly)));
        }
        // replaceToken finds the stored element by this value; tokenUsage is used when
        // matchedUsage is null.
        ChatTokenUsage stored = matchedUsage != null ? matchedUsage : tokenUsage;
        try {
            // A failing lookup or write is only logged, and the local balance below is updated
            // anyway.
            KoinJavaComponent.get(TokenStore.class).replaceToken(stored, balance);
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("getFirestoreDbData: Token Store Error = ", e, ' ', "firestoreDb");
        }
        tokenUsage = balance;
        // A separate copy, so later changes to tokenUsage do not alter what the next write looks
        // for.
        matchedUsage = copyOf(balance);
    }

    /**
     * Field-by-field copy of the purchase tokens, limits and reset times.
     */
    private static ChatTokenUsage copyOf(ChatTokenUsage usage) {
        ChatTokenUsage copy = new ChatTokenUsage();
        copy.setWeeklyToken(usage.getWeeklyToken());
        copy.setMonthlyToken(usage.getMonthlyToken());
        copy.setYearlyToken(usage.getYearlyToken());
        copy.setWeeklyLimit(usage.getWeeklyLimit());
        copy.setMonthlyLimit(usage.getMonthlyLimit());
        copy.setYearlyLimit(usage.getYearlyLimit());
        copy.setWeeklyTime(usage.getWeeklyTime());
        copy.setMonthlyTime(usage.getMonthlyTime());
        return copy;
    }

    /**
     * No balance is stored yet for the subscriber's purchase: it starts with the plan's tokens
     * (60,000 weekly, 300,000 monthly) and is added to allTokens.
     */
    public static void handleNoUsageData(ActMainChat activity) {
        // The purchase tokens come from what handlePurchases stored; an unset one becomes an empty
        // string.
        SharedPreferences prefs = activity.getPrefs();
        long now = System.currentTimeMillis();
        ChatTokenUsage usage = new ChatTokenUsage();
        usage.setWeeklyToken(String.valueOf(prefs.getString("purchaseTokenW", "")));
        usage.setMonthlyToken(String.valueOf(prefs.getString("purchaseTokenM", "")));
        usage.setYearlyToken(String.valueOf(prefs.getString("purchaseTokenY", "")));
        // Only the plans owned now get tokens; the other balance is 0.
        usage.setWeeklyLimit(activity.weeklyPurchased ? 60000 : 0);
        usage.setMonthlyLimit(activity.oneMonthPurchased ? 300000 : 0);
        // Both reset times start now, for later week and month counting.
        usage.setWeeklyTime(now);
        usage.setMonthlyTime(now);
        activity.tokenUsage = usage;
        activity.matchedUsage = copyOf(usage);
        // update needs the purchaseDoc document to exist. arrayUnion adds the element unless an
        // equal one is already in the array.
        activity.firestore.collection("purchaseCol").document("purchaseDoc").update("allTokens", FieldValue.arrayUnion(usage))
                .addOnCompleteListener(FirestoreCompleteListener.INSTANCE)
                .addOnFailureListener(FirestoreFailureLogger.INSTANCE);
    }

    /** Whole weeks from then to now. */
    public static int countWeeksBetween(ActMainChat activity, long now, long then) {
        // Example: 20 days apart gives 2. A then later than now gives zero or a negative result,
        // as the division truncates toward zero.
        return (int) ((now - then) / (7L * 24 * 60 * 60 * 1000));
    }

    /** Whole months (of 30 days) from then to now. */
    public static int countMonthsBetween(ActMainChat activity, long now, long then) {
        // Example: 65 days apart gives 2.
        return (int) ((now - then) / (30L * 24 * 60 * 60 * 1000));
    }

    public final boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // No manager or no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** No free message is left: offers the plans (the premium panel) or to go on without. */
    public final void showSubscriptionScreen() {
        // Refuses a second dialog while one is showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AppCompatDialog(this);
        dialog.setContentView(R.layout.dialog_chat_subscribe);
        dialog.findViewById(R.id.dialogSubscribe).setOnClickListener(new ShowPanelDismissDialogListener(this));
        dialog.findViewById(R.id.dialogNotNow).setOnClickListener(new ChatDialogDismissListener(this));
        dialog.setOnDismissListener(DismissLogListener.INSTANCE);
        dialog.show();
    }

    /** Another plan is active: asks the user to cancel it before buying this one. */
    public final void showCancelOtherPlansDialog() {
        // Dismissing the old notice first keeps only one on screen; since it is not cancelable,
        // only Got It closes it.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AlertDialog.Builder(this)
                .setMessage("Please cancel already subscribed plans before subscribing new one, otherwise previous plans keep charging you.")
                .setPositiveButton("Got It", new DialogPositiveClick(this))
                .setCancelable(false)
                .create();
        confirmDialog.show();
    }

    @Override
    public void onChatClick(int position, ArrayList<AIGptModel> chatList, ArrayList<CategHisModel> roleChatList) {
        // A tap on an answer does nothing; its actions are on the long press.
    }

    @Override
    public void onChatLongClick(int position, ArrayList<AIGptModel> chatList, ArrayList<CategHisModel> roleChatList, boolean fromAi, RelativeLayout aiLayout) {
        // Anchored at the row's layout; the listener gets the lists, the position and which side
        // was pressed.
        PopupMenu popupMenu = new PopupMenu(this, aiLayout);
        popupMenu.getMenuInflater().inflate(R.menu.chat_popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new ChatPopupMenuListener(this, fromAi, roleChatList, position, chatList));
        popupMenu.show();
    }

    public final void speakText(String text) {
        // QUEUE_FLUSH drops anything still being spoken.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "chatRead");
    }

    public final void shareText(String text) {
        // The chooser lets the user pick the target app each time.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    @Override
    public void onBackPressed() {
        // Back closes the full-screen overlay first, then the premium panel, and only then the
        // screen.
        if (binding.fullScreenLayout.getVisibility() == View.VISIBLE) {
            binding.fullScreenLayout.setVisibility(View.GONE);
        } else if (binding.premiumLayout.rootScroll.getVisibility() == View.VISIBLE) {
            binding.premiumLayout.rootScroll.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // ---- Subscriptions ----

    /** Re-reads the purchases on every resume once the client is ready (a plan may have changed elsewhere). */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Does nothing until setup has reported subscription support, so the first query comes
            // from initBillingClient.
            if (billingClient != null && billingClient.isReady() && subscriptionsSupported) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        new MainChatResumePurchasesListener(this));
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public final void initBillingClient() {
        try {
            // No client, or one that is already connected, needs no new connection.
            if (billingClient == null || billingClient.isReady()) {
                return;
            }
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Response code 0 is OK.
                    if (billingResult.getResponseCode() == 0) {
                        subscriptionResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
                        if (subscriptionResult != null && subscriptionResult.getResponseCode() == 0) {
                            subscriptionsSupported = true;
                            // Purchases and product details are queried in parallel, and each
                            // answer goes to its own listener.
                            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                    new MainChatSetupPurchasesListener(ActMainChat.this));
                            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                            // The same four ids, in the same order, as in handlePurchases.
                            for (String productId : new String[]{weeklyProductId, monthlyProductId, quarterlyProductId, yearlyProductId}) {
                                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                                        .setProductType(BillingClient.ProductType.SUBS).build());
                            }
                            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                                    new MainChatProductDetailsListener(ActMainChat.this));
                        }
                    } else if (!isDestroyed && ++retryCount <= 3) {
                        // Setup failed: retries while the screen lives, sharing the count of three
                        // with disconnects.
                        initBillingClient();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (!isDestroyed && ++retryCount <= 3) {
                        initBillingClient();
                    }
                }
            });
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    /** Starts the purchase of the product's first offer; the outcome comes to MainChatPurchasesUpdatedListener. */
    public final void launchBillingFlow(ProductDetails productDetails) {
        try {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            // A product with no offer starts nothing and shows nothing.
            if (offers == null || offers.isEmpty()) {
                return;
            }
            // Always the first offer's token.
            BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                            .setOfferToken(offers.get(0).getOfferToken()).build())).build();
            billingClient.launchBillingFlow(this, params);
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    /**
     * Sets the plan flags from the owned purchases: a verified purchase is acknowledged first and
     * counts once acknowledged. Each plan's purchase token is stored (with the time it was first
     * seen), as its token balance in Firestore is found by it.
     */
    @SuppressLint("ApplySharedPref")
    public final void handlePurchases(List<? extends Purchase> purchases) {
        try {
            // Recomputed from this list alone.
            anyPurchased = false;
            String[] productIds = {weeklyProductId, monthlyProductId, quarterlyProductId, yearlyProductId};
            // The three-month plan (index 2) has no stored token or time.
            String[] tokenKeys = {"purchaseTokenW", "purchaseTokenM", null, "purchaseTokenY"};
            String[] timeKeys = {"purchaseTimeW", "purchaseTimeM", null, "purchaseTimeY"};
            for (Purchase purchase : purchases) {
                // Only a purchase's first product picks the plan; unknown ids are skipped.
                int plan = Arrays.asList(productIds).indexOf(purchase.getProducts().get(0));
                if (plan < 0) {
                    continue;
                }
                boolean owned = false;
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // A purchase that fails the signature check is skipped and leaves its plan's
                    // flag as it was.
                    if (!Security.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                        continue;
                    }
                    if (!purchase.isAcknowledged()) {
                        // It counts from the next pass, once acknowledged.
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                                new BillingAcknowledgeListener(this));
                        continue;
                    }
                    owned = true;
                    anyPurchased = true;
                    // A new purchase token for the plan replaces the stored one and restarts its
                    // time; the same token leaves both alone.
                    if (tokenKeys[plan] != null && !purchase.getPurchaseToken().equals(prefs.getString(tokenKeys[plan], ""))) {
                        prefs.edit().putString(tokenKeys[plan], purchase.getPurchaseToken())
                                .putLong(timeKeys[plan], System.currentTimeMillis()).commit();
                    }
                }
                // A purchase that is not in the PURCHASED state, such as a pending one, clears its
                // plan's flag.
                if (plan == 0) {
                    weeklyPurchased = owned;
                } else if (plan == 1) {
                    oneMonthPurchased = owned;
                } else if (plan == 2) {
                    threeMonthPurchased = owned;
                } else {
                    oneYearPurchased = owned;
                }
            }
            // commit writes synchronously, so showAnswer's isOneSubscribed read sees the new
            // value.
            prefs.edit().putBoolean("isOneSubscribed", anyPurchased).commit();
            updatePremiumStatus();
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    /** Applies the plan flags to the screen (on the UI thread) and reads the token balance of a subscriber. */
    public final void updatePremiumStatus() {
        // The yearly plan or an own key lifts the token budget.
        isUnlimited = oneYearPurchased || prefs.getBoolean("userKeyEnable", false);
        // Billing callbacks may arrive off the UI thread, so the view work is posted to it.
        runOnUiThread(new PremiumColorUpdater(this));
    }

    @Override
    protected void onDestroy() {
        // Set first, so that no retry reconnects after endConnection.
        isDestroyed = true;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
