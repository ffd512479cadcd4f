package host;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the GL thread of GLSurfaceView, which never gets a surface under Robolectric.
 * start creates and sizes a 480x320 surface on a new thread, then draws about 60 frames a second
 * until stop. Start it after the activity resumes and keep it running while the activity pauses
 * (GLGame.onPause waits for a frame); stop it afterwards.
 */
public class FrameDriver {
	private final GLSurfaceView.Renderer renderer;
	private final GL10 gl = new NullGL10().gl();
	private volatile Thread thread;

	public FrameDriver(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	public void start() {
		thread = new Thread(this::run, "GLThread");
		thread.start();
	}

	private void run() {
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 320);
		while (thread == Thread.currentThread()) {
			renderer.onDrawFrame(gl);
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * False once a frame has thrown, which ends the thread.
	 */
	public boolean isRunning() {
		Thread running = thread;
		return running != null && running.isAlive();
	}

	/**
	 * Returns once the frame being drawn has ended.
	 */
	public void stop() throws InterruptedException {
		Thread running = thread;
		thread = null;
		running.join();
	}
}
