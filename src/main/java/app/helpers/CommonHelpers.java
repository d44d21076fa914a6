package app.helpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.c3.o;
import c.e.b.c3.u1;
import c.e.b.c3.v1;
import c.e.b.o1;
import c.h.a.b_2;
import c.r.b.m_2;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import d.h.a.c.h.a.eg;
import d.h.a.c.h.a.h60;
import d.h.a.c.h.a.ya0;
import d.h.c.y.g0.r;

import h.p.b.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CommonHelpers {

    // The unmodifiable copy is created and discarded.
    public static void copyMap(HashMap src) {
        Collections.unmodifiableMap(new HashMap<>(src));
    }

    /**
     * Copying first means later changes to src do not show through the read-only view. A null src
     * throws NullPointerException.
     */
    public static Map copyUnmodifiableMap(HashMap src) {
        return Collections.unmodifiableMap(new HashMap<>(src));
    }

    public static void startActivityWithCategory(ActCategoryQuestion activity, String paramName,
                                                 ActCategoryQuestion context, Class<?> clazz,
                                                 String extraKey, String extraValue) {
        // j_2.f runs before the intent is built, so if it throws, no activity starts.
        j_2.f(activity, paramName);
        activity.startActivity(new Intent(context, clazz).putExtra(extraKey, extraValue));
    }

    public static void startActivityForChat(ChatQuickQuestAct activity, String paramName,
                                            ChatQuickQuestAct context, Class<?> clazz,
                                            String extraKey, String extraValue) {
        j_2.f(activity, paramName);
        activity.startActivity(new Intent(context, clazz).putExtra(extraKey, extraValue));
    }

    public static void setChatRoomTextColor(ActMainChat activity, int colorId, TextView tvRoom) {
        // colorId must be a color resource id, and an unknown id throws
        // Resources.NotFoundException.
        tvRoom.setTextColor(activity.getResources().getColor(colorId));
    }

    public static void setMainTextColor(MainActivity activity, int colorId, TextView tvRoom) {
        tvRoom.setTextColor(activity.getResources().getColor(colorId));
    }

    public static void setStartUpTextColor(FirstActivity activity, int colorId, TextView tvRoom) {
        tvRoom.setTextColor(activity.getResources().getColor(colorId));
    }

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
     * item is only added to the list and is not part of the returned object.
     */
    public static o addConfigAndCreate(List list, o item, v1.b_2 first, v1.a second) {
        list.add(item);
        return new o(first, second);
    }

    public static void completeWithException(String message, b_2 completer) {
        completer.c(new o1.a(message));
    }

    public static void logInfoWithException(String prefix, Exception exception, char suffix, String tag) {
        // The exception is appended through its toString, and a null exception prints as "null".
        Log.i(tag, prefix + exception + suffix);
    }

    /**
     * current is saved in results, and a fresh u1 is returned for the caller to continue with.
     */
    public static u1 addAndCreateNext(List list, o item, ArrayList results, u1 current) {
        list.add(item);
        results.add(current);
        return new u1();
    }

    /**
     * The binder must be read before the parcel is recycled, because the parcel cannot be read
     * after recycle.
     */
    public static d.h.a.c.e.a readWrapperAndRecycle(Parcel parcel) {
        d.h.a.c.e.a wrapper = d.h.a.c.e.a.a_2.i2(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * This does not recycle parcel. Only finished is handed to eg.c, after the binder has been
     * read.
     */
    public static d.h.a.c.e.a readWrapperAndFinish(Parcel parcel, Parcel finished) {
        d.h.a.c.e.a wrapper = d.h.a.c.e.a.a_2.i2(parcel.readStrongBinder());
        eg.c(finished);
        return wrapper;
    }

    public static h60 createErrorWithNumber(String prefix, long number, String suffix, Throwable cause) {
        return h60.a(prefix + number + suffix, cause);
    }

    public static RuntimeException appendClassNameAndFail(Object value, StringBuilder builder, String suffix,
                                                          r.c_2 code) {
        // A null value throws before the builder changes. The builder is modified in place, and
        // the exception is returned rather than thrown, so the caller must throw it.
        builder.append(value.getClass().getName());
        builder.append(suffix);
        return r.b(code, builder.toString());
    }

    /**
     * Example: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    // Twice the highest one bit of the sum.
    public static int doubledHighestOneBit(int first, int second) {
        // Examples: 3 + 4 = 7 gives 4, doubled to 8; a zero sum gives 0. A negative sum gives
        // Integer.MIN_VALUE, which doubles to 0. A sum of 2^30 or more doubles past the int range
        // into a negative value.
        int highestOneBit = Integer.highestOneBit(first + second);
        return highestOneBit + highestOneBit;
    }

    /**
     * capacity only sets the initial size, so the builder still grows past it. A negative capacity
     * throws NegativeArraySizeException.
     */
    public static String formatWithCapacity(int capacity, String prefix, int first, String separator, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }

    public static String appendRecyclerViewLabel(RecyclerView view, StringBuilder builder) {
        // The returned string includes whatever the builder already held, and the builder stays
        // modified.
        builder.append(view.A());
        return builder.toString();
    }

    public static String appendReaderDescription(d.h.e.e0.a reader, StringBuilder builder) {
        builder.append(reader.B());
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

    public static String concatItem(String prefix, m_2 item, String suffix) {
        return prefix + item + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static int mulDivAdd(int value, int multiplier, int divisor, int offset) {
        // The multiply runs before the truncating divide, so 7, 3, 2, 1 gives 21 / 2 = 10, plus 1
        // = 11. A zero divisor throws ArithmeticException, and a large product can overflow before
        // the divide.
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
        // The locale sets digits and separators. A format that does not match args throws
        // IllegalFormatException.
        builder.append(String.format(locale, format, args));
        return builder.toString();
    }

    public static String appendPositionAndFinish(XmlPullParser parser, StringBuilder builder, String suffix) {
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

    /**
     * The message and cause go only to ya0.zzh. The returned RemoteException carries neither, and
     * the caller must throw it.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable cause) {
        ya0.zzh(message, cause);
        return new RemoteException();
    }

    public static StringBuilder buildWithLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
