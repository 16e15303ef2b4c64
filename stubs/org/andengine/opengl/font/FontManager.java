// Stand-in for AndEngine, which no registry serves: keeps the fonts a screen loaded.
package org.andengine.opengl.font;

import java.util.HashSet;

public class FontManager {

    private final HashSet<Font> mFontsLoaded = new HashSet<Font>();

    public boolean loadFont(Font font) {
        return mFontsLoaded.add(font);
    }
}
