/*
 * Captures the current OpenGL ES frame as an Android Bitmap. Callers first store the shared static
 * GL10, width and height through the setters, then call getShotScreenBitmap on the thread where
 * that GL context is current. It reads RGBA pixels, flips the rows top to bottom, and copies the
 * bytes into an ARGB_8888 bitmap.
 */
package com.belveren;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ShotScreenByGL10 {
    static public GL10 gl;
    private static int width;
    private static int height;
 
    static public void setWidth(int width) {
        ShotScreenByGL10.width = width;
    }
 
    static public void setHeight(int height) {
        ShotScreenByGL10.height = height;
    }
 
    static public void setGl(GL10 gl) {
        ShotScreenByGL10.gl = gl;
    }
 
    static public Bitmap getShotScreenBitmap() {
 
        // Four bytes per RGBA pixel, so a 720x1280 frame needs 3,686,400 bytes.
        ByteBuffer b = ByteBuffer.allocateDirect(width * height * 4);
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, b);

        // Convert upside down image to right-side up image by swapping rows.
        byte[] line1 = new byte[width * 4];
        byte[] line2 = new byte[width * 4];
        // glReadPixels returns the bottom row first, so row i is swapped with row height-1-i. With
        // height 5, halfH is 2: rows 0↔4 and 1↔3 swap, and the odd middle row 2 stays in place.
        int halfH = height / 2;
        for (int i = 0; i < halfH; i++) {
            ((Buffer) b).position(i * width * 4);
            b.get(line1, 0, line1.length);
            ((Buffer) b).position((height - 1 - i) * width * 4);
            b.get(line2, 0, line2.length);
            ((Buffer) b).position((height - 1 - i) * width * 4);
            b.put(line1);
            ((Buffer) b).position(i * width * 4);
            b.put(line2);
        }
        ((Buffer) b).position(0);
 
        Bitmap mBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // The bytes are copied unchanged, so the RGBA order from glReadPixels becomes the bitmap's
        // in-memory pixel layout.
        mBitmap.copyPixelsFromBuffer(b);
        System.gc();
 
        return mBitmap;
    }
 
}
