package com.prilaria.customeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-digit boxes for a one-time code. Typing a digit moves to the next box, deleting in
 * an empty box moves back; the listener hears every change and when the last box is filled.
 * The error state marks every box as activated so its background can show the error colour.
 */
public class Pinview extends LinearLayout {

    /** Told of changes; each screen overrides the calls it needs. */
    public interface PinViewEventListener {
        default void onTextChanged(String value) {
        }

        default void onDataChanged(Pinview pinview) {
        }

        default void onPinEntered(Pinview pinview, boolean fromUser) {
        }

        default void onDataEntered(Pinview pinview, boolean fromUser) {
        }
    }

    private static final int DEFAULT_PIN_LENGTH = 4;

    private final List<EditText> boxes = new ArrayList<>();
    private PinViewEventListener listener;
    private boolean fromUser = true;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int gap = size / 6;
        for (int i = 0; i < DEFAULT_PIN_LENGTH; i++) {
            EditText box = new EditText(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, 0, gap, 0);
            box.setLayoutParams(lp);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.length() > 0);
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Delete in an empty box clears and moves to the one before it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes.get(index).length() == 0 && index > 0) {
                    boxes.get(index - 1).setText("");
                    boxes.get(index - 1).requestFocus();
                    return true;
                }
                return false;
            });
            boxes.add(box);
            addView(box);
        }
    }

    private void onBoxChanged(int index, boolean filled) {
        if (filled && index + 1 < boxes.size()) {
            boxes.get(index + 1).requestFocus();
        }
        if (listener == null) {
            return;
        }
        String value = getValue();
        listener.onTextChanged(value);
        listener.onDataChanged(this);
        if (value.length() == boxes.size()) {
            listener.onPinEntered(this, fromUser);
            listener.onDataEntered(this, fromUser);
        }
    }

    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText().toString());
        }
        return sb.toString();
    }

    /** Fills the boxes from the start of the given code, as if typed by the app. */
    public void setValue(String value) {
        fromUser = false;
        PinViewEventListener saved = listener;
        listener = null;
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        listener = saved;
        onBoxChanged(boxes.size() - 1, false);
        fromUser = true;
    }

    public void clearValue() {
        setValue("");
        requestPinEntryFocus();
    }

    public void clear() {
        clearValue();
    }

    public EditText getFirstEditText() {
        return boxes.isEmpty() ? null : boxes.get(0);
    }

    /** Focuses the first empty box, or the last one when all are filled. */
    public void requestPinEntryFocus() {
        for (EditText box : boxes) {
            if (box.length() == 0) {
                box.requestFocus();
                return;
            }
        }
        boxes.get(boxes.size() - 1).requestFocus();
    }

    public void showError() {
        for (EditText box : boxes) {
            box.setActivated(true);
        }
    }

    public void showErrorState() {
        showError();
    }

    public void resetState() {
        for (EditText box : boxes) {
            box.setActivated(false);
        }
    }

    public void setTextColor(int color) {
        for (EditText box : boxes) {
            box.setTextColor(color);
        }
    }

    public void setTextColor(ColorStateList colors) {
        for (EditText box : boxes) {
            box.setTextColor(colors);
        }
    }

    /** Each box gets its own copy of the drawable so their states stay apart. */
    public void setPinBackground(Drawable background) {
        for (EditText box : boxes) {
            Drawable.ConstantState state = background.getConstantState();
            box.setBackground(state != null ? state.newDrawable().mutate() : background);
        }
    }

    public void setPinBackgroundRes(int backgroundRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), backgroundRes);
        if (drawable != null) {
            setPinBackground(drawable);
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }
}
