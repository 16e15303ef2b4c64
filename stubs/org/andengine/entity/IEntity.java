// Stand-in for AndEngine, which no registry serves: what a modifier changes on an entity.
package org.andengine.entity;

public interface IEntity {

    float getY();

    void setY(float y);

    void setScale(float scale);

    void setAlpha(float alpha);
}
