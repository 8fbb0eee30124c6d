package validation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.constraints.SizeRange;
import app.validation.constraints.MaxValue;
import constraint.AllowedValues;
import constraint.IntRange;
import constraint.NotEmpty;

public class BeanValidatorTest {

    static class Order {
        @IntRange(min = 1, max = 10)
        int quantity = 3;

        @AllowedValues(strArr = {"cash", "card"})
        String payment = "cash";
    }

    static class Basket extends Order {
        @NotEmpty
        String name = "basket";

        @NotEmpty
        List<String> items;

        @MaxValue(5)
        long count;
    }

    static class BadRange {
        @SizeRange(min = 4, max = 2)
        String code;
    }

    private static String failure(Object bean) {
        try {
            BeanValidator.validate(bean);
        } catch (KfsValidationException e) {
            return e.getMessage();
        }
        fail("no violation reported");
        return null;
    }

    @Test
    public void validate_reportsViolatedRule_andRejectsNull() throws Exception {
        BeanValidator.validate(new Order());

        Order order = new Order();
        order.quantity = 11;
        assertEquals("quantity must <= 10", failure(order));
        assertEquals("validate bean is null", failure(null));
    }

    @Test
    public void validatorIsChosenByFieldType_andInheritedFieldsCount() throws Exception {
        Basket basket = new Basket();
        // a List under NotEmpty may be null, a String may not
        BeanValidator.validate(basket);
        basket.items = new ArrayList<>();
        assertEquals("items is invalid", failure(basket));
        basket.items = Arrays.asList("a");
        basket.name = null;
        assertEquals("name can't be empty", failure(basket));

        basket.name = "basket";
        basket.count = 6;
        assertEquals("count must <= 5", failure(basket));

        basket.count = 5;
        basket.payment = "Card";
        assertTrue(failure(basket).startsWith("payment must in strArr"));
    }

    @Test
    public void malformedRuleIsRejected() {
        assertEquals("SizeRange max must >= min, but is 2 < 4", failure(new BadRange()));
    }
}
