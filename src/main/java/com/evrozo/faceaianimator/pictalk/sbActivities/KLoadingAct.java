/*
 * Runs the upload screen. onCreate may show a rewarded ad, then reads the stored image path and
 * name and sends the image with the dialogue text as a multipart request through KMemeViewModel.
 * It then subscribes to server-error events and starts a two-minute timer. Upload progress arrives
 * in onProgress, a RefreshEvent with refresh set arrives in onServerError, and the result goes to
 * UploadResultObserver. While an ad is showing, an error only sets the static serverError, and
 * onResume later finishes the screen once the ad holder is no longer busy; onDestroy resets both
 * statics.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel;

import app.ads2.RewardAdHolder;
import app.ads2.RewardDismissCallback;
import app.ads2.RewardEarnedListener;
import app.gallery.model.RefreshEvent;
import app.network.PrefManager;
import app.network.ProgressRequestBody;
import app.ui.listeners2.DismissOnClickListener;
import app.ui.listeners2.FinishOnClickListener;
import app.ui.listeners2.GeneratedBaseActivity;
import app.ui.listeners2.LoadingCountDownTimer;
import app.ui.listeners2.UploadResultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class KLoadingAct extends GeneratedBaseActivity implements ProgressRequestBody.ProgressListener {

    /**
     * Reset to empty in onDestroy, so the next loading screen does not see a previous result.
     */
    public static String resultVideoId = "";
    /**
     * Set by onServerError and read by onResume, which uses it to finish the screen after an ad;
     * being static, it outlives this instance until onDestroy clears it.
     */
    public static boolean serverError = false;
    public boolean shouldShowAd;
    public ArrayList<String> statusMessages;
    public Map<Integer, View> viewCache;
    public CountDownTimer countDownTimer;
    public File sourceFile;
    public String filePath;
    public String fileName;
    public boolean isProcessing;
    public int progressPercent;
    public int timerProgress;
    public int retryCount;
    public final Lazy memeViewModel;
    public SharedPreferences billingPrefs;
    /**
     * True only when onCreate handed a rewarded ad to show; while it is true, a server error waits
     * for onResume instead of closing the screen under the ad.
     */
    public boolean adLoaded;
    public int userCredits;
    public String dialogueKeyword;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.layout.kh_act_loading);
        SharedPreferences sharedPreferences = this.getSharedPreferences("billingPref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"billingPref\", MODE_PRIVATE)");
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.billingPrefs = sharedPreferences;
        this.statusMessages.add("Connecting to server...");
        this.statusMessages.add("Data Uploading to Server");
        this.statusMessages.add("Applying algorithm");
        this.statusMessages.add("Converting into video...");
        this.statusMessages.add("posting dialog on video...");
        this.statusMessages.add("getting result from server...");
        this.statusMessages.add("Completing...");
        // String.valueOf turns a missing "dailog" extra into the four-letter text "null", which is
        // then sent as the dialogue part.
        this.dialogueKeyword = String.valueOf(this.getIntent().getStringExtra("dailog"));
        this.shouldShowAd = this.getIntent().getBooleanExtra("showAd", false);
        Log.i("valuesShows", "onCreate: file path " + this.dialogueKeyword);
        if (this.shouldShowAd) {
            Log.i("valuesShows", "should show ad");
            if (this.billingPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefBill");
                throw null;
            }

            // Subscribers get no ad. The ad also needs the showAd extra and an ad already held in
            // RewardAdHolder; otherwise adLoaded stays false.
            if (!this.billingPrefs.getBoolean("isOneSubscribed", false)) {
                Ref.ObjectRef prefRef = new Ref.ObjectRef<>();
                PrefManager prefManager = new PrefManager(this);
                prefRef.element = prefManager;
                boolean adShown;
                if (RewardAdHolder.rewardedAd != null) {
                    // busy is raised before show, so onResume holds back a deferred error while
                    // the ad is on screen.
                    RewardAdHolder.hearts = prefManager.getAvailHearts();
                    RewardAdHolder.busy = true;
                    RewardedAd rewardedAd = RewardAdHolder.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.show(this, new RewardEarnedListener(1, prefRef));
                    }

                    rewardedAd = RewardAdHolder.rewardedAd;
                    rewardedAd.setFullScreenContentCallback(new RewardDismissCallback(this, 1));
                    adShown = true;
                } else {
                    adShown = false;
                }

                this.adLoaded = adShown;
            }
        }

        // With no stored entry, both name and path default to empty, which gives a File with an
        // empty path.
        String storedFileName = this.getSharePreferences().getPref().getString("file_name", "");
        this.fileName = storedFileName;
        String storedFilePath = this.getSharePreferences().getPref().getString("file_path", "");
        this.filePath = storedFilePath;
        Log.i("filePath", "onCreate: file path " + storedFilePath);
        File file = new File(this.filePath);
        this.sourceFile = file;
        // Wrapping the file reports upload progress back to this activity through onProgress.
        ProgressRequestBody progressBody = new ProgressRequestBody(file, "image", this);
        KMemeViewModel viewModel = (KMemeViewModel) this.memeViewModel.getValue();
        // The multipart field is named "image" and carries the stored file name; the dialogue text
        // travels as a separate body.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", this.fileName, progressBody);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), this.dialogueKeyword);
        Objects.requireNonNull(viewModel);
        Log.i("seePercent", "onProgressUpdate: In Response 222 ");
        // The upload runs on the IO dispatcher; the answer reaches UploadResultObserver, a
        // failure posts a RefreshEvent to onServerError.
        viewModel.setFinalImageintoMeme(part, body).observe(this, new UploadResultObserver(this));
        // A sticky RefreshEvent that was already posted reaches onServerError once this
        // subscriber is on the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A 120000 ms (two-minute) countdown; the reference is kept so that onDestroy can cancel
        // it.
        CountDownTimer timer = new LoadingCountDownTimer(this, 120000L).start();
        this.countDownTimer = timer;
    }

    @Override
    public void onDestroy() {
        // The statics are reset first, so a later instance starts with no result and no pending
        // error.
        resultVideoId = "";
        this.adLoaded = false;
        serverError = false;
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            // Removes the sticky RefreshEvent only if it is still the one read here. Otherwise
            // the next loading screen would receive the old error on registration and close at
            // once.
            RefreshEvent refreshEvent = EventBus.getDefault().getStickyEvent(RefreshEvent.class);
            if (refreshEvent != null) {
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, including the return from a rewarded ad.
        this.userCredits = this.getSharePreferences().getAvailHearts();
        // Completes a server error that onServerError deferred. It acts only when an ad was
        // shown, the ad holder is no longer busy, and the error has arrived.
        if (this.adLoaded && !RewardAdHolder.busy && serverError) {
            Toast.makeText(this.getApplicationContext(), "Server error. Try again", 0).show();
            this.finish();
        }

    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onServerError(RefreshEvent serverErrorEvent) {
        Intrinsics.checkNotNullParameter(serverErrorEvent, "serverErrorEvent");
        // Only an event with refresh set counts as an error; the flag is recorded even when
        // finishing is deferred.
        if (serverErrorEvent.refresh) {
            serverError = true;
            // With no ad on screen, the screen closes at once; otherwise onResume closes it after
            // the ad.
            if (!this.adLoaded) {
                Toast.makeText(this.getApplicationContext(), "Server error. Try again", 0).show();
                this.finish();
            }
        }

    }

    public KLoadingAct() {
        super();
        // The three providers let ViewModelLazy fetch the store, factory and creation extras from
        // this activity only when the model is first read in onCreate, after the activity is
        // attached.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        Function0 storeProvider = new ViewModelStoreProvider(this);
        Function0 extrasProvider = new CreationExtrasProvider(null, this);
        this.memeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KMemeViewModel.class), storeProvider, factoryProvider, extrasProvider);
        this.dialogueKeyword = "";
        // Starts true, so a back press asks for confirmation instead of leaving.
        this.isProcessing = true;
        this.statusMessages = new ArrayList<>();
        this.fileName = "";
        this.filePath = "";
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onProgress(int percentage) {
        ((RoundedProgressBar) this.findCachedView(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.id.progressBar1)).setVisibility(0);
        // Stored one above the reported value, so a callback with 49 records 50.
        this.progressPercent = percentage + 1;
        Log.i("seePercent", "onProgressUpdate: Percentage = " + this.progressPercent + ' ');
    }

    /**
     * Looks a view up once through the delegate and caches hits by id. A miss returns null and is
     * not cached, so the next call searches again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.getDelegate().findViewById(id);
            if (view == null) {
                view = null;
            } else {
                cache.put(id, view);
            }
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // While processing, a non-cancelable dialog asks before leaving; its positive button uses
        // FinishOnClickListener and its negative one DismissOnClickListener.
        if (this.isProcessing) {
            new AlertDialog.Builder(this).setTitle("Stop Processing?").setMessage("Do you want to go back? Your FACE AI is processing now...").setPositiveButton("Yes", new FinishOnClickListener(this)).setNegativeButton("No", DismissOnClickListener.INSTANCE).setCancelable(false).setIcon(com.khapalstudio.chat.ai.assistant.ai.chatbot.R.drawable.kh_yellow_warning).show();
        } else {
            this.finish();
        }
    }
}
