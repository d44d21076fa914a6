/*
 * Turns a completed remote document read into the chat screen's current usage state. invokeSuspend
 * checks a preference flag and the activity's finishing state, then reads the owner's task result
 * as a DocumentSnapshot and maps it to a ChatTokenUsageCollection. It searches that list for the
 * weekly, monthly and yearly purchase tokens held in the activity's preferences, stores the chosen
 * entry as the activity's matched usage, and builds a fresh current usage from it. Each way of
 * getting no usable data logs a numbered message and hands off to ActMainChat.handleNoUsageData.
 * create and invoke only wrap this body, which never suspends and always returns the same string.
 */
package app.ui.listeners;

import static app.ui.listeners.ChatTaskScope.getActivityRef;
import static app.ui.listeners.ChatTaskScope.getTask;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import app.chat.model.ChatTokenUsage;
import app.chat.model.ChatTokenUsageCollection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.Boxing;

/**
 * A two-argument suspend lambda that takes a CoroutineScope and produces a String; all state it
 * reads or writes lives behind the owner it carries.
 */
@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat$Companion$FirestoreDataCoroutineCoroutine$doInBackground$2", f = "ActMainChat.kt", l = {}, m = "invokeSuspend")
/* compiled from: ActMainChat.kt */
public final class FirestoreResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    // Source of both the activity reference and the finished task, read through the static
    // ChatTaskScope helpers; create passes the same owner to every new instance.
    public final ChatTaskScope owner;

    // The arity 2 given to SuspendLambda matches the two parameters of Function2, and $completion
    // is the continuation resumed with this lambda's result.
    public FirestoreResultCoroutine(ChatTaskScope ownerRef, Continuation<? super FirestoreResultCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.owner = ownerRef;
    }

    // Builds a new instance bound to the same owner and the given completion; the value argument
    // (the scope) is ignored because the body never uses it.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new FirestoreResultCoroutine(owner, (Continuation) $completion);
    }

    // Runs the body at once on a fresh instance from create, passing Unit as the resume value, so
    // the caller gets invokeSuspend's return value directly.
    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super String> p2) {
        return ((FirestoreResultCoroutine) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Executes in one pass with no suspension points, so the same call that starts the body also
    // finishes it, and it only ever writes to the activity and the log.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // A failure result is rethrown here, before the try block, so the catch at the end does
        // not swallow it.
        ResultKt.throwOnFailure($result);
        try {
            // Nothing happens unless the "isOneSubscribed" preference is true and the activity is
            // not finishing; otherwise the method falls through straight to the return.
            if (getActivityRef(owner).get().getPrefs().getBoolean("isOneSubscribed", false) && !getActivityRef(owner).get().isFinishing()) {
                // The result is read only after the task reports success; a failed task only logs,
                // with no fallback call.
                if (getTask(owner).isSuccessful()) {

                    // The cast assumes the task completed with a single document; any other result
                    // type throws a ClassCastException that the outer catch logs.
                    DocumentSnapshot resultTask = (DocumentSnapshot) getTask(owner).getResult();
                    if (resultTask != null) {
                        if (resultTask.exists()) {
                            // Maps the document's fields onto a ChatTokenUsageCollection; a null
                            // mapping takes the "Outer 3" path.
                            ChatTokenUsageCollection listResult = resultTask.toObject(ChatTokenUsageCollection.class);
                            if (listResult != null) {
                                // An empty list is treated like missing data and takes the "Outer
                                // 4" path.
                                if (!listResult.getUsages().isEmpty()) {
                                    // Logs the entry count, boxed and concatenated onto the
                                    // message.
                                    Log.i("firestoreDb", Intrinsics.stringPlus("onComplete: Size Firestore DB = ", Boxing.boxInt((listResult.getUsages().size()))));
                                    // position of the stored weekly purchase token in the remote list
                                    int wIndex = -1;
                                    // Scans only when weekly is active and a non-empty token is
                                    // stored; the loop keeps the first entry whose weekly token
                                    // equals it. With three entries and the token held by the
                                    // second, wIndex ends as 1, and any later duplicates are
                                    // ignored.
                                    if (getActivityRef(owner).get().isWeeklySubscribed()) {
                                        String tokenW = getActivityRef(owner).get().getPrefs().getString("purchaseTokenW", "");
                                        if (tokenW != null && tokenW.length() > 0) {
                                            int index = 0;
                                            for (ChatTokenUsage usage : listResult.getUsages()) {
                                                if (Intrinsics.areEqual(usage.getWeeklyToken(), getActivityRef(owner).get().getPrefs().getString("purchaseTokenW", null))) {
                                                    wIndex = index;
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                    // Same first-match scan as the weekly one, but against monthly
                                    // tokens; stays -1 when monthly is inactive, the token is
                                    // empty or no entry matches.
                                    int mIndex = -1;
                                    if (getActivityRef(owner).get().isMonthlySubscribed()) {
                                        String tokenM = getActivityRef(owner).get().getPrefs().getString("purchaseTokenM", null);
                                        if (tokenM != null && tokenM.length() > 0) {
                                            int index = 0;
                                            for (ChatTokenUsage usage : listResult.getUsages()) {
                                                if (Intrinsics.areEqual(usage.getMonthlyToken(), getActivityRef(owner).get().getPrefs().getString("purchaseTokenM", ""))) {
                                                    mIndex = index;
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                    // Same first-match scan against yearly tokens, with -1 for no
                                    // match.
                                    int yIndex = -1;
                                    if (getActivityRef(owner).get().isYearlySubscribed()) {
                                        String tokenY = getActivityRef(owner).get().getPrefs().getString("purchaseTokenY", null);
                                        if (tokenY != null && tokenY.length() > 0) {
                                            int index = 0;
                                            for (ChatTokenUsage usage : listResult.getUsages()) {
                                                if (Intrinsics.areEqual(usage.getYearlyToken(), getActivityRef(owner).get().getPrefs().getString("purchaseTokenY", ""))) {
                                                    yIndex = index;
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                    // Any one match is enough to proceed; with none at all, the
                                    // "Outer 5" path hands off to handleNoUsageData.
                                    if (wIndex != -1 || mIndex != -1 || yIndex != -1) {
                                        // Gives matchedUsage a placeholder that one of the three
                                        // branches below always replaces.
                                        getActivityRef(owner).get().setMatchedUsage(new ChatTokenUsage());
                                        // Weekly wins over monthly, and monthly over yearly. For
                                        // wIndex -1, mIndex 2 and yIndex 0, the matched entry is
                                        // list element 2. That single entry feeds every limit and
                                        // time read further down, including the limits of the
                                        // other plans.
                                        if (wIndex != -1) {
                                            getActivityRef(owner).get().setMatchedUsage(listResult.getUsages().get(wIndex));
                                        } else if (mIndex != -1) {
                                            getActivityRef(owner).get().setMatchedUsage(listResult.getUsages().get(mIndex));
                                        } else {
                                            getActivityRef(owner).get().setMatchedUsage(listResult.getUsages().get(yIndex));
                                        }
                                        // The rest runs only while matchedUsage is non-null.
                                        if (getActivityRef(owner).get().getMatchedUsage() != null) {
                                            // currentUsage restarts from an empty object and is
                                            // filled one field at a time; every write checks it
                                            // for null first.
                                            getActivityRef(owner).get().setCurrentUsage(new ChatTokenUsage());
                                            // Either branch writes the locally stored weekly
                                            // token. When it equals the matched entry's token, the
                                            // value is copied from the entry; otherwise it comes
                                            // from preferences, and an absent key becomes an empty
                                            // string.
                                            if (wIndex != -1) {
                                                if (Intrinsics.areEqual(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenW", "")), getActivityRef(owner).get().getMatchedUsage().getWeeklyToken())) {
                                                    ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                    if (current != null) {
                                                        current.setWeeklyToken(getActivityRef(owner).get().getMatchedUsage().getWeeklyToken());
                                                    }
                                                } else {
                                                    ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                    if (current != null) {
                                                        current.setWeeklyToken(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenW", "")));
                                                    }
                                                }
                                            } else {
                                                ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                if (current != null) {
                                                    current.setWeeklyToken(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenW", "")));
                                                }
                                            }
                                            // Same token handling as the weekly block, for the
                                            // monthly token and the "purchaseTokenM" preference.
                                            if (mIndex != -1) {
                                                if (Intrinsics.areEqual(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenM", "")), getActivityRef(owner).get().getMatchedUsage().getMonthlyToken())) {
                                                    ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                    if (current != null) {
                                                        current.setMonthlyToken(getActivityRef(owner).get().getMatchedUsage().getMonthlyToken());
                                                    }
                                                } else {
                                                    ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                    if (current != null) {
                                                        current.setMonthlyToken(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenM", "")));
                                                    }
                                                }
                                            } else {
                                                ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                if (current != null) {
                                                    current.setMonthlyToken(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenM", "")));
                                                }
                                            }
                                            // Same token handling again, for the yearly token and
                                            // "purchaseTokenY".
                                            if (yIndex != -1) {
                                                if (Intrinsics.areEqual(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenY", "")), getActivityRef(owner).get().getMatchedUsage().getYearlyToken())) {
                                                    ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                    if (current != null) {
                                                        current.setYearlyToken(getActivityRef(owner).get().getMatchedUsage().getYearlyToken());
                                                    }
                                                } else {
                                                    ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                    if (current != null) {
                                                        current.setYearlyToken(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenY", "")));
                                                    }
                                                }
                                            } else {
                                                ChatTokenUsage current = getActivityRef(owner).get().getCurrentUsage();
                                                if (current != null) {
                                                    current.setYearlyToken(String.valueOf(getActivityRef(owner).get().getPrefs().getString("purchaseTokenY", "")));
                                                }
                                            }
                                            // Weekly limit and time are set only while weekly is
                                            // active; otherwise the weekly limit is forced to 0.
                                            if (getActivityRef(owner).get().isWeeklySubscribed()) {
                                                // A nonzero remote weekly limit carries over
                                                // unchanged; zero is replaced by the 60000 default.
                                                if (getActivityRef(owner).get().getMatchedUsage().getWeeklyLimit() != 0) {
                                                    ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                    if (limitTarget != null) {
                                                        limitTarget.setWeeklyLimit(getActivityRef(owner).get().getMatchedUsage().getWeeklyLimit());
                                                    }
                                                } else {
                                                    ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                    if (limitTarget != null) {
                                                        limitTarget.setWeeklyLimit(60000);
                                                    }
                                                }
                                                ChatTokenUsage timeTarget = getActivityRef(owner).get().getCurrentUsage();
                                                if (timeTarget != null) {
                                                    // The weekly time starts from the locally stored
                                                    // "purchaseTimeW", or 0 if absent, and is replaced
                                                    // below only when a renewal applies.
                                                    timeTarget.setWeeklyTime(getActivityRef(owner).get().getPrefs().getLong("purchaseTimeW", 0));
                                                }
                                                long currentTime = System.currentTimeMillis();
                                                // The renewal check compares now with the matched
                                                // entry's weekly time, not with the preference value
                                                // just copied.
                                                if (currentTime > getActivityRef(owner).get().getMatchedUsage().getWeeklyTime()) {
                                                    ActMainChat activityReference = getActivityRef(owner).get();
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    // Passes the activity, then the current time, then
                                                    // the remote time; a count of 0 or less changes
                                                    // nothing.
                                                    int elapsedTime = ActMainChat.countWeeksBetween(activityReference, currentTimeMillis, getActivityRef(owner).get().getMatchedUsage().getWeeklyTime());
                                                    if (elapsedTime > 0) {
                                                        ChatTokenUsage renewTarget = getActivityRef(owner).get().getCurrentUsage();
                                                        if (renewTarget != null) {
                                                            // Adds 60000 per elapsed week to the remote limit,
                                                            // not to the default. A remote limit of 5000 after 2
                                                            // weeks gives 5000 + 2 × 60000 = 125000. A remote
                                                            // limit of 0 after 2 weeks gives 120000, which
                                                            // replaces the 60000 default set above.
                                                            renewTarget.setWeeklyLimit(getActivityRef(owner).get().getMatchedUsage().getWeeklyLimit() + (elapsedTime * 60000));
                                                        }
                                                        ChatTokenUsage renewTimeTarget = getActivityRef(owner).get().getCurrentUsage();
                                                        if (renewTimeTarget != null) {
                                                            // Moves the weekly time to now, so the next run
                                                            // counts weeks from this moment.
                                                            renewTimeTarget.setWeeklyTime(System.currentTimeMillis());
                                                        }
                                                    }
                                                }
                                            } else {
                                                // An inactive weekly plan always leaves a zero
                                                // weekly limit, whatever the remote entry holds.
                                                ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                if (limitTarget != null) {
                                                    limitTarget.setWeeklyLimit(0);
                                                }
                                            }
                                            // Mirrors the weekly block with monthly fields, a
                                            // 300000 default and the "purchaseTimeM" preference.
                                            if (getActivityRef(owner).get().isMonthlySubscribed()) {
                                                if (getActivityRef(owner).get().getMatchedUsage().getMonthlyLimit() != 0) {
                                                    ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                    if (limitTarget != null) {
                                                        limitTarget.setMonthlyLimit(getActivityRef(owner).get().getMatchedUsage().getMonthlyLimit());
                                                    }
                                                } else {
                                                    ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                    if (limitTarget != null) {
                                                        limitTarget.setMonthlyLimit(300000);
                                                    }
                                                }
                                                ChatTokenUsage timeTarget = getActivityRef(owner).get().getCurrentUsage();
                                                if (timeTarget != null) {
                                                    timeTarget.setMonthlyTime(getActivityRef(owner).get().getPrefs().getLong("purchaseTimeM", 0));
                                                }
                                                long currentTime = System.currentTimeMillis();
                                                if (currentTime > getActivityRef(owner).get().getMatchedUsage().getMonthlyTime()) {
                                                    ActMainChat activityReference = getActivityRef(owner).get();
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    // Counts whole months between now and the remote
                                                    // monthly time, with the same argument order as the
                                                    // weekly count.
                                                    int elapsedTime = ActMainChat.countMonthsBetween(activityReference, currentTimeMillis, getActivityRef(owner).get().getMatchedUsage().getMonthlyTime());
                                                    if (elapsedTime > 0) {
                                                        ChatTokenUsage renewTarget = getActivityRef(owner).get().getCurrentUsage();
                                                        if (renewTarget != null) {
                                                            // Adds 300000 per elapsed month. A remote limit of
                                                            // 10000 after 3 months gives 10000 + 900000 =
                                                            // 910000.
                                                            renewTarget.setMonthlyLimit(getActivityRef(owner).get().getMatchedUsage().getMonthlyLimit() + (elapsedTime * 300000));
                                                        }
                                                        ChatTokenUsage renewTimeTarget = getActivityRef(owner).get().getCurrentUsage();
                                                        if (renewTimeTarget != null) {
                                                            // Resets the monthly time to now, so the next
                                                            // renewal count starts here.
                                                            renewTimeTarget.setMonthlyTime(System.currentTimeMillis());
                                                        }
                                                    }
                                                }
                                            } else {
                                                ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                if (limitTarget != null) {
                                                    // An inactive monthly plan always leaves a zero
                                                    // monthly limit.
                                                    limitTarget.setMonthlyLimit(0);
                                                }
                                            }
                                            // The yearly limit is copied from the matched entry as
                                            // is, with no default for zero and no renewal, so a
                                            // remote 0 stays 0.
                                            if (getActivityRef(owner).get().isYearlySubscribed()) {
                                                ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                if (limitTarget != null) {
                                                    limitTarget.setYearlyLimit(getActivityRef(owner).get().getMatchedUsage().getYearlyLimit());
                                                }
                                                if (getActivityRef(owner).get().getCurrentUsage() != null) {
                                                    // the stored yearly purchase time is read but not applied
                                                    getActivityRef(owner).get().getPrefs().getLong("purchaseTimeY", 0);
                                                }
                                            } else {
                                                // An inactive yearly plan always leaves a zero
                                                // yearly limit.
                                                ChatTokenUsage limitTarget = getActivityRef(owner).get().getCurrentUsage();
                                                if (limitTarget != null) {
                                                    limitTarget.setYearlyLimit(0);
                                                }
                                            }
                                        }
                                    } else {
                                        // "Outer 5": the list had entries, but none matched any
                                        // active stored token.
                                        Log.i("firestoreDb", "onComplete: Successful Db Outer 5 ");
                                        ActMainChat.handleNoUsageData(getActivityRef(owner).get());
                                    }
                                } else {
                                    // "Outer 4": the document mapped to a collection with no
                                    // entries.
                                    Log.i("firestoreDb", "onComplete: Successful Db Outer 4 ");
                                    ActMainChat.handleNoUsageData(getActivityRef(owner).get());
                                }
                            } else {
                                // "Outer 3": the document exists but did not map to a collection.
                                Log.i("firestoreDb", "onComplete: Successful Db Outer 3 ");
                                ActMainChat.handleNoUsageData(getActivityRef(owner).get());
                            }
                        } else {
                            // "Outer 2": the snapshot is present but the document does not exist.
                            Log.i("firestoreDb", "onComplete: Successful Db Outer 2 ");
                            ActMainChat.handleNoUsageData(getActivityRef(owner).get());
                        }
                    } else {
                        // "Outer 1": the task succeeded but gave no snapshot.
                        Log.i("firestoreDb", "onComplete: Successful Db Outer 1 ");
                        ActMainChat.handleNoUsageData(getActivityRef(owner).get());
                    }

                }
                else{
                    // Only logs. The activity's matched and current usage keep whatever they held
                    // before.
                    Log.i("firestoreDb", "onComplete: Not Successful = ");
                }
            }
        } catch (Exception e) {
            // Catches any Exception from the body, including a NullPointerException if the
            // activity reference yields null. It logs the exception, and any fields already
            // written to currentUsage stay as they are.
            Log.i("firestoreDb", Intrinsics.stringPlus("onComplete: Exception = ", e));
        }

        // The same constant is returned on every path that gets here, so callers learn only that
        // the handler finished, not which branch it took.
        return "GotResult";
    }
}
