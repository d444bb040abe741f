package com.mibetra.baichuan.qixin.message.image;

/**
 * Enum of possible type of {@link ImageBean}
 * @see ImageBean#getType()
 */
enum ImageBeanType {
    /**
     * Set by the no-arg constructor; the grid draws nothing for this type.
     */
    UNKNOWN,
    NORMAL,
    CAMERA,
}
