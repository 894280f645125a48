package com.belveren;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotScreenByGL10Test {
	// Red equals blue in each, so the test holds whichever order the host keeps those two bytes in.
	private static final int[] TOP_DOWN = {Color.MAGENTA, Color.GREEN, Color.GRAY};

	/** Shoots a frame of 2 x height whose rows, top down, are TOP_DOWN's first colours. */
	private static Bitmap shoot(final int height) {
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					// GL hands the bottom row first, as RGBA bytes.
					ByteBuffer pixels = (ByteBuffer) args[6];
					for (int row = height - 1; row >= 0; row--) {
						int c = TOP_DOWN[row];
						for (int x = 0; x < 2; x++) {
							pixels.put((byte) Color.red(c)).put((byte) Color.green(c)).put((byte) Color.blue(c)).put((byte) 255);
						}
					}
					pixels.rewind();
					return null;
				});
		ShotScreenByGL10.setGl(gl);
		ShotScreenByGL10.setWidth(2);
		ShotScreenByGL10.setHeight(height);
		return ShotScreenByGL10.getShotScreenBitmap();
	}

	@Test
	public void bitmapIsRightSideUp() {
		for (int height = 2; height <= 3; height++) {
			Bitmap bitmap = shoot(height);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < 2; x++) {
					assertEquals(TOP_DOWN[y], bitmap.getPixel(x, y));
				}
			}
		}
	}
}
