/*
 * Validates and sends the chat screen's typed message when the send view is clicked. It checks the
 * network, then non-blank input, then picks a path. With free messages left and neither the
 * isOneSubscribed nor the userKeyEnable preference set, it sends with the free limits. With either
 * preference set, it sends with a token budget taken from the activity's ChatTokenUsage. With no
 * free messages and neither preference, it opens the subscription screen. Each send ends in
 * activity.sendMessage with a token cap and a response option. Every outcome then hides the
 * keyboard, and any Exception is caught and logged instead.
 */
package app.ui.listeners;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import app.databinding.MainChatBinding;
import app.chat.model.ChatTokenUsage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(View v) {
        ActMainChat activity = this.activity;
        Job coroutineHandle = ActMainChat.chatJob;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // Without a network only a toast is shown; the keyboard is still hidden at the end.
            if (!activity.isNetworkAvailable(activity)) {
                Toast.makeText(activity.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
            } else {
                MainChatBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = binding.searchEditText.getText();
                // StringsKt.isBlank treats whitespace-only input as empty, so spaces alone are
                // rejected.
                if (text == null || StringsKt.isBlank(text)) {
                    Toast.makeText(activity.getApplicationContext(), "Please type something.", Toast.LENGTH_SHORT).show();
                } else if (activity.freeMessageCount <= 0) {
                    // Either preference flag lets the user send past the free count; with neither
                    // set, the subscription screen opens and nothing is sent.
                    if (!activity.getPrefs().getBoolean("isOneSubscribed", false) && !activity.getPrefs().getBoolean("userKeyEnable", false)) {
                        activity.showSubscriptionScreen();
                        Toast.makeText(activity.getApplicationContext(), "No free message left", Toast.LENGTH_SHORT).show();
                    } else {
                        MainChatBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Input length is counted in tokens of about four characters
                        boolean tooLong = false;
                        // Input is rejected only when its token estimate, computed with integer
                        // division, exceeds both maxInputTokens and inputTokenLimit. With
                        // maxInputTokens 1000 and inputTokenLimit 1500, 4800 characters give 1200,
                        // which is over the first but not the second, so the message is sent. 4003
                        // characters give 1000 and already pass the first test.
                        if (binding2.searchEditText.getText().length() / 4 > activity.maxInputTokens) {
                            MainChatBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            tooLong = binding3.searchEditText.getText().length() / 4 > activity.inputTokenLimit;
                        }
                        if (tooLong) {
                            Toast.makeText(activity.getApplicationContext(), "Text not more than " + (activity.maxInputTokens * 4) + " characters", Toast.LENGTH_SHORT).show();
                        } else {
                            ChatTokenUsage tokenUsage = activity.tokenUsage;
                            // tokenUsage may be null only on an unlimited plan, whose branch never
                            // reads it; otherwise the user is told to reopen the screen and
                            // nothing is sent.
                            if (tokenUsage == null && !activity.isUnlimited) {
                                Toast.makeText(activity.getApplicationContext(), "Error. Again open chat screen", Toast.LENGTH_SHORT).show();
                            } else {
                                int maxTokens = 0;
                                boolean enoughTokens = true;
                                // Unlimited plans always get activity.maxTokens with no budget
                                // check.
                                if (activity.isUnlimited) {
                                    maxTokens = activity.maxTokens;
                                } else {
                                    int planTokens;
                                    // The null checks here and below pass, because the guard above
                                    // leaves tokenUsage non-null whenever the plan is not
                                    // unlimited.
                                    if (activity.weeklyPurchased) {
                                        Intrinsics.checkNotNull(tokenUsage);
                                        planTokens = tokenUsage.getWeeklyLimit();
                                    } else {
                                        planTokens = 0;
                                    }
                                    int extraTokens;
                                    if (activity.oneMonthPurchased) {
                                        ChatTokenUsage tokenUsage2 = activity.tokenUsage;
                                        Intrinsics.checkNotNull(tokenUsage2);
                                        extraTokens = tokenUsage2.getMonthlyLimit();
                                    } else {
                                        extraTokens = 0;
                                    }
                                    // Weekly and monthly limits are added together, each only when
                                    // its purchase flag is set.
                                    int totalTokens = planTokens + extraTokens;
                                    // A total of 5000 or more keeps the full maxTokens. Below
                                    // that, half the total becomes both the input limit and the
                                    // reply cap: weekly 1200 with no monthly plan gives 600 tokens
                                    // and a 2400-character label. A total that halves to 0 or
                                    // less, such as 0, 1 or any negative value, refuses the send.
                                    if (totalTokens >= 5000) {
                                        maxTokens = activity.maxTokens;
                                    } else if (totalTokens / 2 <= 0) {
                                        enoughTokens = false;
                                    } else {
                                        // The chained assignment sets inputTokenLimit and copies
                                        // it into adjustedMaxTokens. The length check above
                                        // already ran with the old inputTokenLimit, so the lowered
                                        // limit takes effect from the next send.
                                        activity.adjustedMaxTokens = activity.inputTokenLimit = totalTokens / 2;
                                        MainChatBinding binding4 = activity.binding;
                                        if (binding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Both labels show the typed count against the new limit
                                        // in characters, which is tokens times four.
                                        binding4.inputTokenText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                        MainChatBinding binding5 = activity.binding;
                                        if (binding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding5.inputTokenTopText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                        maxTokens = activity.adjustedMaxTokens;
                                    }
                                }
                                if (enoughTokens) {
                                    // The paid path passes premiumResponseOption, while the free
                                    // path below passes freeResponseOption.
                                    activity.sendMessage(maxTokens, activity.premiumResponseOption);
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), "Unable to process due to very small tokens left. Subscribe plan to get more tokens.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } else if (activity.getPrefs().getBoolean("isOneSubscribed", false) || activity.getPrefs().getBoolean("userKeyEnable", false)) {
                    MainChatBinding binding8 = activity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean tooLong = false;
                    if (binding8.searchEditText.getText().length() / 4 > activity.maxInputTokens) {
                        MainChatBinding binding9 = activity.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tooLong = binding9.searchEditText.getText().length() / 4 > activity.inputTokenLimit;
                    }
                    if (tooLong) {
                        Toast.makeText(activity.getApplicationContext(), "Text not more than " + (activity.maxInputTokens * 4) + " characters", Toast.LENGTH_SHORT).show();
                    } else {
                        ChatTokenUsage tokenUsage3 = activity.tokenUsage;
                        if (tokenUsage3 == null && !activity.isUnlimited) {
                            Toast.makeText(activity.getApplicationContext(), "Error. Again open chat screen", Toast.LENGTH_SHORT).show();
                        } else {
                            int maxTokens = 0;
                            boolean enoughTokens = true;
                            if (activity.isUnlimited) {
                                maxTokens = activity.maxTokens;
                            } else {
                                int planTokens;
                                if (activity.weeklyPurchased) {
                                    Intrinsics.checkNotNull(tokenUsage3);
                                    planTokens = tokenUsage3.getWeeklyLimit();
                                } else {
                                    planTokens = 0;
                                }
                                int extraTokens;
                                if (activity.oneMonthPurchased) {
                                    ChatTokenUsage tokenUsage4 = activity.tokenUsage;
                                    Intrinsics.checkNotNull(tokenUsage4);
                                    extraTokens = tokenUsage4.getMonthlyLimit();
                                } else {
                                    extraTokens = 0;
                                }
                                int totalTokens = planTokens + extraTokens;
                                if (totalTokens >= 5000) {
                                    maxTokens = activity.maxTokens;
                                } else if (totalTokens / 2 <= 0) {
                                    enoughTokens = false;
                                } else {
                                    // Same halving as above, with maxTokens assigned first and
                                    // then copied into both activity fields.
                                    maxTokens = totalTokens / 2;
                                    activity.inputTokenLimit = maxTokens;
                                    activity.adjustedMaxTokens = maxTokens;
                                    MainChatBinding binding10 = activity.binding;
                                    if (binding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding10.inputTokenText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                    MainChatBinding binding11 = activity.binding;
                                    if (binding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding11.inputTokenTopText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                }
                            }
                            if (enoughTokens) {
                                activity.sendMessage(maxTokens, activity.premiumResponseOption);
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "Unable to process due to very small tokens left. Subscribe plan to get more tokens.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // Reached only with free messages left and neither preference set, so no token
                    // budget or ChatTokenUsage is needed. The only limit is freeMaxInputTokens:
                    // 250 allows up to 1003 characters, since 1003 / 4 is 250.
                    MainChatBinding binding12 = activity.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding12.searchEditText.getText().length() / 4 > activity.freeMaxInputTokens) {
                        Toast.makeText(activity.getApplicationContext(), "Text not more than " + (activity.freeMaxInputTokens * 4) + " characters", Toast.LENGTH_SHORT).show();
                    } else {
                        // Free sends use freeMaxTokens as the reply cap.
                        activity.sendMessage(activity.freeMaxTokens, activity.freeResponseOption);
                    }
                }
            }
            // Runs after every branch above, including each refusal toast, so the keyboard closes
            // whatever the outcome.
            MainChatBinding binding7 = activity.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editTextSearch = binding7.searchEditText;
            Intrinsics.checkNotNullExpressionValue(editTextSearch, "binding.searchEditText");
            activity.hideKeyboard(editTextSearch);
        } catch (Exception e) {
            Log.i("seeChatGPT", Intrinsics.stringPlus("onResponse: Response = ", e));
        }
    }

    /**
     * Stores the activity without a check; a null one makes the check at the start of onClick
     * throw, and the catch there logs it.
     */
    public SendMessageClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
