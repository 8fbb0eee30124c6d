/*
 * Validates any non-null object through a BeanDescriptor built for its runtime class. Descriptors
 * are stored in a static ConcurrentHashMap shared by all callers and are never removed. Objects
 * whose descriptor reports that no validation is needed return at once.
 */
package validation2;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import beans.BeanDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
* Validates beans, caching one descriptor per bean class.
* */
public class BeanValidator {
    private static final Map<Class<?>, BeanDescriptor<?>> cache = new ConcurrentHashMap<>();

    private static BeanDescriptor<?> getDescriptor(final Class<?> clazz)
            throws KfsValidationException {
        if (cache.containsKey(clazz)) {
            return cache.get(clazz);
        }

        // On a cache miss the descriptor is built before it is stored, so a constructor that
        // throws leaves nothing cached for that class.
        BeanDescriptor<?> descriptor = new BeanDescriptor<>(clazz);
        cache.put(clazz, descriptor);
        return descriptor;
    }

    public static <T> void validate(T bean) throws KfsValidationException {
        // Null is rejected before any descriptor lookup, with the same exception type that
        // validation failures use.
        if (bean == null) {
            throw new KfsValidationException("validate bean is null");
        }

        // Keyed by runtime class, so a subclass gets its own descriptor rather than reusing its
        // parent's.
        BeanDescriptor descriptor = getDescriptor(bean.getClass());
        if (!descriptor.needsValidation()) {
            return;
        }

        descriptor.validate(bean);
    }
}
