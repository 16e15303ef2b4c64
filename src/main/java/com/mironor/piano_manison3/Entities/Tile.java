/*
 * Falling piano tile sprite that attaches itself to the given scene when built, sized from a
 * 600x1024 layout scaled to the camera. Move slides it with a MoveYModifier, and Traverse marks it
 * hit and dims it. When the move ends, the finish callback reads that flag: a hit tile is reset to
 * full alpha, while an unhit one ends a running game with the error sound. showStars replays a
 * score popup and a moving, fading sparkle on child entities created once in the constructor.
 */
package com.mironor.piano_manison3.Entities;

import com.mironor.piano_manison3.Managers.ResourceManager;
import com.mironor.piano_manison3.Managers.SoundManager;
import com.mironor.piano_manison3.Managers.State;
import com.mironor.piano_manison3.PianoScreen;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class Tile extends AnimatedSprite {

    ParticleSystem<UncoloredSprite> mSparkleSystem = null;
    Scene mScene;
    /**
     * Set by Traverse and cleared by the Move finish callback; a tile still false when its move
     * ends triggers game over.
     */
    public boolean isTraversed = false;
    Text compliment;
    AnimatedSprite stars;

    public Tile(float x, float y, float width, float height, ITiledTextureRegion res, VertexBufferObjectManager vbo, Scene scene) {
        super(x, y, width, height, res, vbo);

        this.mScene = scene;
        setHeight();
        // The score text starts at alpha 0, so it stays hidden until showStars; 5000 is the
        // character capacity reserved for later setText calls.
        compliment = new Text(-setW(5), getHeight() / 2, PianoScreen.mDialogueFont, PianoScreen.score + "", 5000, this.getVertexBufferObjectManager());
        compliment.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        compliment.setBlendingEnabled(true);

        compliment.setScale(0.7f);
        compliment.setAlpha(0);
        compliment.setColor(225 / 255f, 228 / 255f, 0f);
        attachChild(compliment);


        // Uses the 3-frame sparkle region and stays hidden until the first showStars call.
        stars = new AnimatedSprite(setW(20), getHeight() / 2, setW(70), setH(100), ResourceManager.getInstance().sparkle, this.getVertexBufferObjectManager());
        attachChild(stars);
        stars.setVisible(false);

        mScene.attachChild(this);
    }

    /**
     * Height becomes setH(300) and y becomes minus that height; with CAMERA_HEIGHT 1280 that gives
     * 375 and -375.
     */
    public void setHeight() {
        float height = setH(300);
        this.setHeight(height);
        this.setY(-height);
    }


    public void Move(float duration) {

        // Travels from the current y to CAMERA_HEIGHT plus the tile height over duration seconds;
        // from the setHeight start that is a distance of CAMERA_HEIGHT + 2 x height.
        this.registerEntityModifier(new MoveYModifier(duration, this.getY(), PianoScreen.CAMERA_HEIGHT + this.getHeight(), new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> modifier,
                                          IEntity entity) {
                // Auto-unregister drops the modifier once it finishes, so repeated Move calls do
                // not pile up spent modifiers.
                modifier.setAutoUnregisterWhenFinished(true);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> modifier,
                                           IEntity entity) {
                if (isTraversed) {
                    isTraversed = false;
                    setAlpha(1);
                    modifier.removeModifierListener(this);
                } else {
                    // Only the first miss while RUNNING plays the error sound; once the state is
                    // OVER, later misses do nothing.
                    if (PianoScreen.mGameState == State.RUNNING) {
                        SoundManager.getInstance().PlaySound(SoundManager.getInstance().wrongSound);
                        PianoScreen.mGameState = State.OVER;
                    }
                }
            }
        }));
    }


    public void showStars() {

        // Clearing first lets a new hit restart the popup instead of stacking animations.
        compliment.clearEntityModifiers();
        compliment.setAlpha(1f);
        compliment.setText(PianoScreen.score + "");
        // Centers the text: with tile width 180 and text width 40, x = 90 - 20 = 70.
        compliment.setX(this.getWidth() / 2 - compliment.getWidth() / 2);
        compliment.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.3f, 1f, EaseLinear.getInstance()),
                        new AlphaModifier(0.5f, 1f, 0, EaseLinear.getInstance())
                )
        );


        Random rand = new Random();
        stars.clearEntityModifiers();
        stars.setY(getHeight() / 2);
        stars.setAlpha(0.8f);
        stars.setVisible(true);
        // nextInt(3) picks frame 0, 1 or 2, matching the 3 columns of the sparkle region.
        stars.setCurrentTileIndex(rand.nextInt(3));
        stars.setRotationCenter(stars.getWidth() / 2, stars.getHeight() / 2);
        // Over 1 s the sparkle moves by setH(600) while it grows from 0.3 to 1.5 and then fades
        // from 0.8 to 0; afterwards it stays visible at alpha 0.
        stars.registerEntityModifier(
                new ParallelEntityModifier(
                        new MoveYModifier(1f, stars.getY(), stars.getY() - setH(600)),
                        new SequenceEntityModifier(
                                new ScaleModifier(0.5f, 0.3f, 1.5f, EaseLinear.getInstance()),
                                new AlphaModifier(0.5f, 0.8f, 0, EaseLinear.getInstance())
                        )
                )
        );
    }


    public void Traverse() {
        this.isTraversed = true;
        // The reduced alpha marks a hit tile until the move finish callback restores it to 1.
        setAlpha(0.7f);
    }

    /**
     * Maps a length on a 600-wide layout to screen units as length * CAMERA_WIDTH / 600, so with
     * CAMERA_WIDTH 720, setW(70) gives 84.
     */
    public float setW(float length) {
        return ((length * 100 / 600) * PianoScreen.CAMERA_WIDTH) / 100;
    }

    /**
     * Same mapping against a 1024-high layout; setH(600) at CAMERA_HEIGHT 1280 gives 750.
     */
    public float setH(float length) {
        return ((length * 100 / 1024) * PianoScreen.CAMERA_HEIGHT) / 100;
    }


}
