package beans;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constraints.SizeRange;
import app.validation.IntRangeValidator;
import app.validation.LengthValidator;
import app.validation.LongRangeValidator;
import app.validation.NotBlankValidator;
import app.validation.NotEmptyValidator;
import app.validation.NotNullValidator;
import app.validation.RegexValidator;
import app.validation.Validator;
import app.validation.constraints.MaxValue;
import app.validation2.CharSequenceValidator;
import app.validation2.CollectionValidator;
import app.validation2.MapValidator;
import app.validation3.IntegerMaxValidator;
import app.validation3.LongMaxValidator;
import constraint.AllowedValues;
import constraint.IntRange;
import constraint.Length;
import constraint.LongRange;
import constraint.NotBlank;
import constraint.NotEmpty;
import constraint.NotNull;
import constraint.Regex;
import validation3.CharSequenceLengthValidator;
import validation3.CollectionSizeValidator;
import validation3.MapSizeValidator;
import validation4.IntListValidator;
import validation4.LongListValidator;
import validation4.ShortListValidator;
import validation4.StringListValidator;

/**
 * The validation rules of one bean class: every field (own and inherited) that carries a rule
 * annotation, each with the validator that fits the annotation and the field's type.
 */
public class BeanDescriptor<T> {

    private static final Map<Class<? extends Annotation>, List<Class<? extends Validator>>> VALIDATORS =
            new HashMap<>();

    static {
        register(NotNull.class, NotNullValidator.class);
        register(NotBlank.class, NotBlankValidator.class);
        register(NotEmpty.class, NotEmptyValidator.class, CharSequenceValidator.class,
                CollectionValidator.class, MapValidator.class);
        register(Length.class, LengthValidator.class);
        register(IntRange.class, IntRangeValidator.class);
        register(LongRange.class, LongRangeValidator.class);
        register(Regex.class, RegexValidator.class);
        register(SizeRange.class, CharSequenceLengthValidator.class, CollectionSizeValidator.class,
                MapSizeValidator.class);
        register(MaxValue.class, IntegerMaxValidator.class, LongMaxValidator.class);
        register(AllowedValues.class, IntListValidator.class, LongListValidator.class,
                ShortListValidator.class, StringListValidator.class);
    }

    @SafeVarargs
    private static void register(Class<? extends Annotation> annotation,
            Class<? extends Validator>... validators) {
        VALIDATORS.put(annotation, Arrays.asList(validators));
    }

    private static final class Rule {
        final Field field;
        final Annotation annotation;
        final Class<? extends Validator> validatorClass;

        Rule(Field field, Annotation annotation, Class<? extends Validator> validatorClass) {
            this.field = field;
            this.annotation = annotation;
            this.validatorClass = validatorClass;
        }
    }

    private final List<Rule> rules = new ArrayList<>();

    public BeanDescriptor(Class<T> clazz) throws KfsValidationException {
        for (Class<?> type = clazz; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                for (Annotation annotation : field.getAnnotations()) {
                    List<Class<? extends Validator>> candidates = VALIDATORS.get(annotation.annotationType());
                    if (candidates == null) {
                        continue;
                    }
                    Rule rule = new Rule(field, annotation, pick(candidates, field));
                    // a malformed rule (e.g. SizeRange min > max) fails here, once per class
                    newValidator(rule);
                    field.setAccessible(true);
                    rules.add(rule);
                }
            }
        }
    }

    public boolean needsValidation() {
        return !rules.isEmpty();
    }

    /**
     * Throws on the first rule the bean breaks, with that rule's message.
     */
    @SuppressWarnings("unchecked")
    public void validate(T bean) throws KfsValidationException {
        for (Rule rule : rules) {
            Object value;
            try {
                value = rule.field.get(bean);
            } catch (IllegalAccessException e) {
                throw new KfsValidationException("can't read " + rule.field.getName() + ": " + e.getMessage());
            }
            // a fresh validator per call: validators keep their last message in a field
            Validator validator = newValidator(rule);
            if (!validator.validate(value)) {
                throw new KfsValidationException(validator.getMessage());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Validator newValidator(Rule rule) throws KfsValidationException {
        Validator validator;
        try {
            validator = rule.validatorClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new KfsValidationException("can't create " + rule.validatorClass.getName());
        }
        validator.init(rule.field.getName(), rule.annotation);
        return validator;
    }

    /**
     * The validator whose value type takes the field's type; the most specific one if several do
     * (a String field under NotEmpty gets the String validator, not the CharSequence one).
     */
    private static Class<? extends Validator> pick(List<Class<? extends Validator>> candidates, Field field)
            throws KfsValidationException {
        Class<?> fieldType = box(field.getType());
        Class<? extends Validator> best = null;
        Class<?> bestType = null;
        for (Class<? extends Validator> candidate : candidates) {
            Class<?> valueType = valueType(candidate);
            if (valueType.isAssignableFrom(fieldType)
                    && (bestType == null || bestType.isAssignableFrom(valueType))) {
                best = candidate;
                bestType = valueType;
            }
        }
        if (best == null) {
            throw new KfsValidationException("no validator for " + field.getName() + " of type "
                    + field.getType().getName());
        }
        return best;
    }

    private static Class<?> valueType(Class<? extends Validator> validatorClass) {
        for (Type type : validatorClass.getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == Validator.class) {
                Type value = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (value instanceof ParameterizedType) {
                    value = ((ParameterizedType) value).getRawType();
                }
                return (Class<?>) value;
            }
        }
        return Object.class;
    }

    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(double.class, Double.class);
    }

    private static Class<?> box(Class<?> type) {
        return type.isPrimitive() ? BOXES.get(type) : type;
    }
}
