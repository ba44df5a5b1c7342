// Stand-in for libGDX's Android backend: runs the game headless, drawing nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidApplication extends Activity {

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		// Unlike libGDX's OpenGL ES surface, every GL20 call here goes to a proxy that returns
		// canned answers.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			// ...iv queries (shader compile status) answer 1
			if (method.getName().endsWith("iv")) ((IntBuffer) args[args.length - 1]).put(0, 1);
			Class<?> type = method.getReturnType();
			return type == int.class ? 1 : type == String.class ? "" : type == boolean.class ? false : null;
		});
		new HeadlessApplication(listener) {
			@Override
			public void exit() {
				super.exit();
				runOnUiThread(AndroidApplication.this::finish);
			}
		};
		return new View(this);
	}
}
