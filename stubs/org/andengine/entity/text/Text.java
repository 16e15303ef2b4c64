// Stand-in for AndEngine, which no registry serves: a text whose size follows its characters in its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

    private final Font mFont;
    private CharSequence mText;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
        this(x, y, font, text, text.length(), vertexBufferObjectManager);
    }

    /**
     * charactersMaximum is ignored here; AndEngine's Text throws OutOfCharactersException when
     * setText gets more characters than that maximum.
     */
    public Text(float x, float y, Font font, CharSequence text, int charactersMaximum,
                VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 0, 0);
        mFont = font;
        mText = text;
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence text) {
        mText = text;
    }

    @Override
    public float getWidth() {
        return mFont.measureText(mText);
    }

    @Override
    public float getHeight() {
        return mFont.getLineHeight();
    }
}
