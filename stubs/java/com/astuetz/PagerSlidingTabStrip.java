// Stand-in for com.astuetz:pagerslidingtabstrip (not usable from the registry: it is built on the old support library); it builds on app.tabs.TabScrollListener and app.tabs.attrs.TabAttributes.
package com.astuetz;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.tabs.TabScrollListener;
import app.tabs.attrs.TabAttributes;

/**
 * A row of one clickable text tab per page of a ViewPager, with an indicator under the current
 * page that follows the pager's scrolling, an underline across the strip and dividers between
 * tabs. XML attributes are read through {@link TabAttributes#attributeIds}; the indexes below are
 * the strip's attributes in name order (dividerColor, dividerPadding, indicatorColor,
 * indicatorHeight, scrollOffset, shouldExpand, tabBackground, tabPaddingLeftRight, textAllCaps,
 * underlineColor, underlineHeight). A value of the wrong type is ignored.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int ATTR_DIVIDER_COLOR = 0;
    private static final int ATTR_DIVIDER_PADDING = 1;
    private static final int ATTR_INDICATOR_COLOR = 2;
    private static final int ATTR_INDICATOR_HEIGHT = 3;
    private static final int ATTR_SCROLL_OFFSET = 4;
    private static final int ATTR_SHOULD_EXPAND = 5;
    private static final int ATTR_TAB_BACKGROUND = 6;
    private static final int ATTR_TAB_PADDING_LEFT_RIGHT = 7;
    private static final int ATTR_TEXT_ALL_CAPS = 8;
    private static final int ATTR_UNDERLINE_COLOR = 9;
    private static final int ATTR_UNDERLINE_HEIGHT = 10;

    /** The bound pager; {@link TabScrollListener} reads it after the first layout. */
    public ViewPager pager;
    /** The page the indicator starts from; {@link TabScrollListener} sets it after the first layout. */
    public int currentPosition;

    private float currentPositionOffset;
    private int lastScrollX;

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.OnPageChangeListener pageListener = new PageListener();

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int scrollOffset;
    private int tabBackgroundResId;
    private boolean shouldExpand;
    private boolean textAllCaps = true;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);

        indicatorHeight = dp(8);
        underlineHeight = dp(2);
        dividerPadding = dp(12);
        dividerWidth = dp(1);
        tabPadding = dp(24);
        scrollOffset = dp(52);

        TypedArray a = context.obtainStyledAttributes(attrs, TabAttributes.attributeIds);
        dividerColor = color(a, ATTR_DIVIDER_COLOR, dividerColor);
        dividerPadding = dimension(a, ATTR_DIVIDER_PADDING, dividerPadding);
        indicatorColor = color(a, ATTR_INDICATOR_COLOR, indicatorColor);
        indicatorHeight = dimension(a, ATTR_INDICATOR_HEIGHT, indicatorHeight);
        scrollOffset = dimension(a, ATTR_SCROLL_OFFSET, scrollOffset);
        shouldExpand = bool(a, ATTR_SHOULD_EXPAND, shouldExpand);
        tabBackgroundResId = drawableResource(a, ATTR_TAB_BACKGROUND);
        tabPadding = dimension(a, ATTR_TAB_PADDING_LEFT_RIGHT, tabPadding);
        textAllCaps = bool(a, ATTR_TEXT_ALL_CAPS, textAllCaps);
        underlineColor = color(a, ATTR_UNDERLINE_COLOR, underlineColor);
        underlineHeight = dimension(a, ATTR_UNDERLINE_HEIGHT, underlineHeight);
        a.recycle();

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    /** Binds the strip to pager, whose adapter must already be set: one tab per page title. */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("setViewPager needs a ViewPager that has an adapter");
        }
        this.pager = pager;
        // The pager keeps its other listeners here. The library's strip instead calls
        // setOnPageChangeListener on the pager and forwards each event to a listener set on the
        // strip, and this stub has no such forwarding.
        pager.addOnPageChangeListener(pageListener);

        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        currentPosition = pager.getCurrentItem();
        markSelected(currentPosition);
        getViewTreeObserver().addOnGlobalLayoutListener(new TabScrollListener(this));
    }

    /** Scrolls so the tab at position, moved on by offset pixels, sits scrollOffset from the left edge. */
    public void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    private void addTab(final int position, CharSequence title) {
        // Every tab is a plain TextView left at TextView's default text size and colour. The
        // library also builds icon tabs when the adapter implements its IconTabProvider, and it
        // sets each tab's text size and colour itself.
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setAllCaps(textAllCaps);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // Without a tabBackground attribute a tab gets no background here, while the library falls
        // back to its own tab background drawable.
        if (tabBackgroundResId != 0) {
            tab.setBackgroundResource(tabBackgroundResId);
        }
        tab.setFocusable(true);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, params);
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();

        // Indicator: under the current tab, sliding towards the next one while the pager scrolls.
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabCount - 1));
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left += currentPositionOffset * (nextTab.getLeft() - left);
            right += currentPositionOffset * (nextTab.getRight() - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);

        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        paint.setColor(dividerColor);
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + dividerWidth, height - dividerPadding, paint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int color(TypedArray a, int index, int fallback) {
        TypedValue value = a.peekValue(index);
        boolean isColor = value != null
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        return isColor ? a.getColor(index, fallback) : fallback;
    }

    private static int dimension(TypedArray a, int index, int fallback) {
        TypedValue value = a.peekValue(index);
        return value != null && value.type == TypedValue.TYPE_DIMENSION ? a.getDimensionPixelSize(index, fallback) : fallback;
    }

    /** A drawable resource resolves to its file name (a string) with the resource id set. */
    private static int drawableResource(TypedArray a, int index) {
        TypedValue value = a.peekValue(index);
        return value != null && value.type == TypedValue.TYPE_STRING ? value.resourceId : 0;
    }

    private static boolean bool(TypedArray a, int index, boolean fallback) {
        TypedValue value = a.peekValue(index);
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? a.getBoolean(index, fallback) : fallback;
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            markSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }
    }
}
