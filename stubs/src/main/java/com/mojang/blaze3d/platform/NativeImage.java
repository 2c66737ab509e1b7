// Stand-in for Blaze3D.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;

public class NativeImage {
    private final int width, height;
    private NativeImage(int width, int height) { this.width = width; this.height = height; }
    /**
     * Only the size is kept; Minecraft's NativeImage also holds the pixels.
     */
    public static NativeImage m_85058_(InputStream in) throws IOException { BufferedImage image = ImageIO.read(in); if (image == null) throw new IOException("Bad PNG"); return new NativeImage(image.getWidth(), image.getHeight()); }
}
