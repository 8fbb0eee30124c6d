package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.util.Collections;

import app.constraints.SizeRange;
import app.validation.constraints.MaxValue;
import app.validation3.IntegerMaxValidator;
import constraint.IntRange;
import constraint.Length;
import constraint.NotBlank;
import constraint.Regex;
import validation3.CharSequenceLengthValidator;
import validation3.MapSizeValidator;

public class ValidatorsTest {

    @IntRange(min = 1, max = 3)
    private int range;
    @Length(min = 2, max = 3)
    private String length;
    @Regex(regex = "a\\d")
    private String pattern;
    @NotBlank(message = "name needed")
    private String blank;
    @MaxValue(Long.MAX_VALUE)
    private Integer huge;
    @SizeRange(min = 2, max = 5)
    private String sized;
    @SizeRange(max = 0)
    private String empty;

    private static <A extends Annotation> A rule(String field, Class<A> type) throws Exception {
        return ValidatorsTest.class.getDeclaredField(field).getAnnotation(type);
    }

    @Test
    public void rangesAreInclusive_andNullFails() throws Exception {
        IntRangeValidator ints = new IntRangeValidator();
        ints.init("n", rule("range", IntRange.class));
        assertTrue(ints.validate(1));
        assertTrue(ints.validate(3));
        assertFalse(ints.validate(0));
        assertEquals("n must >= 1", ints.getMessage());
        assertFalse(ints.validate(null));
        assertEquals("n is null", ints.getMessage());

        LengthValidator lengths = new LengthValidator();
        lengths.init("s", rule("length", Length.class));
        assertTrue(lengths.validate("abc"));
        assertFalse(lengths.validate("abcd"));
        assertEquals("s length must <= 3", lengths.getMessage());
    }

    @Test
    public void regexMustMatchWholeValue_blankMeansWhitespaceOnly() throws Exception {
        RegexValidator regex = new RegexValidator();
        regex.init("p", rule("pattern", Regex.class));
        assertTrue(regex.validate("a1"));
        assertFalse(regex.validate("a1b"));

        NotBlankValidator notBlank = new NotBlankValidator();
        notBlank.init("b", rule("blank", NotBlank.class));
        assertFalse(notBlank.validate("  "));
        assertTrue(notBlank.validate(null));
        assertEquals("name needed", notBlank.getMessage());
    }

    @Test
    public void sizeAndMaxRules() throws Exception {
        CharSequenceLengthValidator text = new CharSequenceLengthValidator();
        text.init("code", rule("sized", SizeRange.class));
        assertTrue(text.validate("ab"));
        assertFalse(text.validate("abcdef"));
        assertEquals("code size must >= 2 and <= 5", text.getMessage());

        MapSizeValidator maps = new MapSizeValidator();
        maps.init("m", rule("empty", SizeRange.class));
        assertTrue(maps.validate(Collections.emptyMap()));
        assertFalse(maps.validate(Collections.singletonMap("k", "v")));

        // a limit beyond int range can't be exceeded by an Integer
        IntegerMaxValidator max = new IntegerMaxValidator();
        max.init("h", rule("huge", MaxValue.class));
        assertTrue(max.validate(Integer.MAX_VALUE));
    }
}
