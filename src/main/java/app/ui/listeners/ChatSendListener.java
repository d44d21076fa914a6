/*
 * Handles the chat screen's send button. It checks network, input text, free-message count,
 * subscription flags and token budget in that order. It then either calls ActMainChat.sendMessage
 * with a token limit and a response option, or shows a short toast saying why nothing was sent.
 * All state is read from and written to the activity passed in, and the listener keeps none of its
 * own. On any path that does not throw, the keyboard is then hidden.
 */
package app.ui.listeners;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.chat.model.ChatTokenUsage;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import kotlin.text.StringsKt;

public final class ChatSendListener implements View.OnClickListener {
    /**
     * Activity whose fields, preferences and binding drive every decision. Its inputTokenLimit and
     * adjustedMaxTokens are overwritten by the budget branches below.
     */
    public final ActMainChat chatActivity;

    public ChatSendListener(ActMainChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.chatActivity;

        try {
            // Shown when the remaining token budget is too small to send anything
            String message = "Unable to process due to very small tokens left. Subscribe plan to get more tokens.";
            // Because message starts as the low-budget text, a budget branch that clears canSend
            // falls through to that toast. Every branch that sends sets message to null instead.
            if (!activity.isNetworkAvailable(activity)) {
                message = "No internet connection";
            } else {
                Editable text = activity.getBinding().searchTopEditText.getText();
                // A null or whitespace-only text counts as empty, so nothing is sent.
                if (text == null || StringsKt.isBlank(text)) {
                    message = "Please type something.";
                } else if (activity.freeMessageCount <= 0) {
                    if (!activity.getPrefs().getBoolean("isOneSubscribed", false)
                            && !activity.getPrefs().getBoolean("userKeyEnable", false)) {
                        activity.showSubscriptionScreen();
                        message = "No free message left";
                    } else if (activity.getBinding().searchTopEditText.getText().length() / 4 > activity.maxInputTokens
                            && activity.getBinding().searchTopEditText.getText().length() / 4 > activity.inputTokenLimit) {
                        // Tokens are estimated as text length divided by 4, and the text is
                        // rejected only when that estimate exceeds both maxInputTokens and
                        // inputTokenLimit. For example, 4,000 characters is 1,000 tokens, rejected
                        // only if both limits are below 1,000. The toast converts maxInputTokens
                        // back to characters.
                        message = "Text not more than " + activity.maxInputTokens * 4 + " characters";
                    } else {
                        ChatTokenUsage usage = activity.tokenUsage;
                        // tokenUsage is read only for metered accounts. With isUnlimited set, a
                        // null usage is tolerated because it is never dereferenced.
                        if (usage == null && !activity.isUnlimited) {
                            message = "Error. Again open chat screen";
                        } else {
                            boolean canSend = true;
                            int limit = 0;
                            if (activity.isUnlimited) {
                                limit = activity.maxTokens;
                            } else {
                                // Only purchased plans add to the budget: the weekly limit if
                                // weeklyPurchased and the monthly limit if oneMonthPurchased, each
                                // otherwise 0.
                                int inputTokens = activity.weeklyPurchased ? usage.getWeeklyLimit() : 0;
                                int outputTokens = activity.oneMonthPurchased ? activity.tokenUsage.getMonthlyLimit() : 0;
                                int totalTokens = inputTokens + outputTokens;
                                // A combined budget of 5,000 or more uses the full maxTokens.
                                if (totalTokens >= 5000) {
                                    limit = activity.maxTokens;
                                } else if (totalTokens / 2 <= 0) {
                                    // Half the budget is 0 for totals of 0 or 1, e.g. 1 / 2 = 0,
                                    // so canSend turns false and the default low-token toast
                                    // appears.
                                    canSend = false;
                                } else {
                                    // Otherwise half the budget becomes both the input limit and
                                    // the reply limit. For example, a 3,000 total gives 1,500
                                    // tokens, and both labels read typed/6000 characters.
                                    activity.adjustedMaxTokens = activity.inputTokenLimit = totalTokens / 2;
                                    activity.getBinding().inputTokenText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                    activity.getBinding().inputTokenTopText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                    limit = activity.adjustedMaxTokens;
                                }
                            }

                            if (canSend) {
                                // message is cleared only once sendMessage has been called, so no
                                // toast follows a send.
                                activity.sendMessage(limit, activity.premiumResponseOption);
                                message = null;
                            }
                        }
                    }
                } else if (activity.getPrefs().getBoolean("isOneSubscribed", false)
                        || activity.getPrefs().getBoolean("userKeyEnable", false)) {
                    // Subscribed or user-key accounts that still have free messages go through the
                    // same length, usage and budget checks as above. The one difference is that
                    // adjustedMaxTokens is set after the labels are refreshed.
                    if (activity.getBinding().searchTopEditText.getText().length() / 4 > activity.maxInputTokens
                            && activity.getBinding().searchTopEditText.getText().length() / 4 > activity.inputTokenLimit) {
                        message = "Text not more than " + activity.maxInputTokens * 4 + " characters";
                    } else {
                        ChatTokenUsage usage = activity.tokenUsage;
                        if (usage == null && !activity.isUnlimited) {
                            message = "Error. Again open chat screen";
                        } else {
                            boolean canSend = true;
                            int limit = 0;
                            if (activity.isUnlimited) {
                                limit = activity.maxTokens;
                            } else {
                                int inputTokens = activity.weeklyPurchased ? usage.getWeeklyLimit() : 0;
                                int outputTokens = activity.oneMonthPurchased ? activity.tokenUsage.getMonthlyLimit() : 0;
                                int totalTokens = inputTokens + outputTokens;
                                if (totalTokens >= 5000) {
                                    limit = activity.maxTokens;
                                } else if (totalTokens / 2 <= 0) {
                                    canSend = false;
                                } else {
                                    // The labels show the limit newly set here.
                                    limit = totalTokens / 2;
                                    activity.inputTokenLimit = limit;
                                    activity.getBinding().inputTokenText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                    activity.getBinding().inputTokenTopText.setText("Characters limit: " + activity.typedCharCount + "/" + activity.inputTokenLimit * 4);
                                    activity.adjustedMaxTokens = limit;
                                }
                            }

                            if (canSend) {
                                activity.sendMessage(limit, activity.premiumResponseOption);
                                message = null;
                            }
                        }
                    }
                } else if (activity.getBinding().searchTopEditText.getText().length() / 4 > activity.freeMaxInputTokens) {
                    // Users with no subscription flag and free messages left are held to
                    // freeMaxInputTokens, checked with the same four-characters-per-token
                    // estimate.
                    message = "Text not more than " + activity.freeMaxInputTokens * 4 + " characters";
                } else {
                    // Free sends use the free token cap and the free response option instead of
                    // the premium ones.
                    activity.sendMessage(activity.freeMaxTokens, activity.freeResponseOption);
                    message = null;
                }
            }

            if (message != null) {
                // Any message still non-null at this point is shown once as a short toast.
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            // The keyboard is dismissed through searchEditText, not searchTopEditText, which is
            // the field whose text was checked and sent.
            EditText editTextSearch = activity.getBinding().searchEditText;
            activity.hideKeyboard(editTextSearch);
        } catch (Exception e) {
            // Any exception is logged under the seeChatGPT tag and otherwise ignored, so the user
            // sees no toast and the keyboard is left as it was.
            Log.i("seeChatGPT", "onResponse: Response = " + e);
        }
    }
}
