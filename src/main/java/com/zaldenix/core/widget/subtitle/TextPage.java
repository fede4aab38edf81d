/*
 * Takes over touch handling only once a callback is set. A press and release that each move less
 * than 20 px on both axes counts as a tap. The tap point is mapped through the text layout to a
 * character offset, and wordAt grows that offset both ways over letters, apostrophes and hyphens.
 * Without a callback, normal TextView touch handling applies.
 */
package com.zaldenix.core.widget.subtitle;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sentence of text in which a tap picks the English word under the finger and hands it to the
 * TextPageSelectTextCallBack.
 */
public class TextPage extends AppCompatTextView {

    private TextPageSelectTextCallBack callBack;
    private float downX, downY;

    public TextPage(Context context) {
        super(context);
    }

    public TextPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextpageSelectTextCallBack(TextPageSelectTextCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callBack == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is needed to receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
                    String word = wordAt(event.getX(), event.getY());
                    if (word != null) {
                        callBack.selectTextEvent(word);
                    }
                }
                return true;
            default:
                // Other actions are consumed too, so while a callback is set the TextView's own
                // handling never sees them.
                return true;
        }
    }

    private String wordAt(float x, float y) {
        Layout layout = getLayout();
        CharSequence text = getText();
        if (layout == null || text == null || text.length() == 0) {
            return null;
        }
        // The touch point is moved into layout coordinates by removing the padding and adding the
        // scroll offset.
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        int offset = layout.getOffsetForHorizontal(line, x - getTotalPaddingLeft() + getScrollX());
        // A tap past the last character yields the text length; it is pulled back to the last
        // character.
        if (offset >= text.length()) {
            offset = text.length() - 1;
        }
        int start = offset;
        int end = offset;
        // In "don't go", an offset at 'n' (index 2) moves start to 0 and end to 5, giving "don't".
        // An offset on the space at index 5 also gives "don't", because start walks back over the
        // word.
        while (start > 0 && isWordChar(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && isWordChar(text.charAt(end))) {
            end++;
        }
        // start equals end only when neither the character at the offset nor the one before it is
        // a word character, such as a space following another space.
        if (start >= end) {
            return null;
        }
        return text.subSequence(start, end).toString();
    }

    private static boolean isWordChar(char c) {
        // isLetter accepts letters of any script, so adjacent Chinese characters form one run as
        // well.
        return Character.isLetter(c) || c == '\'' || c == '-';
    }
}
