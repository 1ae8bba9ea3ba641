/*
 * A LinearLayout that registers each TabView child added through any addView overload and tracks
 * which of those tabs are selected, up to maxSelect at once. All selection changes run through
 * toggleTab: selecting appends to selectedTabs, unselects the oldest entry once the cap is
 * exceeded, and notifies the listener. Unselecting by click only happens when more than one
 * selection is allowed. lastSelectedIndex follows the newest selection as a position in allTabs.
 * toggleTab calls the listener without a null check, so setOnTabSelectedListener must be called
 * before any tab is toggled.
 */
package android.simple.toolbox.simple_tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import simple.toolbox.res.R;

import java.util.ArrayList;
import java.util.List;

public class LinearTabGroup extends LinearLayout implements TabGroup {
    private List<TabView> allTabs;
    private List<TabView> selectedTabs;
    private int lastSelectedIndex = -1;//该成员变量用以记录上一次选中的tab,默认是-1，即没有选中的tab
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Upper bound on tabs selected at the same time; with 1, a new selection replaces the previous
     * one.
     */
    private int maxSelect = 1;

    public LinearTabGroup(Context context) {
        super(context);
        initLists();
    }

    public LinearTabGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LinearTabGroup);
        maxSelect = arr.getInt(R.styleable.LinearTabGroup_maxSelect, 1);
        // Values below 1 are raised to 1, since with 0 toggleTab would add a tab and then evict a
        // tab straight away.
        if (maxSelect < 1) {
            maxSelect = 1;
        }
        arr.recycle();
        // Runs after maxSelect is read so that the list's capacity uses the parsed value.
        initLists();
    }

    public LinearTabGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLists();
    }

    @Override
    public void takeTabsFrom(TabGroup group) {
        TabView[] tabViews = group.getTabs();
        for (TabView tab : tabViews) {
            tab.unselect();
            tab.setTabGroup(this);
            // The cast requires every TabView to be a View; registerTab skips tabs already held,
            // so repeated transfers add no duplicates.
            registerTab((View) tab);
        }
    }

    private void registerTab(View view) {
        if (view instanceof TabView) {
            TabView tab = (TabView) view;
            // Keeping allTabs free of duplicates gives each tab one position for indexOf;
            // non-TabView children are never given an index.
            if (!allTabs.contains(tab)) {
                tab.setTabGroup(this);
                allTabs.add(tab);
            }
        }
    }

    private void initLists() {
        allTabs = new ArrayList<>();
        // One slot above the cap, because toggleTab briefly holds maxSelect + 1 tabs before
        // evicting the oldest.
        selectedTabs = new ArrayList<>(maxSelect + 1);
    }

    @Override
    public int indexOfTab(TabView tabView) {
        return allTabs.indexOf(tabView);
    }

    private TabView[] getSelectedTabArray() {
        return selectedTabs.toArray(new TabView[selectedTabs.size()]);
    }

    @Override
    public void performTabClick(int index) {
        // The index is a position in registration order, which can differ from child order when
        // addView is given an index.
        toggleTab(allTabs.get(index));
    }

    @Override
    public void refreshTabs() {
        for (TabView tab : allTabs) {
            // Only re-selects tabs; tabs outside selectedTabs are not unselected here.
            if (selectedTabs.contains(tab)) {
                tab.select();
            }
            tab.setTabGroup(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            lastSelectedIndex = -1;
        }
    }

    @Override
    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    @Override
    public int getId() {
        return super.getId();
    }

    @Override
    public void attachGroup(TabGroup tabGroup) {}

    @Override
    public int getLastSelectedIndex() {
        return lastSelectedIndex;
    }

    @Override
    public TabView[] getSelected() {
        return getSelectedTabArray();
    }

    @Override
    public int getTabCount() {
        return allTabs.size();
    }

    @Override
    public TabView[] getTabs() {
        return allTabs.toArray(new TabView[selectedTabs.size()]);
    }

    @Override
    public void setSelecteCount(int countLimit) {
        this.maxSelect = countLimit;
        if (selectedTabs.size() > countLimit) {
            int length = selectedTabs.size();
            List<TabView> tmpList = new ArrayList<>();
            // Unselects the oldest size - countLimit entries: with 5 selected and a limit of 2, i
            // runs 0 to 2, leaving the two newest.
            for (int i = 0; i + countLimit < length; i++) {
                selectedTabs.get(i).unselect();
                tmpList.add(selectedTabs.get(i));
            }
            if (tmpList.size() > 0) {
                selectedTabs.removeAll(tmpList);
            }
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        registerTab(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        registerTab(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        registerTab(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        registerTab(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        registerTab(child);
    }

    @Override
    public void toggleTab(TabView tab) {
        if (selectedTabs.contains(tab)) {
            // With single selection, clicking the selected tab leaves it selected.
            if (maxSelect > 1) {
                tab.unselect();
                // Called before removal, so the array passed still contains the tab being
                // unselected.
                onTabSelectedListener.onTabUnselected(tab, allTabs.indexOf(tab), getSelectedTabArray(), this);
                selectedTabs.remove(tab);
                lastSelectedIndex = selectedTabs.isEmpty()
                        ? -1
                        : allTabs.indexOf(selectedTabs.get(selectedTabs.size() - 1));
            }
        } else {
            lastSelectedIndex = allTabs.indexOf(tab);
            tab.select();
            selectedTabs.add(tab);
            // Example with maxSelect 2: [A, B] plus C gives [A, B, C], then A is unselected and
            // removed, leaving [B, C].
            if (selectedTabs.size() > maxSelect) {
                selectedTabs.get(0).unselect();
                selectedTabs.remove(0);
            }
            // Called after eviction, so the listener sees the final selection and the new tab's
            // index.
            onTabSelectedListener.onTabSelected(tab, lastSelectedIndex, getSelectedTabArray(), this);
        }
    }
}
