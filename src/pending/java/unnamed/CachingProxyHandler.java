package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * InvocationHandler that routes dynamic proxy invocations through a shared per-method cache.
 */
public final class CachingProxyHandler implements InvocationHandler {
    public final MethodCache cache;
    public final Class<?> proxyInterface;
    public final Object[] emptyArgs;

    public CachingProxyHandler(
            MethodCache cache,
            Class<?> proxyInterface
    ) {
        this.cache = cache;
        this.proxyInterface = proxyInterface;
        this.emptyArgs = new Object[0];
    }

    /**
     * Handle method invocations on the proxy.
     *
     * Special handling:
     * - toString(), hashCode(), equals() are delegated to the handler
     * - Interface default methods are invoked through the platform
     * - All other methods are routed through the cache
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class<?> service = proxyInterface;

        // Handle Object methods (toString, hashCode, equals)
        if (method.getDeclaringClass() == Object.class) {
            // The method is invoked on this handler, not the proxy, so equals and hashCode reflect
            // the handler.
            return method.invoke(this, args);
        }

        // Normalize null args to empty array
        Object[] callArgs = args == null ? emptyArgs : args;

        // Platform default methods (interface default methods)
        PlatformImpl platform = Platform.current;
        if (platform.isDefaultMethod(method)) {
            return platform.invokeDefaultMethod(method, service, proxy, callArgs);
        }

        MethodCache cache = this.cache;
        // The loop repeats only when a waiting thread finds the entry gone because parsing failed.
        while (true) {
            Object cached = ((ConcurrentHashMap) cache.entries).get(method);
            ServiceMethod handleInfo;
            resolve:
            {
                if (cached instanceof ServiceMethod) {
                    handleInfo = (ServiceMethod) cached;
                } else {
                    if (cached == null) {
                        // Publish a lock first so that only one thread parses this method.
                        Object lock = new Object();
                        // The lock is held before it is published, so any thread that finds it in
                        // the map blocks until parsing ends.
                        synchronized (lock) {
                            // A non-null result means another thread published first; this thread
                            // then falls through and waits on that object.
                            cached = ((ConcurrentHashMap) cache.entries).putIfAbsent(method, lock);
                            if (cached == null) {
                                try {
                                    // If parse throws, the entry is removed so later calls try
                                    // again instead of waiting on a dead lock.
                                    handleInfo = ServiceMethod.parse(cache, service, method);
                                } catch (Throwable e) {
                                    ((ConcurrentHashMap) cache.entries).remove(method);
                                    throw e;
                                }
                                ((ConcurrentHashMap) cache.entries).put(method, handleInfo);
                                break resolve;
                            }
                        }
                    }
                    // Another thread holds the lock; wait for it and read its result, or retry.
                    synchronized (cached) {
                        // Once the lock is free, the entry is either the parsed method or gone
                        // after a failed parse.
                        Object resolved = ((ConcurrentHashMap) cache.entries).get(method);
                        if (resolved == null) {
                            continue;
                        }
                        handleInfo = (ServiceMethod) resolved;
                    }
                }
            }

            // Create handler bound to this proxy instance
            ProxyCall handler = new ProxyCall(
                    handleInfo.factory,
                    proxy,
                    callArgs,
                    handleInfo.adapter,
                    handleInfo.converter
            );

            // A new ProxyCall is built per invocation, while the parsed ServiceMethod is shared by
            // all calls.
            return handleInfo.invoke(handler, callArgs);
        }
    }
}
