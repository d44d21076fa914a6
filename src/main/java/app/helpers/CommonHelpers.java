/*
 * Static helpers with no shared state, each used on its own. They cover string assembly, text
 * colors, map copies, a little arithmetic and activity launches. String helpers either return a
 * fresh StringBuilder for the caller to extend, or append to a caller's builder and return its
 * whole content. The activity launchers null-check the launching activity, then start the target
 * class with one string extra. Color helpers look up a color resource through the given activity
 * and apply it to a TextView.
 */
package app.helpers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;


import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CommonHelpers {

    // The unmodifiable copy is created and discarded.
    public static void copyMap(HashMap src) {
        Collections.unmodifiableMap(new HashMap<>(src));
    }

    /**
     * Copies src into a new HashMap, so later changes to src do not show through. Writing to the
     * returned map throws UnsupportedOperationException, and a null src throws from the HashMap
     * constructor.
     */
    public static Map copyUnmodifiableMap(HashMap src) {
        return Collections.unmodifiableMap(new HashMap<>(src));
    }

    /**
     * The activity that calls startActivity is passed apart from the context used to build the
     * Intent. The extra is stored under extraKey.
     */
    public static void startActivityWithCategory(ActCategoryQuestion activity, String paramName,
                                                 ActCategoryQuestion context, Class<?> clazz,
                                                 String extraKey, String extraValue) {
        // The null check runs before the intent is built, so if it throws, no activity starts.
        Intrinsics.checkNotNullParameter(activity, paramName);
        activity.startActivity(new Intent(context, clazz).putExtra(extraKey, extraValue));
    }

    /**
     * Same launch pattern as startActivityWithCategory, for the quick-question chat screen.
     */
    public static void startActivityForChat(ChatQuickQuestAct activity, String paramName,
                                            ChatQuickQuestAct context, Class<?> clazz,
                                            String extraKey, String extraValue) {
        Intrinsics.checkNotNullParameter(activity, paramName);
        activity.startActivity(new Intent(context, clazz).putExtra(extraKey, extraValue));
    }

    /**
     * An unknown colorId makes Resources.getColor throw Resources.NotFoundException before any
     * color is set.
     */
    public static void setChatRoomTextColor(ActMainChat activity, int colorId, TextView coloredText) {
        coloredText.setTextColor(activity.getResources().getColor(colorId));
    }

    public static void setMainTextColor(MainActivity activity, int colorId, TextView coloredText) {
        coloredText.setTextColor(activity.getResources().getColor(colorId));
    }

    public static void setStartUpTextColor(FirstActivity activity, int colorId, TextView coloredText) {
        coloredText.setTextColor(activity.getResources().getColor(colorId));
    }

    /**
     * In the build helpers, a null argument is appended as the text "null".
     */
    public static StringBuilder buildTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder buildThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder buildFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * The exception contributes its toString() text, and suffix is appended as a single character.
     */
    public static void logInfoWithException(String prefix, Exception exception, char suffix, String tag) {
        Log.i(tag, prefix + exception + suffix);
    }

    /**
     * Maps value linearly. For example, value 5, start 2, scale 3 and offset 1 give (5-2)*3+1 =
     * 10.
     */
    public static float scaleOffset(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    // Twice the highest one bit of the sum.
    public static int doubledHighestOneBit(int first, int second) {
        // For example, 3 and 4 sum to 7, giving a highest one bit of 4 and a result of 8. A zero
        // sum gives 0, while a negative or overflowed sum yields Integer.MIN_VALUE here and 0
        // after doubling.
        int highestOneBit = Integer.highestOneBit(first + second);
        return highestOneBit + highestOneBit;
    }

    /**
     * capacity only sizes the builder at first; it grows past it when needed. For example, ("p",
     * 1, ":", 2) gives "p1:2".
     */
    public static String formatWithCapacity(int capacity, String prefix, int first, String separator, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Appends to the caller's builder in place, so the returned string includes whatever the
     * builder held before. A missing adapter or layout manager prints as "null".
     */
    public static String appendRecyclerViewLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntWithSuffix(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatTwoInts(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * The fragment is rendered by its toString(), and a null item becomes "null".
     */
    public static String concatItem(String prefix, Fragment item, String suffix) {
        return prefix + item + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Multiplies before dividing, with truncating integer division. For example, (7, 3, 2, 1)
     * gives 21/2 = 10, plus 1 = 11. A zero divisor throws ArithmeticException.
     */
    public static int mulDivAdd(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * The builder is changed in place, and its earlier contents stay at the front of the result.
     */
    public static String appendIntAndFinish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoAndFinish(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendFormattedAndFinish(Locale locale, String format, Object[] args, StringBuilder builder) {
        // The format is resolved with the given locale, so digits and separators follow it.
        // Arguments that do not match the format throw IllegalFormatException.
        builder.append(String.format(locale, format, args));
        return builder.toString();
    }

    public static String appendPositionAndFinish(XmlPullParser parser, StringBuilder builder, String suffix) {
        // getPositionDescription gives the parser's current location as text, useful for error
        // messages.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildOne(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder buildWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildWithTwoInts(String prefix, int first, String separator, int second,
                                                 String suffix) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder buildWithLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
