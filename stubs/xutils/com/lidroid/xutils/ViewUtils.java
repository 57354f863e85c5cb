// Stand-in for xUtils 2's ViewUtils: fills @ViewInject fields and binds @OnClick methods by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

	/** Injects the activity's views, found by activity.findViewById. */
	public static void inject(Activity activity) {
		inject(activity, activity, null);
	}

	/** Injects the handler's views, found under root. */
	public static void inject(Object handler, View root) {
		inject(handler, null, root);
	}

	private static void inject(final Object handler, Activity activity, View root) {
		for (Class<?> c = handler.getClass(); c != null && c != Object.class
				&& !c.getName().startsWith("android."); c = c.getSuperclass()) {
			try {
				for (Field field : c.getDeclaredFields()) {
					ViewInject inject = field.getAnnotation(ViewInject.class);
					if (inject != null) {
						field.setAccessible(true);
						// A view id with no match sets the field to null here, while xUtils leaves
						// the field as it was.
						field.set(handler, find(activity, root, inject.value()));
					}
				}
			} catch (IllegalAccessException e) {
				// Throws on failure here, while xUtils logs the error and goes on with the next
				// field.
				throw new RuntimeException(e);
			}
			for (final Method method : c.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				if (onClick == null) {
					continue;
				}
				method.setAccessible(true);
				for (int id : onClick.value()) {
					View view = find(activity, root, id);
					if (view != null) {
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									method.invoke(handler, v);
								} catch (InvocationTargetException e) {
									throw new RuntimeException(e.getCause());
								} catch (IllegalAccessException e) {
									throw new RuntimeException(e);
								}
							}
						});
					}
				}
			}
		}
	}

	private static View find(Activity activity, View root, int id) {
		return activity != null ? activity.findViewById(id) : root.findViewById(id);
	}
}
