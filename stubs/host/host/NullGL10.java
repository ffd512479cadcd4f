package host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the GPU: a GL10 that draws nothing. glGenTextures hands out new ids 1, 2, 3, ...;
 * every other call does nothing and returns 0 or null. A test may override invoke to watch calls.
 */
public class NullGL10 implements InvocationHandler {
	private int lastId;

	public GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	}

	@Override
	public synchronized Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures"))
			((int[]) args[1])[(Integer) args[2]] = ++lastId;
		return method.getReturnType() == int.class ? 0 : null;
	}
}
