package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;

/** Stand-in for the game's pose stack: a stack of JOML matrices. */
public class PoseStack {
    /**
     * Holds no normal matrices, unlike the game's pose entries.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(final float x, final float y, final float z) {
        poses.peek().translate(x, y, z);
    }

    public void scale(final float x, final float y, final float z) {
        poses.peek().scale(x, y, z);
    }

    public Matrix4f current() {
        return poses.peek();
    }
}
