// Stand-in for the unserved panorama-viewer library's PanoramaGLSurfaceView (pl.rjuszczyk.panorama.viewer).
package pl.rjuszczyk.panorama.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the panorama bitmap as a texture filling the view's height; the part as wide as the view is shown,
 * and a horizontal drag pans along the panorama up to its ends. reset() goes back to the start.
 */
public class PanoramaGLSurfaceView extends GLSurfaceView {
    private final PanoramaRenderer renderer = new PanoramaRenderer();
    private float lastX;

    public PanoramaGLSurfaceView(Context context) {
        this(context, null);
    }

    public PanoramaGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setPanoramaBitmap(Bitmap bitmap) {
        renderer.bitmap = bitmap;
        renderer.textureDirty = true;
        requestRender();
    }

    public void reset() {
        renderer.offset = 0f;
        requestRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                Bitmap bitmap = renderer.bitmap;
                if (bitmap != null && getHeight() > 0) {
                    // The panorama is shown scaled to the view's height; the image follows the finger.
                    float panoramaWidth = (float) bitmap.getWidth() * getHeight() / bitmap.getHeight();
                    float moved = (lastX - event.getX()) / panoramaWidth;
                    float span = Math.min(1f, getWidth() / panoramaWidth);
                    renderer.offset = Math.max(0f, Math.min(renderer.offset + moved, 1f - span));
                    requestRender();
                }
                lastX = event.getX();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static class PanoramaRenderer implements Renderer {
        volatile Bitmap bitmap;
        volatile boolean textureDirty;
        /** Left edge of the shown part, as a fraction of the panorama's width. */
        volatile float offset;
        private final int[] texture = new int[1];
        private final FloatBuffer vertices = floats(-1, -1, 1, -1, -1, 1, 1, 1);
        private final FloatBuffer texCoords = floats(0, 0, 0, 0, 0, 0, 0, 0);
        private float viewAspect = 1f;

        private static FloatBuffer floats(float... values) {
            FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            buffer.put(values).position(0);
            return buffer;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            gl.glClearColor(0f, 0f, 0f, 1f);
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glGenTextures(1, texture, 0);
            textureDirty = true;
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            gl.glViewport(0, 0, width, height);
            viewAspect = height > 0 ? (float) width / height : 1f;
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            Bitmap shown = bitmap;
            if (shown == null || shown.isRecycled()) return;
            gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
            if (textureDirty) {
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, shown, 0);
                textureDirty = false;
            }
            float bitmapAspect = (float) shown.getWidth() / shown.getHeight();
            float span = Math.min(1f, viewAspect / bitmapAspect);
            float left = Math.max(0f, Math.min(offset, 1f - span));
            float right = left + span;
            texCoords.put(new float[]{left, 1, right, 1, left, 0, right, 0}).position(0);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        }
    }
}
