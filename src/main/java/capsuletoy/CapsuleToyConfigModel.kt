package capsuletoy

import com.lj250.bt.base.BTBaseModel

/**
 * The capsule-toy game's settings (game/capsuleToy/config).
 */
class CapsuleToyConfigModel : BTBaseModel()
