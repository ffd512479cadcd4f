/*
 * Creates a TexampleRenderer from the given context and installs it as the renderer of this
 * GLSurfaceView as soon as the view is constructed.
 */
package com.ralridor.dragon.framework.text;

import android.content.Context;
import android.opengl.GLSurfaceView;

//OpenGLES使用GLSurfaceView.Renderer绘制图像　＜-　（注：2D图像或3D图像，均可使用）
class TexampleSurfaceView extends GLSurfaceView {

	public TexampleSurfaceView(Context context) {
		super(context);
		//渲染器
		TexampleRenderer renderer = new TexampleRenderer(context);
		//使用其内部类或实现类，对其进行2D绘制
		this.setRenderer(renderer);
	}
}
