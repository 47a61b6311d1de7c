/*
 * Checks how NoUnderlineYellowClickableSpan draws: after updateDrawState the paint must be yellow
 * and not underlined. The span needs an onClick body, so the test supplies an anonymous subclass
 * with an empty one.
 */
package com.cocos.game.ysdk;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoUnderlineYellowClickableSpanTest {
    @Test
    public void drawsYellowWithoutUnderline() {
        TextPaint paint = new TextPaint();
        // Underline is turned on first, so the assertion proves that updateDrawState clears it
        // rather than finding it already off.
        paint.setUnderlineText(true);
        new NoUnderlineYellowClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        }.updateDrawState(paint);
        assertEquals(Color.YELLOW, paint.getColor());
        assertFalse(paint.isUnderlineText());
    }
}
