/*
 * Handles reflective proxy calls of the form call(session, SessionState, Exception). When the
 * passed session reports isOpened, the handler reads its access token and passes it with
 * IdpTokenType.zzXA to zzlh.a. The result of that call goes to zzk on zzlh.b(sessionHelper). Every
 * invocation returns null.
 */
package com.galnotra.sdk;

import com.google.android.gms.auth.api.signin.internal.IdpTokenType;
import com.google.android.gms.internal.zzlh;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SessionStateHandler implements InvocationHandler {
    final zzlh sessionHelper;
    final Class sessionClass;

    public SessionStateHandler(zzlh sessionHelper, Class sessionClass) {
        this.sessionHelper = sessionHelper;
        this.sessionClass = sessionClass;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // SessionState is looked up by name on each invocation, so a missing class throws
        // ClassNotFoundException before any check runs.
        Class sessionStateClass = Class.forName("com.facebook.SessionState");
        Class[] parameterTypes = method.getParameterTypes();
        // Only call(session, SessionState, Exception) is handled
        if (!method.getName().equals("call") || parameterTypes.length != 3 || parameterTypes[0] != sessionClass || parameterTypes[1] != sessionStateClass || parameterTypes[2] != Exception.class) {
            throw new ExceptionInInitializerError("Method not supported!");
        }

        // getDeclaredMethod only finds methods declared on sessionClass itself. A session that is
        // not open causes no further action.
        if ((Boolean) sessionClass.getDeclaredMethod("isOpened", new Class[0]).invoke(args[0], new Object[0])) {
            String accessToken = (String) sessionClass.getDeclaredMethod("getAccessToken", new Class[0]).invoke(args[0], new Object[0]);
            zzlh.b(sessionHelper).zzk(zzlh.a(sessionHelper, IdpTokenType.zzXA, accessToken, zzlh.a(sessionHelper)));
        }
        return null;
    }
}
