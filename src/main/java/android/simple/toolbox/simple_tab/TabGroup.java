/*
 * Contract for a container of TabView items: registering tabs, looking up their indexes, toggling
 * selection under a count limit, and a listener reporting each changed tab with an index and the
 * selected tabs.
 */
package android.simple.toolbox.simple_tab;

/**
 * Tab包容器接口
 */

public interface TabGroup {
    void refreshTabs();
    void performTabClick(int index);
    void takeTabsFrom(TabGroup group);
    void toggleTab(TabView tab);
    int indexOfTab(TabView tab);
    int getId();
    TabView[] getTabs();
    void attachGroup(TabGroup group);
    void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener);
    void setSelecteCount(int countLimit);
    int getLastSelectedIndex();
    TabView[] getSelected();
    int getTabCount();

    interface  OnTabSelectedListener {
        void onTabUnselected(TabView tab, int lastTabIndex, TabView[] lastSelectedTabs, TabGroup tabGroup);
        void onTabSelected(TabView tab, int lastTabIndex, TabView[] selectedTabs, TabGroup tabGroup);
    }
}
