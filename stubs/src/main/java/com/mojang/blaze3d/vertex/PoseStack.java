// Stand-in for Blaze3d's pose stack.
package com.mojang.blaze3d.vertex;

/**
 * Empty, unlike Blaze3d's, which holds a stack of poses.
 */
public class PoseStack {
}
