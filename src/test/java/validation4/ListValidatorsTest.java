package validation4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import constraint.AllowedValues;

public class ListValidatorsTest {

    @AllowedValues(intArr = {1, 2, 3})
    private int numbers;

    @AllowedValues(strArr = {"a"}, message = "bad letter")
    private String letters;

    private AllowedValues rule(String field) throws Exception {
        return ListValidatorsTest.class.getDeclaredField(field).getAnnotation(AllowedValues.class);
    }

    @Test
    public void intList_acceptsListedValue_rejectsOther_passesNull() throws Exception {
        IntListValidator validator = new IntListValidator();
        validator.init("size", rule("numbers"));

        assertTrue(validator.validate(2));
        assertFalse(validator.validate(4));
        assertTrue(validator.validate(null));
        assertEquals("size must in intArr:[1, 2, 3]", validator.getMessage());
    }

    @Test
    public void shortAndLongValuesMatchTheIntList_stringsMatchExactly() throws Exception {
        ShortListValidator shorts = new ShortListValidator();
        shorts.init("s", rule("numbers"));
        assertTrue(shorts.validate((short) 3));
        assertFalse(shorts.validate((short) 4));

        LongListValidator longs = new LongListValidator();
        longs.init("l", rule("numbers"));
        assertTrue(longs.validate(1L));
        assertFalse(longs.validate(5L));

        StringListValidator strings = new StringListValidator();
        strings.init("x", rule("letters"));
        assertTrue(strings.validate("a"));
        assertFalse(strings.validate("A"));
        assertEquals("bad letter", strings.getMessage());
    }
}
