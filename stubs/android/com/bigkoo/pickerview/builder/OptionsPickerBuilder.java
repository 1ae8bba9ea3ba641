// Stand-in for Android-PickerView (not served by the registry): collects the picker's listeners and title and builds the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Members keep the obfuscated names the callers use; the comments give the inferred meaning. */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private OnOptionsSelectChangeListener changeListener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Title text. */
    public OptionsPickerBuilder c(String title) { this.title = title; return this; }
    /** Listener for changes of the highlighted options. */
    public OptionsPickerBuilder a(OnOptionsSelectChangeListener listener) { changeListener = listener; return this; }

    /** Text size, colours, first highlighted options and wheel settings: the look of the wheels, which this list picker does not draw. */
    public OptionsPickerBuilder d(int size) { return this; }
    public OptionsPickerBuilder e(int color) { return this; }
    public OptionsPickerBuilder a(int option1, int option2, int option3) { return this; }
    public OptionsPickerBuilder b(int color) { return this; }
    public OptionsPickerBuilder m(int color) { return this; }
    public OptionsPickerBuilder n(int color) { return this; }
    public OptionsPickerBuilder c(int color) { return this; }
    public OptionsPickerBuilder j(int color) { return this; }
    public OptionsPickerBuilder k(int color) { return this; }
    public OptionsPickerBuilder d(boolean flag) { return this; }
    public OptionsPickerBuilder b(boolean flag) { return this; }
    public OptionsPickerBuilder g(int color) { return this; }

    /** Build. */
    public <T> OptionsPickerView<T> a() { return new OptionsPickerView<>(context, title, listener, changeListener); }
}
