package android.simple.toolbox.simple_tab;

/**
 * A tab that a TabGroup selects and unselects.
 */
public interface TabView {
    void select();
    void unselect();
    void setTabGroup(TabGroup group);
}
