/*
 * Keeps one image and one colour filter, and each setter asks the attached surface for a frame,
 * the only trigger in when-dirty mode besides surface changes. getFilteredBitmap paints the image
 * through the matrix onto a new bitmap of the same size. Each GL frame uploads that bitmap as the
 * texture of a quad filling the viewport.
 */
package org.beldeto.fboy.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws an image through an ImageFilter: into a bitmap, and as a texture on a GLSurfaceView.
 */
public class FilterRenderer implements GLSurfaceView.Renderer {
    /**
     * The vertices run bottom-left, bottom-right, top-left, top-right for a triangle strip; t is 1
     * at the bottom and 0 at the top, so the bitmap's first row shows at the top.
     */
    private static final float[] QUAD = {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0};

    private Bitmap image;
    private ImageFilter filter = new ImageFilter();
    private GLSurfaceView view;
    /**
     * A direct, native-order buffer of four bytes per float, as GL reads it. put leaves the
     * position at the end, so each frame sets the position first.
     */
    private FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(QUAD);

    public FilterRenderer(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
        requestRender();
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void setSurfaceView(GLSurfaceView view) {
        this.view = view;
        view.setRenderer(this);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    private void requestRender() {
        if (view != null) {
            view.requestRender();
        }
    }

    public Bitmap getFilteredBitmap() {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter));
        new Canvas(out).drawBitmap(image, 0, 0, paint);
        return out;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glEnable(GL10.GL_TEXTURE_2D);
        int[] texture = new int[1];
        gl.glGenTextures(1, texture, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
        // GL_LINEAR replaces the default mipmapped minification filter; without mipmaps, the
        // texture would not be sampled.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The quad fills the viewport, so the image stretches to the surface's shape.
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        if (image == null) {
            return;
        }
        // Every frame refilters on the CPU and uploads a new bitmap into the bound texture.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, getFilteredBitmap(), 0);
        // each vertex is x, y, then its texture's s, t
        quad.position(0);
        // A 16-byte stride steps over a whole vertex of four floats.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, quad);
        quad.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, quad);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }
}
