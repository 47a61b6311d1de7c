/*
 * A clickable text span drawn in yellow with no underline; subclasses supply onClick to handle
 * taps on the marked text.
 */
package com.cocos.game.ysdk;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 无下划线的黄色可点击span
 *
 */
public abstract class NoUnderlineYellowClickableSpan extends ClickableSpan {

    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.YELLOW);
        ds.setUnderlineText(false);
    }

    public abstract void onClick(View widget);
}
