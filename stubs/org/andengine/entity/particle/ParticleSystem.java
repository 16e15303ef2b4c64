// Stand-in for AndEngine, which no registry serves: this code only declares a field of this type and starts no particles.
package org.andengine.entity.particle;

import org.andengine.entity.IEntity;

public class ParticleSystem<T extends IEntity> {
}
