// Stand-in for SmileRating (com.github.sujithkanna:smileyrating, JitPack only; not on Maven Central).
// Only the members the app calls: a row of five faces (terrible..great); tapping one selects it and
// reports its level 1..5; setSelectedSmile(-1) clears the choice.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private static final String[] FACES = {"\u2639", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00"};

    private int selected = -1;
    private OnRatingSelectedListener listener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int smile = i;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(28f);
            face.setGravity(Gravity.CENTER);
            face.setOnClickListener(v -> select(smile));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }

    /** 0..4 selects a face; -1 clears the selection. */
    public void setSelectedSmile(int smile) {
        selected = smile;
        refresh();
    }

    private void select(int smile) {
        boolean reselected = smile == selected;
        selected = smile;
        refresh();
        if (listener != null) {
            listener.onRatingSelected(smile + 1, reselected);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(selected == -1 || selected == i ? 1f : 0.4f);
        }
    }
}
